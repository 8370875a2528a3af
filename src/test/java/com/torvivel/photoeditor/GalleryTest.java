/*
 * Tests the photo gallery that the launcher's Edit and Collage entries open, and the camera path
 * into the editor. openGallery puts numbered photos into the device gallery, starts MainActivity
 * through TestSupport, clicks an entry and follows into AllImageActivity. It returns once the grid
 * holds every photo. The tests then tap grid rows and check the intent the gallery starts, while
 * the camera test drives the capture result by hand.
 */
package com.torvivel.photoeditor;

import static com.torvivel.photoeditor.TestSupport.addGalleryPhoto;
import static com.torvivel.photoeditor.TestSupport.follow;
import static com.torvivel.photoeditor.TestSupport.idleUntil;
import static com.torvivel.photoeditor.TestSupport.item;
import static com.torvivel.photoeditor.TestSupport.launch;
import static com.torvivel.photoeditor.TestSupport.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivel.photoeditor.activities.AllImageActivity;
import com.torvivel.photoeditor.activities.CollageImageActivity;
import com.torvivel.photoeditor.activities.EditImageActivity;
import com.torvivel.photoeditor.activities.MainActivity;
import com.torvivel.photoeditor.adapter.AllImageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private AllImageActivity openGallery(int entry, int photos) throws Exception {
        for (int i = 0; i < photos; i++) {
            // Each photo gets a different red level and a name by index, photo0 first.
            addGalleryPhoto("photo" + i + ".jpg", photo(40, 30, Color.rgb(40 * i, 0, 0)));
            // Spaces the photos more than a second apart so the newest-first order the tests
            // expect has distinct times to sort by.
            Thread.sleep(1100);
        }
        MainActivity main = launch();
        main.findViewById(entry).performClick();
        AllImageActivity gallery = follow(main, AllImageActivity.class);
        RecyclerView list = gallery.findViewById(R.id.rclAllImage);
        idleUntil(() -> list.getAdapter().getItemCount() == photos);
        return gallery;
    }

    private static void tap(AllImageActivity gallery, int position) {
        item(gallery.findViewById(R.id.rclAllImage), position).findViewById(R.id.itemImage).performClick();
        idleUntil(() -> true);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void editPicksTheNewestPhotoInTwoColumns() throws Exception {
        AllImageActivity gallery = openGallery(R.id.txtEdit, 2);
        RecyclerView list = gallery.findViewById(R.id.rclAllImage);
        // The Edit entry shows the grid in two columns; the Collage entry shows three, as checked
        // in the next test.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Fails if any leak reported by the close guard came from AllImageActivity, such as a
        // cursor it opened but never closed.
        for (Throwable open : ShadowCloseGuard.getErrors()) {
            assertFalse("gallery cursor left open", Arrays.toString(open.getStackTrace()).contains("AllImageActivity"));
        }
        // With newest first, row 0 is photo1, the later of the two added.
        tap(gallery, 0);

        Intent edit = shadowOf(gallery).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(new File(edit.getStringExtra("path")).getName().startsWith("photo1"));
        assertEquals("edit", edit.getStringExtra("key"));
    }

    @Test
    public void collageChoosesNumberedPhotosUpToNine() throws Exception {
        AllImageActivity gallery = openGallery(R.id.txtCollage, 3);
        RecyclerView list = gallery.findViewById(R.id.rclAllImage);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        View next = gallery.findViewById(R.id.txtNext);

        // Row 2 is the oldest photo, photo0; one choice shows the count and the chosen bar but
        // keeps Next hidden until two are chosen.
        tap(gallery, 2);
        assertEquals("(1)", text(gallery, R.id.txtNumberChooseImage));
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.lnChooseImage).getVisibility());
        assertEquals(View.GONE, next.getVisibility());
        tap(gallery, 0);
        assertEquals("(2)", text(gallery, R.id.txtNumberChooseImage));
        assertEquals(View.VISIBLE, next.getVisibility());
        // The grid row shows its choice order as a number badge.
        TextView number = item(list, 2).findViewById(R.id.txtNumberItemAll);
        assertEquals(View.VISIBLE, number.getVisibility());
        assertEquals("1", number.getText().toString());

        // Deleting the second chosen entry drops the count back to 1 and hides Next again.
        item(gallery.findViewById(R.id.rclChooseImage), 1).findViewById(R.id.imgDelete).performClick();
        assertEquals("(1)", text(gallery, R.id.txtNumberChooseImage));
        assertEquals(View.GONE, next.getVisibility());

        // The same photo can be chosen again; eight more taps bring the count to nine.
        for (int i = 0; i < 8; i++) {
            tap(gallery, 1);
        }
        assertEquals("(9)", text(gallery, R.id.txtNumberChooseImage));
        tap(gallery, 0);
        // A tenth choice is refused with a toast and the count stays at nine.
        assertEquals("Reached the limit", ShadowToast.getTextOfLatestToast());
        assertEquals("(9)", text(gallery, R.id.txtNumberChooseImage));
        ((AllImageAdapter) list.getAdapter()).changeCheckChoose(false);
        assertEquals(View.GONE, item(list, 1).findViewById(R.id.txtNumberItemAll).getVisibility());

        next.performClick();
        Intent collage = shadowOf(gallery).getNextStartedActivity();
        assertEquals(CollageImageActivity.class.getName(), collage.getComponent().getClassName());
        // Paths travel in a bundle under "listPath", in the order chosen: photo0 from row 2 first,
        // then photo1.
        ArrayList<String> chosen = collage.getBundleExtra("listPath").getStringArrayList("listPath");
        assertEquals(9, chosen.size());
        assertTrue(new File(chosen.get(0)).getName().startsWith("photo0"));
        assertTrue(new File(chosen.get(1)).getName().startsWith("photo1"));
    }

    @Test
    public void cameraPhotoOpensInTheEditorAndIsDeletedAfter() throws Exception {
        // The controller is kept so the launcher can be recreated mid-capture.
        ActivityController<MainActivity> launcher = TestSupport.launcher();
        MainActivity main = launcher.get();

        main.findViewById(R.id.txtCamera).performClick();
        Intent capture = shadowOf(main).getNextStartedActivity();
        // A cancelled capture must start nothing.
        shadowOf(main).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.txtCamera).performClick();
        capture = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The system may recreate the launcher while the camera app is in front
        main = launcher.recreate().get();
        // Plays the camera app by writing a JPEG into the URI the capture intent handed out.
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            photo(60, 40, Color.BLUE).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The recreated activity gets the result, so it must still know where the photo was
        // written.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, new Intent());

        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("camera", edit.getStringExtra("key"));
        File taken = new File(edit.getStringExtra("path"));
        // The editor must receive the "camera" key and a path to a non-empty file.
        assertTrue(taken.length() > 0);
        ActivityController<EditImageActivity> editor = Robolectric.buildActivity(EditImageActivity.class, edit).setup();
        idleUntil(() -> editor.get().findViewById(R.id.gpuImage).getWidth() > 0);
        editor.pause().stop().destroy();
        // Destroying the editor must delete the camera photo.
        assertFalse(taken.exists());
    }
}
