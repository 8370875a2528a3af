/*
 * Checks that a bare first start asks for permissions, and that after TestSupport.launch each of
 * the four entries starts its own screen or the camera.
 */
package com.torvivel.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.torvivel.photoeditor.activities.AllImageActivity;
import com.torvivel.photoeditor.activities.MainActivity;
import com.torvivel.photoeditor.activities.RecentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachEntryOpensItsScreen() {
        MainActivity asking = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The permission request shows up as a started activity with the request-permissions
        // action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(asking).getNextStartedActivity().getAction());
        MainActivity main = TestSupport.launch();
        // The activity from TestSupport.launch starts nothing on its own.
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.txtEdit).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(AllImageActivity.class.getName(), edit.getComponent().getClassName());
        // Edit and Collage both open AllImageActivity; only the "screen" extra, "folder" or
        // "collage", tells the two apart.
        assertEquals("folder", edit.getStringExtra("screen"));

        main.findViewById(R.id.txtCollage).performClick();
        Intent collage = shadowOf(main).getNextStartedActivity();
        assertEquals(AllImageActivity.class.getName(), collage.getComponent().getClassName());
        assertEquals("collage", collage.getStringExtra("screen"));

        main.findViewById(R.id.txtRecent).performClick();
        assertEquals(RecentActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.txtCamera).performClick();
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        // The camera's output is a content URI from the app's own provider authority, which the
        // camera app writes into.
        assertEquals("com.torvivel.photoeditor.provider", output.getAuthority());
    }
}
