/*
 * Launcher screen that asks for storage read and write permissions if either is missing, then
 * sends each of its four buttons to another screen. Edit and Collage open AllImageActivity and
 * differ only in the "screen" extra. Recent opens RecentActivity. Camera creates an empty JPEG in
 * the public Pictures folder, hands its FileProvider URI to the system capture intent, and keeps
 * the File in cameraFile. That field is written to the saved state and read back in onCreate, so
 * onActivityResult can still open EditImageActivity on the photo, or delete the unused file, after
 * the activity was recreated.
 */
package com.torvivel.photoeditor.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.torvivel.photoeditor.R;

import java.io.File;
import java.io.IOException;

/**
 * The launcher: Edit, Collage, Camera and Recent.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult matches; the camera is the only call here that starts an
     * activity for a result.
     */
    private static final int ACTION_CAMERA = 1;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set by openCamera before the capture starts and read in onActivityResult; null until the
     * camera has been opened once.
     */
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState != null) {
            // Restores the file from onSaveInstanceState, because the activity may be destroyed
            // while the camera app is in front.
            cameraFile = (File) savedInstanceState.getSerializable("cameraFile");
        }
        // One missing permission is enough to request the whole array; the break keeps it to a
        // single request.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 0);
                break;
            }
        }

        findViewById(R.id.txtEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit passes "folder" and Collage passes "collage" through openGallery.
                openGallery("folder");
            }
        });
        findViewById(R.id.txtCollage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery("collage");
            }
        });
        findViewById(R.id.txtCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
        findViewById(R.id.txtRecent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, RecentActivity.class));
            }
        });
    }

    private void openGallery(String screen) {
        Intent intent = new Intent(this, AllImageActivity.class);
        intent.putExtra("screen", screen);
        startActivity(intent);
    }

    private void openCamera() {
        File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is ignored; if the folder is still missing, createTempFile throws
        // and the toast branch runs.
        folder.mkdirs();
        try {
            cameraFile = File.createTempFile("camera", ".jpg", folder);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Camera Failed!", Toast.LENGTH_SHORT).show();
            return;
        }
        // getUriForFile throws IllegalArgumentException if no provider with this authority
        // (package name plus ".provider") covers the file.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the full-size photo through the content URI into cameraFile.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, ACTION_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that the read in onCreate finds it after recreation.
        outState.putSerializable("cameraFile", cameraFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture opens the editor, with the file path and key "camera".
        if (requestCode == ACTION_CAMERA && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, EditImageActivity.class);
            intent.putExtra("path", cameraFile.getAbsolutePath());
            intent.putExtra("key", "camera");
            startActivity(intent);
        } else if (requestCode == ACTION_CAMERA) {
            cameraFile.delete();
        }
    }
}
