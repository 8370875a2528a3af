/*
 * Shows the device's images in a grid and sends the user on according to the "screen" extra. A
 * background task queries MediaStore for image file paths, newest first, then swaps them into the
 * grid adapter. In "folder" mode a single tap opens that image in the editor. In any other mode
 * taps build a selection, shown in a horizontal strip; once two or more paths are chosen, Next
 * hands them to the collage screen. Both adapters and the Next button share the listChoose list,
 * so every change to it refreshes both adapters.
 */
package com.torvivel.photoeditor.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvivel.photoeditor.R;
import com.torvivel.photoeditor.adapter.AllImageAdapter;
import com.torvivel.photoeditor.adapter.ListChooseImageAdapter;
import com.torvivel.photoeditor.databinding.ActivityAllImageBinding;
import com.torvivel.photoeditor.interfacee.GetPositionListener;

import java.util.ArrayList;

public class AllImageActivity extends AppCompatActivity {
    private ActivityAllImageBinding binding;
    private AllImageAdapter allImageAdapter;
    private ArrayList<String> listPath;
    private String checkScreen;
    /**
     * Paths picked in selection mode, in tap order; the strip, the grid's marks and the collage
     * intent all read this list.
     */
    private ArrayList<String> listChoose;
    private ListChooseImageAdapter listChooseImageAdapter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_image);
        // Must run before setupRclChooseImage, because it creates listChoose, which the strip
        // adapter is built with.
        setupRclAllImage();
        setupRclChooseImage();
        setupProgressDialog();
    }

    private void setupProgressDialog() {
        progressDialog = new ProgressDialog(AllImageActivity.this, R.style.dialogTheme);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void setupRclChooseImage() {
        listChooseImageAdapter = new ListChooseImageAdapter(listChoose,
                AllImageActivity.this, new GetPositionListener() {
            @Override
            public void getPostion(int position) {
                // Removes by the strip's position, then refreshes both adapters so the grid also
                // drops the mark. For example, going from two to one hides Next, and going to zero
                // hides the strip.
                listChoose.remove(position);
                listChooseImageAdapter.changeList(listChoose);

                binding.txtNumberChooseImage.setText("(" + listChoose.size() + ")");
                if (listChoose.size() < 1) {
                    binding.lnChooseImage.setVisibility(View.GONE);
                }
                allImageAdapter.changeListChoose(listChoose);
                if (listChoose.size() < 2) {
                    binding.txtNext.setVisibility(View.GONE);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AllImageActivity.this,
                LinearLayoutManager.HORIZONTAL, false);
        binding.rclChooseImage.setLayoutManager(linearLayoutManager);
        binding.rclChooseImage.setAdapter(listChooseImageAdapter);
    }

    private void setupRclAllImage() {
        checkScreen = getIntent().getStringExtra("screen");

        listPath = new ArrayList<>();
        listChoose = new ArrayList<>();

        GetAllImage getAllImage = new GetAllImage();
        // The adapter below is built after this call, but onPostExecute runs later on the main
        // thread, so allImageAdapter is already set when results arrive.
        getAllImage.execute();

        allImageAdapter = new AllImageAdapter(listPath, AllImageActivity.this,
                new GetPositionListener() {
                    @Override
                    public void getPostion(int position) {
                        // Position indexes listPath, which onPostExecute replaces with the loaded
                        // list.
                        String path = listPath.get(position);
                        if (checkScreen.equals("folder")) {
                            // This dialog stays up while the editor starts; onStop dismisses it.
                            progressDialog.show();

                            Intent intent = new Intent(AllImageActivity.this, EditImageActivity.class);
                            intent.putExtra("path", path);
                            intent.putExtra("key", "edit");
                            startActivity(intent);
                            finish();
                        } else {
                            // Reads the list back from the strip adapter before appending. The
                            // path is added here without any duplicate check.
                            listChoose = listChooseImageAdapter.getListChoose();
                            listChoose.add(path);
                            binding.lnChooseImage.setVisibility(View.VISIBLE);
                            listChooseImageAdapter.changeList(listChoose);
                            allImageAdapter.changeListChoose(listChoose);
                            binding.txtNumberChooseImage.setText("(" + listChoose.size() + ")");
                            // Next shows from the second pick on: after two taps the size is 2,
                            // which passes the > 1 test.
                            if (listChoose.size() > 1) {
                                binding.txtNext.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
        // Folder mode uses two columns with selection marks off; selection mode uses three columns
        // with marks on.
        if (checkScreen.equals("folder")) {
            binding.rclAllImage.setLayoutManager(new GridLayoutManager(this, 2));
            allImageAdapter.changeCheckChoose(false);
        } else {
            binding.rclAllImage.setLayoutManager(new GridLayoutManager(this, 3));
            allImageAdapter.changeCheckChoose(true);
        }
        binding.rclAllImage.setAdapter(allImageAdapter);

        binding.imgBackAllImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.txtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The paths travel inside a Bundle stored under "listPath", which is itself put in
                // the intent extra "listPath".
                bundle.putStringArrayList("listPath", listChoose);
                Intent intent = new Intent(AllImageActivity.this, CollageImageActivity.class);
                intent.putExtra("listPath", bundle);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Loads all image paths off the main thread and shows its own loading dialog while the query
     * runs.
     */
    public class GetAllImage extends AsyncTask<Void, Void, ArrayList<String>> {
        /**
         * Shadows the activity's progressDialog, so onStop never dismisses this one.
         */
        private ProgressDialog progressDialog;

        @Override
        protected ArrayList<String> doInBackground(Void... voids) {
            ArrayList<String> listImageAll = new ArrayList<>();
            Uri allImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            // Newest images first
            Cursor cursor = getContentResolver().query(allImageUri, projection, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
            // Only the DATA column is read for each row. getColumnIndexOrThrow throws if the
            // provider lacks the column.
            int columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            // Each row adds one path, in the DATE_ADDED descending order set by the query.
            while (cursor.moveToNext()) {
                String absolutePathImage = cursor.getString(columnIndexData);
                listImageAll.add(absolutePathImage);
            }
            cursor.close();
            return listImageAll;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(AllImageActivity.this, R.style.dialogTheme);
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(ArrayList<String> strings) {
            super.onPostExecute(strings);
            // Reassigning the field, not just updating the adapter, keeps tap lookups by position
            // matched to the grid's contents.
            listPath = strings;
            allImageAdapter.changeList(listPath);
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Closes the activity's dialog, which is shown before the editor is launched, so it does
        // not stay up when the screen goes away.
        progressDialog.dismiss();
    }

}
