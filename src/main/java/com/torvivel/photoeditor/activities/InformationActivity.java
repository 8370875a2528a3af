/*
 * Shows a saved image from the file path passed under "path" and shares it through an ACTION_SEND
 * chooser. Three buttons each pass a fixed app package to aim the share at one app, and the fourth
 * passes an empty package for an unrestricted share.
 */
package com.torvivel.photoeditor.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.torvivel.photoeditor.R;
import com.torvivel.photoeditor.databinding.ActivityInformationBinding;

import java.io.File;

public class InformationActivity extends AppCompatActivity {
    private ActivityInformationBinding binding;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_information);
        path = getIntent().getStringExtra("path");
        Glide.with(this).load(path).into(binding.imgImageDialog);
        binding.imgBackInforImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.imgFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImage("com.facebook.katana", path);
            }
        });
        binding.imgInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImage("com.instagram.android", path);
            }
        });
        binding.imgTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImage("com.twitter.android", path);
            }
        });
        binding.imgOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImage("", path);
            }
        });
    }

    private void shareImage(String application, String path) {
        File outputFile = new File(path);
        // The file is exposed through a content URI whose authority is the package name plus
        // ".provider", so that provider must be declared for this call to succeed.
        Uri uri = FileProvider.getUriForFile(this,
                getPackageName() + ".provider",
                outputFile);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // Adds the new-task flag to the send intent before it is wrapped in the chooser.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // An empty package skips setPackage, so the chooser lists every app that accepts images;
        // otherwise only the named app can receive it.
        if (!application.equals("")) {
            shareIntent.setPackage(application);

        }
        startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }
}
