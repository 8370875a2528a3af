/*
 * Launches the app the way the system would and reports what it shows, asserting nothing.
 */
package com.torvivel.photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: plays the host. Puts the photos of the folder -Dphotos names into the device gallery, starts the
 * launcher activity that the manifest names, writes its window to target/launch.png and prints the texts on screen.
 * Run: mvn test -Dtest=Launch -Dphotos=FOLDER
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        String folder = System.getProperty("photos");
        // listFiles returns null when the path is not a readable directory, leaving the gallery
        // empty.
        File[] photos = folder == null ? null : new File(folder).listFiles();
        if (photos != null) {
            for (File photo : photos) {
                Bitmap bitmap = TestSupport.decode(photo.getAbsolutePath());
                // Files that do not decode as images are skipped.
                if (bitmap != null) {
                    TestSupport.addGalleryPhoto(photo.getName(), bitmap);
                }
            }
        }
        // The launch intent comes from the manifest's launcher entry; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        View window = activity.getWindow().getDecorView();
        Bitmap screen = TestSupport.draw(window);
        // The path is relative to the working directory; mkdirs does nothing if target already
        // exists.
        new File("target").mkdirs();
        try (OutputStream out = new FileOutputStream("target/launch.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getClass().getSimpleName() + " (window in target/launch.png):");
        printTexts(window);
    }

    /**
     * Walks the view tree depth first, printing only TextViews that are shown, so text in hidden
     * ancestors is left out.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
