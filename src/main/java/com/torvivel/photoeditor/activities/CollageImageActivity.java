/*
 * Builds a photo collage from the file paths passed in the launching intent's "listPath" bundle.
 * The user picks a layout, then edits, replaces, rotates or flips a selected photo, tunes gaps,
 * corners and background, and exports the result. Each layout change goes through setupPuzzle,
 * which installs a PuzzleLayout and posts loadPhoto; loadPhoto decodes the photos with Picasso and
 * adds them as pieces once every one has arrived. Taps on the bottom control strip reach
 * changeControl, and edit or replace requests come back through onActivityResult. Saving renders
 * the collage container to a JPEG and opens InformationActivity with its path.
 */
package com.torvivel.photoeditor.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.torvivel.photoeditor.R;
import com.torvivel.photoeditor.adapter.CustomColorAdapter;
import com.torvivel.photoeditor.adapter.FunctionEditAdapter;
import com.torvivel.photoeditor.adapter.PuzzleAdapter;
import com.torvivel.photoeditor.databinding.ActivityCollageImageBinding;
import com.torvivel.photoeditor.interfacee.GetPositionListener;
import com.torvivel.photoeditor.models.ItemControl;
import com.torvivel.photoeditor.repositories.Repository;
import com.torvivel.photoeditor.utils.PathUtils;
import com.torvivel.photoeditor.utils.PuzzleUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.PuzzleView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class CollageImageActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code for the edit screen; a result under it swaps the edited path into listChoose
     * and rebuilds the collage.
     */
    private static final int ACTION_EDIT=1;
    private ActivityCollageImageBinding binding;
    /**
     * Request code for the system image picker opened by the "Change Image" control and checked in
     * onActivityResult.
     */
    private static final int ACTION_REQUEST_GALLERY = 5;
    /**
     * Picasso keeps only a weak reference to a Target, so pending targets are held here to stop
     * them being collected before their callbacks run.
     */
    private List<Target> targets = new ArrayList<>();

    /**
     * Photo file paths in collage order; posChoose indexes into this list when a piece is edited
     * or replaced.
     */
    private ArrayList<String> listChoose;
    /**
     * Used for both resize dimensions, so each photo is decoded to fit inside a square as wide as
     * the screen.
     */
    private int deviceWidth = 0;
    /**
     * Stays false until the user confirms the exit dialog, which lets the next onBackPressed fall
     * through to the default behaviour.
     */
    private boolean checkExit = false;

    private PuzzleLayout puzzleLayout;
    private PuzzleAdapter puzzleAdapter;

    private ProgressDialog progressDialog;
    private CustomColorAdapter customColorAdapter;
    private ArrayList<String> colorList;

    private FunctionEditAdapter functionEditAdapter;
    private ArrayList<ItemControl> listControl;
    private ArrayList<Integer> listControlChoose;

    private AlertDialog.Builder builder;

    private Repository repository;
    private static final int FLAG_CONTROL_LINE_SIZE = 1;
    private static final int FLAG_CONTROL_CORNER = 2;
    /**
     * Chooses what the shared seek bar adjusts; set by changeControl just before the bar is shown.
     */
    private int controlFlag;
    /**
     * Padding and corner values are remembered so that switching between the border and corner
     * panels restores each slider's position.
     */
    private int currentPadding;
    private int currertCorner;
    /**
     * Index of the layout shown now, so tapping the same layout again does nothing and an edited
     * photo is reloaded into the same layout.
     */
    private int currentPossition;
    /**
     * Index of the selected piece, or -1 when nothing is selected.
     */
    private int posChoose = -1;
    /**
     * Reset on each load and incremented per decoded bitmap; completion is detected by the null
     * check on pieces, not by this counter.
     */
    private int loadIndex = 0;
    private Dialog dialogSave;
    private TextView txtTitle, txtNo, txtYes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collage_image);
        repository = new Repository(this);
        setupRclControl();
        init();
        setupDialog();
        setupRclCollage();
        setupRclColor();
        setupDialogSave();
        eventClick();
    }

    private void setupRclControl() {
        listControl = new ArrayList<>();
        listControlChoose = new ArrayList<>();
        // The repository lists replace the empty lists created just above.
        listControl = repository.getListControlCollage();
        listControlChoose = repository.getListControlCollageChoose();
        functionEditAdapter = new FunctionEditAdapter(listControl, listControlChoose, this, new GetPositionListener() {
            @Override
            public void getPostion(int position) {
                // Dispatch is by the item's title string, which must match one of the cases in
                // changeControl.
                changeControl(listControl.get(position).getTitle());
            }
        });
        binding.rclItemControlCollage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rclItemControlCollage.setAdapter(functionEditAdapter);
        // Marks the first control as selected at start-up.
        functionEditAdapter.changeId(0);
    }


    private void setupRclCollage() {
        puzzleAdapter = new PuzzleAdapter(listChoose, CollageImageActivity.this, new GetPositionListener() {
            @Override
            public void getPostion(int position) {
                // The adapter sends -10 as a signal to dismiss the loading dialog rather than as a
                // layout index.
                if (position == -10) {
                    progressDialog.dismiss();
                } else {
                    if (currentPossition != position) {
                        setupPuzzle(position);
                        currentPossition = position;
                    }

                }
            }
        });

        binding.rclListPuzzle.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        binding.rclListPuzzle.setAdapter(puzzleAdapter);
        puzzleAdapter.changeList(listChoose);
        // The starting layout index is the photo count minus two; for 4 photos that is index 2,
        // matching currentPossition set in init.
        setupPuzzle(listChoose.size()-2);
    }
    private void setupRclColor(){
        colorList = new ArrayList<>();
        colorList = repository.getListColor();
        customColorAdapter = new CustomColorAdapter(colorList, this, new GetPositionListener() {
            @Override
            public void getPostion(int position) {
               String color= colorList.get(position);
               // Takes the six characters that end four characters before the end of the entry;
               // for a 12-character entry that is characters 2 to 7, which become "#" plus six hex
               // digits.
               String colorHex="#"+color.substring(color.length()-10,color.length()-4);
                binding.puzzleView.setBackgroundColor(Color.parseColor(colorHex));

            }
        });
        binding.rclColor.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        binding.rclColor.setAdapter(customColorAdapter);
    }
    private void setupProgressDialog() {
        progressDialog = new ProgressDialog(this, R.style.dialogTheme);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // Taps outside cannot close the dialog, so it stays up until the adapter's -10 signal,
        // onStop or the user cancels it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    private void init() {
        setupProgressDialog();
        // The launching intent must carry a bundle under "listPath" holding a string list under
        // the same key.
        Bundle args = getIntent().getBundleExtra("listPath");
        listChoose = new ArrayList<>();
        deviceWidth = getResources().getDisplayMetrics().widthPixels;
        listChoose = args.getStringArrayList("listPath");
        currentPossition = listChoose.size() - 2;
        // Builds layout 0 first; setupRclCollage then rebuilds with the index stored in
        // currentPossition.
        setupPuzzle(0);

    }
    private void setupPuzzle(int possition) {
        // The layout is chosen by photo count and by the layout index from the picker strip.
        puzzleLayout = PuzzleUtils.getPuzzleLayout(1, listChoose.size(), possition);
        binding.puzzleView.setPuzzleLayout(puzzleLayout);

        binding.puzzleView.setTouchEnable(true);
        // Lines are hidden; the gaps between pieces come from the padding set below.
        binding.puzzleView.setNeedDrawLine(false);
        binding.puzzleView.setNeedDrawOuterLine(false);

        binding.puzzleView.setSelectedLineColor(getResources().getColor(R.color.colorAccent));
        binding.puzzleView.setHandleBarColor(getResources().getColor(R.color.colorAccent));

        binding.puzzleView.setAnimateDuration(150);
        binding.puzzleView.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {
            @Override
            public void onPieceSelected(PuzzlePiece puzzlePiece, int position) {
                // Records the tapped piece so the rotate and flip controls know a piece is
                // selected.
                posChoose = position;
            }
        });
        // A new layout always starts with padding 10 and the view's current corner radius, and the
        // remembered values are reset to match.
        binding.puzzleView.setPiecePadding(10);
        currentPadding = 10;
        currertCorner = (int) binding.puzzleView.getPieceRadian();
        // Posting defers loading to a later turn of the main thread's message queue, after the new
        // layout has been installed in the view.
        binding.puzzleView.post(new Runnable() {
            @Override
            public void run() {
                loadPhoto();
            }
        });

    }

    private void loadPhoto() {
        loadIndex = 0;
        final List<Bitmap> pieces = new ArrayList<>();
        // Loads no more photos than the layout has areas; 5 photos in a 4-area layout load only
        // the first 4.
        int size = listChoose.size() > puzzleLayout.getAreaCount() ? puzzleLayout.getAreaCount() : listChoose.size();
        final int count = size;
        // Fills the list with nulls so bitmaps can be set by index as they arrive in any order.
        pieces.addAll(Collections.<Bitmap>nCopies(count, null));
        for (int i = loadIndex; i < size; i++) {
            final int index = i;
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    pieces.set(index, bitmap);
                    loadIndex++;
                    // Pieces are added only once the last missing bitmap has arrived, so the view
                    // receives them all in one pass.
                    if (!pieces.contains(null)) {
                        // Fewer photos than areas: repeat the loaded photos to fill every area
                        if (listChoose.size() < puzzleLayout.getAreaCount()) {
                            // With 2 photos and 3 areas, j % count picks photos 0, 1, 0.
                            for (int j = 0; j < puzzleLayout.getAreaCount(); j++) {
                                binding.puzzleView.addPiece(pieces.get(j % count));
                            }
                        } else {
                            // With at least as many photos as areas, each area gets its own photo
                            // in list order.
                            binding.puzzleView.addPieces(pieces);
                        }
                    }
                    // Drops the strong reference once the callback has run.
                    targets.remove(this);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    // On failure that slot stays null, so the pieces are never added for this
                    // load.
                    Snackbar.make(binding.puzzleView, "Load Failed!", Snackbar.LENGTH_SHORT).show();
                    targets.remove(this);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            // Paths are plain file paths and are turned into file URIs; RGB_565 uses two bytes per
            // pixel and drops alpha.
            Picasso.with(this).load("file:///" + listChoose.get(i)).resize(deviceWidth, deviceWidth).centerInside().config(Bitmap.Config.RGB_565).into(target);
            targets.add(target);
        }
    }

    private void eventClick() {
        binding.imgExportCollage.setOnClickListener(this);
        binding.imgBackCollageImage.setOnClickListener(this);
        binding.txtPickColor.setOnClickListener(this);
        binding.sbCollage.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Any flag other than FLAG_CONTROL_LINE_SIZE adjusts corners; the bar is only
                // visible after changeControl has set one of the two flags.
                if (controlFlag == FLAG_CONTROL_LINE_SIZE) {
                    binding.puzzleView.setPiecePadding(i);
                    currentPadding = i;
                } else {
                    binding.puzzleView.setPieceRadian(i);
                    currertCorner = i;
                }
                binding.txtNumberSB.setText(String.valueOf(i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    private void changeControl(String nameControl) {
        // Every panel is hidden first, and the chosen case shows only the one it needs.
        binding.lnSbCollage.setVisibility(View.GONE);
        binding.rclListPuzzle.setVisibility(View.GONE);
        binding.lnColor.setVisibility(View.GONE);
        binding.txtTitleControl.setText(nameControl);
        int type;
        switch (nameControl) {
            case "Collage":
                type = 0;
                break;
            case "Edit Image":
                type = 1;
                break;
            case "Change Image":
                type = 2;
                break;
            case "Rotate":
                type = 3;
                break;
            case "Horizontal Image":
                type = 4;
                break;
            case "Vertical Image":
                type = 5;
                break;
            case "Corner Image":
                type = 6;
                break;
            case "Border Collage":
                type = 7;
                break;
            case "Background":
                type = 8;
                break;
            // Unknown titles leave all panels hidden and do nothing else.
            default:
                type = -1;
                break;
        }


        switch (type) {
            case 0:
                binding.rclListPuzzle.setVisibility(View.VISIBLE);
                break;
            case 1:
                // Reads the selection from the view itself, so an edit works even if the selection
                // listener has not fired.
                posChoose=binding.puzzleView.getItemChoose();
                if (posChoose==-1){
                    Toast.makeText(this, "Choose image to edit", Toast.LENGTH_SHORT).show();
                }else {
                    progressDialog.show();
                    Intent intent=new Intent(this,EditImageActivity.class);
                    // Sends the selected photo's path and tags the request so the edit screen
                    // knows it came from the collage.
                    intent.putExtra("path",listChoose.get(binding.puzzleView.getItemChoose()));
                    intent.putExtra("key","collage");
                    startActivityForResult(intent,ACTION_EDIT);
                }
                break;
            case 2:
                posChoose=binding.puzzleView.getItemChoose();
                if (posChoose==-1){
                    Toast.makeText(this, "Choose image to replace", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");

                    // The chosen image comes back in onActivityResult, which replaces the piece at
                    // posChoose.
                    startActivityForResult(Intent.createChooser(intent, "Choose a Picture"), ACTION_REQUEST_GALLERY);
                }
                break;
            case 3:
                // Rotate and both flips rely on posChoose as last set by the selection listener or
                // by the edit and replace controls.
                if (posChoose==-1){
                    Toast.makeText(this, "Choose image to rotate", Toast.LENGTH_SHORT).show();
                }else {
                    binding.puzzleView.rotate(90);
                }
                break;
            case 4:
                if (posChoose==-1){
                    Toast.makeText(this, "Select the previous image to make", Toast.LENGTH_SHORT).show();
                }else {
                    binding.puzzleView.flipHorizontally();
                }
                break;
            case 5:
                if (posChoose==-1){
                    Toast.makeText(this, "Select the previous image to make", Toast.LENGTH_SHORT).show();
                }else {
                    binding.puzzleView.flipVertically();
                }
                break;
            case 6:
                controlFlag = FLAG_CONTROL_CORNER;
                binding.lnSbCollage.setVisibility(View.VISIBLE);
                // Setting the progress fires onProgressChanged, which already uses the corner flag
                // set above.
                binding.sbCollage.setProgress(currertCorner);
                binding.txtNumberSB.setText(String.valueOf(currertCorner));
                // Both values are reapplied so the view shows the remembered padding and corners
                // together.
                binding.puzzleView.setPiecePadding(currentPadding);
                binding.puzzleView.setPieceRadian(currertCorner);
                break;
            case 7:
                controlFlag = FLAG_CONTROL_LINE_SIZE;
                binding.lnSbCollage.setVisibility(View.VISIBLE);
                binding.txtNumberSB.setText(String.valueOf(currentPadding));
                binding.sbCollage.setProgress(currentPadding);
                binding.puzzleView.setPiecePadding(currentPadding);
                binding.puzzleView.setPieceRadian(currertCorner);
                break;
            case 8:
                binding.lnColor.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgBackCollageImage) {
            binding.lnSbCollage.setVisibility(View.GONE);
            onBackPressed();
        } else if (id == R.id.imgExportCollage) {
            // The view's hidePiece is called before the save dialog opens.
            binding.puzzleView.hidePiece();
            dialogSave.show();
        } else if (id == R.id.txtPickColor) {
            pickerColor();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only shows the confirmation; the Yes button sets checkExit and
        // calls back in.
        if (!checkExit) {
            builder.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the loading dialog so it does not stay open while another screen is in front.
        progressDialog.dismiss();
    }

    private void setupDialog() {
        builder = new AlertDialog.Builder(this,R.style.dialogTheme);
        builder.setTitle(getResources().getString(R.string.press_back));
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                checkExit = true;
                onBackPressed();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with data replaces the photo; any other result falls through to
        // resetting the panels.
        if (requestCode == ACTION_REQUEST_GALLERY && resultCode == Activity.RESULT_OK && data != null) {
            final Uri source = data.getData();

            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // The view swaps the selected piece's bitmap, and the list entry is updated to
                    // the resolved file path so later reloads use the new photo.
                    binding.puzzleView.replace(bitmap,source.toString());
                    try {
                        // If the path cannot be resolved the stack trace is printed and listChoose
                        // keeps the old path.
                        listChoose.set(posChoose,PathUtils.getPath(CollageImageActivity.this,source));
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    Snackbar.make(binding.puzzleView,"Replace Failed!", Snackbar.LENGTH_SHORT).show();
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            targets.add(target);
            Picasso.with(this)
                    .load(source)
                    .resize(deviceWidth, deviceWidth)
                    .centerInside()
                    .config(Bitmap.Config.RGB_565)
                    .into(target);
        }else if (requestCode==ACTION_EDIT && resultCode==Activity.RESULT_OK && data!=null){
            // The edit screen returns the new file path under "result"; the whole collage is then
            // reloaded in the current layout with the loading dialog shown.
            String path=data.getStringExtra("result");
            listChoose.set(posChoose,path);
            puzzleAdapter.changeList(listChoose);
            progressDialog.show();
            setupPuzzle(currentPossition);
            binding.lnSbCollage.setVisibility(View.GONE);
            binding.rclListPuzzle.setVisibility(View.VISIBLE);
            functionEditAdapter.changeId(0);
        }else{
            // Cancelled or unrecognised results return the UI to the layout picker with the first
            // control selected.
            binding.lnSbCollage.setVisibility(View.GONE);
            binding.rclListPuzzle.setVisibility(View.VISIBLE);
            functionEditAdapter.changeId(0);
        }
    }
    private String saveImage(){
        // The bitmap matches the save container's current size, so it must be called after layout,
        // while the view is on screen.
        Bitmap returnedBitmap = Bitmap.createBitmap(binding.rllSave.getWidth(),binding.rllSave.getHeight(),Bitmap.Config.ARGB_8888);
// Draw the collage layout into the bitmap
        Canvas canvas = new Canvas(returnedBitmap);
        binding.rllSave.draw(canvas);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        returnedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        return saveImageinFolder(returnedBitmap);
    }

    private String saveImageinFolder(Bitmap finalBitmap) {

        // Files go to a "PhotoEditor" folder at the top of external storage, created if absent.
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/PhotoEditor");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        // Names use the current time in milliseconds, so each save normally gets a new file; any
        // same-named file is deleted first.
        String fname = Calendar.getInstance().getTimeInMillis()
                + ".jpg";
        File file = new File(myDir, fname);
        if (file.exists())
            file.delete();
        // Written as JPEG at quality 100; a write error is printed and the path is still returned.
        try (FileOutputStream out = new FileOutputStream(file)) {
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    private void  pickerColor(){
        // The picker opens on the app's gray-purple colour.
        final ColorPickerDialogBuilder colorPickerDialogBuilder=ColorPickerDialogBuilder.with(this,R.style.Dark_dialog).
                setTitle("Choose color").
                initialColor(getResources().getColor(R.color.colorGrayPurple)).
                wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).
                density(12).
                setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                }).setPositiveButton("Accept", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // Applies the accepted colour to the collage background and tells the
                        // preset colour strip through changeId.
                        binding.puzzleView.setBackgroundColor(selectedColor);
                        customColorAdapter.changeId();
                        dialog.dismiss();
                    }
                }).setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        colorPickerDialogBuilder.build().show();
    }
    private void setupDialogSave() {
        dialogSave = new Dialog(this);
        dialogSave.setContentView(R.layout.item_dialog_save);
        dialogSave.setCanceledOnTouchOutside(false);
        //Set size
        int deviceWidth = getResources().getDisplayMetrics().widthPixels;
        // The dialog takes 90% of the screen width, so a 1080-pixel screen gives 972 pixels.
        int width = (int) (deviceWidth * 0.9);
        dialogSave.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        //Set transparent
        dialogSave.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        txtTitle = dialogSave.findViewById(R.id.txt_title);
        txtNo = dialogSave.findViewById(R.id.txtNo);
        txtYes = dialogSave.findViewById(R.id.txtYes);

        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSave.dismiss();
            }
        });
        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CollageImageActivity.this, InformationActivity.class);
                // The view's save is called before the container is drawn, then this screen
                // finishes so back from the result screen does not return here.
                binding.puzzleView.save();
                intent.putExtra("path", saveImage());
                startActivity(intent);
                finish();
            }
        });
    }
}
