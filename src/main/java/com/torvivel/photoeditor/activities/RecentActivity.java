/*
 * Lists the image files in the PhotoEditor folder of external storage in a two-column grid, and
 * opens InformationActivity for the image tapped. onCreate builds the path list once through
 * getAllShownImagesPath and hands it to RecentImageAdapter. The click callback reads that same
 * list by position to fill the "path" extra. The order of the list comes from stringToInt, which
 * reads each file name's part before the first dot as a number and sorts largest first.
 */
package com.torvivel.photoeditor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torvivel.photoeditor.R;
import com.torvivel.photoeditor.adapter.RecentImageAdapter;
import com.torvivel.photoeditor.databinding.ActivityRecentBinding;
import com.torvivel.photoeditor.interfacee.GetPositionListener;

import java.io.File;
import java.util.ArrayList;

/**
 * This class is information about Recent Activity.
 * Show the recent image
 */
public class RecentActivity extends AppCompatActivity {

    private ActivityRecentBinding binding;
    private RecentImageAdapter recentImageAdapter;
    private ArrayList<String> listPath;

    /**
     * This function is called when the activity is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recent);
        binding.imgBackRecentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        listPath = new ArrayList<>();
        // The list is built only here, so files written to the folder later show up only when the
        // activity is created again.
        listPath = getAllShownImagesPath();
        recentImageAdapter = new RecentImageAdapter(listPath, this, new GetPositionListener() {
            @Override
            public void getPostion(int position) {
                Intent intent = new Intent(RecentActivity.this, InformationActivity.class);
                // The position indexes the same list that was given to the adapter, so the two
                // stay in the same order.
                intent.putExtra("path", listPath.get(position));
                startActivity(intent);
            }
        });
        binding.rclRecent.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rclRecent.setAdapter(recentImageAdapter);
    }

    /**
     * This function gets the paths of all saved images, newest first
     *
     **/
    private ArrayList<String> getAllShownImagesPath() {
        ArrayList<String> listOfAllImages = new ArrayList<>();
        File f = new File(Environment.getExternalStorageDirectory() + "/PhotoEditor/");
        // If the folder does not exist, an empty list is returned and the grid stays empty.
        if (f.exists()) {
            String[] filesList = f.list();
            // File.list returns null when the path is not a directory or cannot be read, so an
            // empty list is returned then too.
            if (filesList == null) {
                return listOfAllImages;
            }
            // Exchange sort in descending order of the numeric name. For example, "5.jpg",
            // "12.jpg", "7.png" becomes 12, 5, 7 after i=0 and 12, 7, 5 after i=1.
            for (int i = 0; i < filesList.length - 1; i++) {
                for (int j = i + 1; j < filesList.length; j++) {
                    if (stringToInt(filesList[i]) < stringToInt(filesList[j])) {
                        String x = filesList[i];
                        filesList[i] = filesList[j];
                        filesList[j] = x;
                    }
                }
            }
            for (int i = 0; i < filesList.length; i++) {
                // Each name is joined to the folder's absolute path to make a full path for
                // loading and for the intent extra.
                listOfAllImages.add(f.getAbsolutePath() + "/" + filesList[i]);
            }
        }
        return listOfAllImages;
    }

    /**
     * This function parses the file name part before the first dot as a long value
     */
    private long stringToInt(String date) {
        // The dot is escaped because split takes a regex, so "1617.jpg" gives "1617". A name whose
        // first part is not a valid long makes Long.parseLong throw NumberFormatException, and
        // that exception leaves the sort.
        String strDate = date.split("\\.")[0];
        return Long.parseLong(strDate);
    }
}
