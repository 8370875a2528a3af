/*
 * Tests the screen listing saved images and the information screen that shares one. The first test
 * writes JPEGs named by epoch millis into the PhotoEditor folder of external storage and opens
 * Recent from the launcher. It expects newest-first order and an InformationActivity start for
 * each tapped row. The second test opens InformationActivity directly and checks the share chooser
 * each button starts.
 */
package com.torvivel.photoeditor;

import static com.torvivel.photoeditor.TestSupport.follow;
import static com.torvivel.photoeditor.TestSupport.idleUntil;
import static com.torvivel.photoeditor.TestSupport.item;
import static com.torvivel.photoeditor.TestSupport.launch;
import static com.torvivel.photoeditor.TestSupport.photo;
import static com.torvivel.photoeditor.TestSupport.writeJpeg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivel.photoeditor.activities.InformationActivity;
import com.torvivel.photoeditor.activities.MainActivity;
import com.torvivel.photoeditor.activities.RecentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RecentShareTest {

    @Test
    public void recentListsSavedImagesNewestFirstAndOpensOne() {
        File folder = new File(Environment.getExternalStorageDirectory(), "PhotoEditor");
        folder.mkdirs();
        // Written out of order, so the list must sort them itself.
        for (String millis : new String[]{"1700000000000", "1700000900000", "1700000500000"}) {
            writeJpeg(photo(30, 20, Color.GREEN), new File(folder, millis + ".jpg"));
        }
        MainActivity main = launch();
        main.findViewById(R.id.txtRecent).performClick();
        RecentActivity recent = follow(main, RecentActivity.class);

        RecyclerView list = recent.findViewById(R.id.rclRecent);
        assertEquals(3, list.getAdapter().getItemCount());
        // Newest first means the names' millisecond values in descending order.
        String[] newestFirst = {"1700000900000.jpg", "1700000500000.jpg", "1700000000000.jpg"};
        for (int i = 0; i < newestFirst.length; i++) {
            item(list, i).findViewById(R.id.itemImage).performClick();
            Intent open = shadowOf(recent).getNextStartedActivity();
            assertEquals(InformationActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(new File(folder, newestFirst[i]).getAbsolutePath(), open.getStringExtra("path"));
        }
    }

    @Test
    public void informationShowsTheImageAndSharesItToEachApp() {
        File folder = new File(Environment.getExternalStorageDirectory(), "PhotoEditor");
        folder.mkdirs();
        String path = writeJpeg(photo(30, 20, Color.GREEN), new File(folder, "1700000000000.jpg"));
        TestSupport.forgetFileProviderRoots();
        InformationActivity information = Robolectric.buildActivity(InformationActivity.class,
                new Intent().putExtra("path", path)).setup().get();
        ImageView image = information.findViewById(R.id.imgImageDialog);
        idleUntil(() -> image.getDrawable() != null);

        int[] buttons = {R.id.imgFacebook, R.id.imgInstagram, R.id.imgTwitter, R.id.imgOther};
        // The last button sets no target package, so the chooser offers every app that accepts the
        // share.
        String[] packages = {"com.facebook.katana", "com.instagram.android", "com.twitter.android", null};
        for (int i = 0; i < buttons.length; i++) {
            information.findViewById(buttons[i]).performClick();
            Intent chooser = shadowOf(information).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("image/*", share.getType());
            assertEquals(packages[i], share.getPackage());
            Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
            // The image is shared as a content URI from the app's provider, not as a file path.
            assertEquals("content", stream.getScheme());
            assertEquals("com.torvivel.photoeditor.provider", stream.getAuthority());
            assertTrue(stream.getPath().endsWith("PhotoEditor/1700000000000.jpg"));
        }
        // The four clicks must start four choosers and nothing else.
        assertNull(shadowOf(information).getNextStartedActivity());
    }
}
