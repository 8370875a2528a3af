/*
 * Robolectric tests on a 360×720 dp screen that open EditImageActivity on a JPEG written to the
 * cache. They use Crop and Blur through list clicks and through touches dispatched to the window's
 * decor view. Each test saves through TestSupport.save and checks the decoded JPEG. The crop test
 * checks the aspect ratio and which part was kept. The blur test compares the contrast of a
 * checkerboard inside and outside the sharp circle.
 */
package com.torvivel.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.torvivel.photoeditor.TestSupport.decode;
import static com.torvivel.photoeditor.TestSupport.draw;
import static com.torvivel.photoeditor.TestSupport.idle;
import static com.torvivel.photoeditor.TestSupport.idleUntil;
import static com.torvivel.photoeditor.TestSupport.item;
import static com.torvivel.photoeditor.TestSupport.writeJpeg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivel.photoeditor.activities.EditImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The editor's Crop and Blur, used as a person does, checked in the saved JPEG. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class EditorCropBlurTest {

    @Test
    public void cropToRatioThenSaveWritesThatRatio() {
        // 400x300 white photo with a black stripe along its left 40 pixels
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Paint black = new Paint();
        black.setColor(Color.BLACK);
        new Canvas(photo).drawRect(0, 0, 40, 300, black);
        Activity a = openEditor(photo);

        // clickItem checks the item's title before clicking, so a reordered list fails here and
        // not later.
        clickItem(a, R.id.rclFunctionEdit, 0, R.id.txtItemTitle, "Crop", R.id.lnItemFunction);
        clickItem(a, R.id.rclCropImage, 3, R.id.txtItemCrop, "2:3", R.id.lnItemCrop);
        // the 2:3 window starts centred (stripe outside); drag it to the left edge
        View crop = a.findViewById(R.id.imgRllCrop);
        // One full view width to the left is more than the window can travel, so it ends at the
        // photo's left edge.
        touch(a, crop, crop.getWidth() / 2f, crop.getHeight() / 2f, -crop.getWidth());
        a.findViewById(R.id.imgAccept).performClick();

        // Blur after the crop works on the cropped photo: the blur view (sharp in its middle) shows gpuImage's picture
        RecyclerView functions = a.findViewById(R.id.rclFunctionEdit);
        // Blur is the last function in the list.
        clickItem(a, R.id.rclFunctionEdit, functions.getAdapter().getItemCount() - 1,
                R.id.txtItemTitle, "Blur", R.id.lnItemFunction);
        // Samples ten points along the middle row, at the centres of tenths of the width,
        // comparing only red.
        Bitmap shown = draw(a.findViewById(R.id.gpuImage)), blurView = draw(a.findViewById(R.id.imgBlurImage));
        for (int x = shown.getWidth() / 20, y = shown.getHeight() / 2; x < shown.getWidth(); x += shown.getWidth() / 10) {
            assertEquals("at x=" + x, Color.red(shown.getPixel(x, y)), Color.red(blurView.getPixel(x, y)), 48);
        }

        Bitmap saved = save(a);
        // The saved photo is 2:3 within 0.02.
        assertEquals(2 / 3.0, saved.getWidth() / (double) saved.getHeight(), 0.02);
        int y = saved.getHeight() / 2;
        // Near the left edge it is dark, so the black stripe stayed inside the crop.
        assertTrue("stripe kept", Color.red(saved.getPixel(2, y)) < 60);
        assertTrue("rest white", Color.red(saved.getPixel(saved.getWidth() - 3, y)) > 200);
    }

    @Test
    public void blurKeepsCircleSharpAndSmoothsTheRest() {
        // 600x600 checkerboard of 12-pixel cells
        Bitmap photo = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 600; y++) {
                // Cells are 12 px; a cell is black when the sum of its column and row index is
                // even.
                photo.setPixel(x, y, (x / 12 + y / 12) % 2 == 0 ? Color.BLACK : Color.WHITE);
            }
        }
        Activity a = openEditor(photo);

        RecyclerView functions = a.findViewById(R.id.rclFunctionEdit);
        clickItem(a, R.id.rclFunctionEdit, functions.getAdapter().getItemCount() - 1,
                R.id.txtItemTitle, "Blur", R.id.lnItemFunction);
        drag(a, (SeekBar) a.findViewById(R.id.blurAreaSeekbar), 20);
        View blur = a.findViewById(R.id.imgBlurImage);
        // r is a sixth of the blur view's width and sets both the circle size and the sampled
        // square.
        int r = blur.getWidth() / 6;
        drag(a, (SeekBar) a.findViewById(R.id.sizeSeekbar), r - 1);
        // put the circle's centre a third of the way in
        touch(a, blur, blur.getWidth() / 3f, blur.getHeight() / 3f, 0);
        a.findViewById(R.id.imgAccept).performClick();
        assertEquals("Added photo blur effect", ShadowToast.getTextOfLatestToast());

        Bitmap saved = save(a);
        // s scales view pixels to saved pixels. For example, a 720 px blur view with r = 120 and a
        // 600 px saved photo give s = 0.833 and half = round(120 × 0.833 / 2) = 50.
        float s = saved.getWidth() / (float) blur.getWidth();
        int cx = Math.round(saved.getWidth() / 3f), cy = Math.round(saved.getHeight() / 3f), half = Math.round(r * s / 2);
        double inside = contrast(saved, cx, cy, half);
        // The point at four fifths of the width and height lies well away from the circle.
        double outside = contrast(saved, saved.getWidth() * 4 / 5, saved.getHeight() * 4 / 5, half);
        // A sharp row has a full black–white step every 12 px, so the mean step is about 255/12 ≈
        // 21, just over 20.
        assertTrue("sharp inside: " + inside, inside > 20);
        assertTrue("smooth outside: " + outside, outside < inside / 5);
    }

    private Activity openEditor(Bitmap photo) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("path", writeJpeg(photo, file)).putExtra("key", "edit");
        Activity a = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        idleUntil(() -> ((ImageView) a.findViewById(R.id.imgCurrent)).getDrawable() != null);
        idle();
        return a;
    }

    private void clickItem(Activity a, int list, int position, int textId, String text, int clickId) {
        View item = item((RecyclerView) a.findViewById(list), position);
        assertEquals(text, ((TextView) item.findViewById(textId)).getText().toString());
        item.findViewById(clickId).performClick();
        idle();
    }

    /** Slides the seek bar's thumb to the progress as a finger does. */
    private void drag(Activity a, SeekBar bar, int progress) {
        // Maps progress to x along the track. For example, 16 px padding on each side, width 332,
        // max 100 and progress 20 give 16 + 300 × 0.2 = 76.
        float x = bar.getPaddingLeft()
                + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * progress / (float) bar.getMax();
        touch(a, bar, x, bar.getHeight() / 2f, 0);
    }

    /** A finger down at (x, y) of the view, moved by dx, and up, through the activity's window. */
    private void touch(Activity a, View v, float x, float y, float dx) {
        int[] at = new int[2];
        // The events go to the decor view, so the view's offset in the window is added to x and y.
        v.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // Down, a move of half dx, a move of the full dx, then up at the final point; with dx = 0
        // this is a tap.
        float[][] steps = {{0, MotionEvent.ACTION_DOWN}, {dx / 2, MotionEvent.ACTION_MOVE},
                {dx, MotionEvent.ACTION_MOVE}, {dx, MotionEvent.ACTION_UP}};
        for (float[] step : steps) {
            MotionEvent e = MotionEvent.obtain(t, t, (int) step[1], at[0] + x + step[0], at[1] + y, 0);
            a.getWindow().getDecorView().dispatchTouchEvent(e);
            // Each event is recycled right after dispatch.
            e.recycle();
        }
        idle();
    }

    private Bitmap save(Activity a) {
        Bitmap saved = decode(TestSupport.save(a).getPath());
        assertNotNull(saved);
        return saved;
    }

    /** Mean brightness step between neighbouring pixels in the square of half side h around (cx, cy). */
    private static double contrast(Bitmap b, int cx, int cy, int h) {
        long sum = 0;
        int n = 0;
        for (int y = cy - h; y < cy + h; y++) {
            for (int x = cx - h; x < cx + h; x++) {
                sum += Math.abs(Color.green(b.getPixel(x, y)) - Color.green(b.getPixel(x + 1, y)));
                n++;
            }
        }
        return sum / (double) n;
    }
}
