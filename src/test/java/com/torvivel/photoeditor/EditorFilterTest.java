/*
 * Robolectric tests of the photo editor screen, driven through its real views. Most tests call
 * open, which writes a synthetic gradient photo to a JPEG in the cache and starts
 * EditImageActivity with that path and a mode key. They then tap list rows and controls and
 * compare what the photo area draws against the original photo. Comparisons use mean per-channel
 * absolute differences, and a bound of about 4 levels absorbs JPEG loss and scaling. The last test
 * skips the activity and hosts GitchFilterAdapter in a bare RecyclerView to check each preview's
 * effect on known pixels.
 */
package com.torvivel.photoeditor;

import static com.torvivel.photoeditor.TestSupport.decode;
import static com.torvivel.photoeditor.TestSupport.draw;
import static com.torvivel.photoeditor.TestSupport.follow;
import static com.torvivel.photoeditor.TestSupport.idle;
import static com.torvivel.photoeditor.TestSupport.idleUntil;
import static com.torvivel.photoeditor.TestSupport.item;
import static com.torvivel.photoeditor.TestSupport.save;
import static com.torvivel.photoeditor.TestSupport.savedImages;
import static com.torvivel.photoeditor.TestSupport.writeJpeg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.filter.helper.MagicFilterType;
import com.torvivel.photoeditor.activities.EditImageActivity;
import com.torvivel.photoeditor.activities.InformationActivity;
import com.torvivel.photoeditor.adapter.GitchFilterAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The editor's Filter, Adjust, overlays, Save and back; GitchFilterAdapter. */
@RunWith(RobolectricTestRunner.class)
public class EditorFilterTest {

    /**
     * JUnit 4 makes a new instance for each test method, so every test starts from a freshly drawn
     * photo.
     */
    private final Bitmap photo = scene();

    @Test
    public void filterTapAppliesAndSliderSetsStrength() {
        Activity a = open("edit");
        RecyclerView list = a.findViewById(R.id.rclFilter);
        MagicFilterType[] types = MagicFilterType.values();
        // The list must hold one row per MagicFilterType, in enum order, as the title loop checks.
        assertEquals(types.length, list.getAdapter().getItemCount());
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i].name(), text(item(list, i), R.id.txtTitleItemSetup));
        }
        // Row 0 leaves the photo as it is (checked below), so a gap of more than 5 levels shows
        // that row 1's preview really carries its filter.
        assertTrue("previews differ", diff(preview(item(list, 1)), preview(item(list, 0))) > 5);

        // Row 0 hides the strength bar and leaves the shown image within 4 levels of the photo.
        tap(list, 0, R.id.lnItemSetup);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.lnSbFilter).getVisibility());
        assertTrue(diff(shown(a), photo) < 4);
        tap(list, 1, R.id.lnItemSetup);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lnSbFilter).getVisibility());
        // full is measured at whatever progress the bar has right after the tap; the assertion
        // below needs it between the values at 0 and 100, so strength grows with progress and even
        // 0 still changes the photo by more than 4.
        double full = diff(shown(a), photo);
        SeekBar bar = a.findViewById(R.id.sbFilter);
        bar.setProgress(0);
        double half = diff(shown(a), photo);
        bar.setProgress(100);
        double more = diff(shown(a), photo);
        assertTrue(half + " < " + full + " < " + more, 4 < half && half < full && full < more);
        // The saved JPEG must differ from the photo by as much as the screen did at progress 100,
        // within 4, so the save keeps the chosen strength.
        assertEquals(more, diff(decode(save(a).getPath()), photo), 4);
    }

    @Test
    public void adjustValuesMoveThePhotoAndResetLeavesItUnchanged() {
        Activity a = open("edit");
        // Function row 8 opens the adjust panel.
        tap(a.findViewById(R.id.rclFunctionEdit), 8, R.id.lnItemFunction);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lnCustomLight).getVisibility());
        RecyclerView list = a.findViewById(R.id.rclCustomlight);
        SeekBar bar = a.findViewById(R.id.sbCustomlight);
        String[] names = {"Brightness", "Contrast", "Highlight", "Shadows", "Saturation", "Sharpen"};
        // Each adjustment's starting progress; at each one the image must stay within 4 of the
        // photo, so these are neutral points and a tap alone changes nothing.
        int[] defaults = {50, 30, 0, 0, 50, 50};
        for (int i = 0; i < 6; i++) {
            assertEquals(names[i], text(item(list, i), R.id.txtTitleItemCustom));
            tap(list, i, R.id.lnItemCustom);
            assertEquals(defaults[i], bar.getProgress());
            assertTrue(names[i], diff(shown(a), photo) < 4);
        }

        tap(list, 0, R.id.lnItemCustom);
        bar.setProgress(80);
        // Shift 8 selects green, so brightness 80 must lift mean green by more than 40 levels over
        // the photo.
        assertTrue("brighter", mean(shown(a), null, 8) > mean(photo, null, 8) + 40);
        // Reset must put brightness back to 50 and the image back to the photo.
        a.findViewById(R.id.imgResetCustomlight).performClick();
        assertEquals(50, bar.getProgress());
        assertTrue(diff(shown(a), photo) < 4);

        // Saturation (row 4) at 0 must grey the image: every third pixel in both directions needs
        // |r−g| + |b−g| below 8.
        tap(list, 4, R.id.lnItemCustom);
        bar.setProgress(0);
        Bitmap grey = shown(a);
        for (int x = 0; x < grey.getWidth(); x += 3) {
            for (int y = 0; y < grey.getHeight(); y += 3) {
                int c = grey.getPixel(x, y);
                assertTrue("grey", Math.abs(Color.red(c) - Color.green(c)) + Math.abs(Color.blue(c) - Color.green(c)) < 8);
            }
        }
        a.findViewById(R.id.imgResetCustomlight).performClick();
        // After the resets, the saved file must match the photo, so no earlier adjustment leaks
        // into the output.
        assertTrue("reset, saved unchanged", diff(decode(save(a).getPath()), photo) < 4);
    }

    @Test
    public void overlaysLightenTintAndNoneRemoves() {
        Activity a = open("edit");
        RecyclerView functions = a.findViewById(R.id.rclFunctionEdit);
        // Function row 3 opens the overlay list of two entries.
        tap(functions, 3, R.id.lnItemFunction);
        RecyclerView dust = a.findViewById(R.id.rclOverlay);
        assertEquals(2, dust.getAdapter().getItemCount());
        tap(dust, 0, R.id.lnItemSetup);
        // The overlay loads asynchronously, so the test waits until mean green exceeds the photo's
        // by more than 3.
        idleUntil(() -> mean(shown(a), null, 8) > mean(photo, null, 8) + 3); // screen blend: lighter
        a.findViewById(R.id.txtNoneOverlay).performClick();
        assertTrue(diff(shown(a), photo) < 4);

        // Function row 2 opens the colour list; after a swatch tap the bar reaches 40 and the tint
        // appears asynchronously, so the wait checks both.
        tap(functions, 2, R.id.lnItemFunction);
        RecyclerView colors = a.findViewById(R.id.rclColor);
        tap(colors, 0, R.id.lnItemSetup);
        SeekBar bar = a.findViewById(R.id.sbColor);
        idleUntil(() -> bar.getProgress() == 40 && diff(shown(a), photo) > 4);
        double light = diff(shown(a), photo);
        bar.setProgress(100);
        // Raising opacity from 40 to 100 must more than double the difference from the photo.
        assertTrue("opacity", diff(shown(a), photo) > light * 2);
        a.findViewById(R.id.imgResetColor).performClick();
        assertEquals(0.25f, a.findViewById(R.id.imgOverlayLight).getAlpha(), 0.001);
        a.findViewById(R.id.txtNoneColor).performClick();
        assertTrue(diff(shown(a), photo) < 4);

        // Functions 4 to 7 each fill the same rclColor list with two entries; the loop leaves
        // function 7 selected.
        for (int f = 4; f <= 7; f++) {
            tap(functions, f, R.id.lnItemFunction);
            assertEquals(2, colors.getAdapter().getItemCount());
        }
        tap(colors, 0, R.id.lnItemSetup); // Color: the 448aff swatch over the photo
        idleUntil(() -> ((ImageView) a.findViewById(R.id.imgOverlayColor)).getDrawable() != null);
        Bitmap saved = decode(save(a).getPath());
        // Shift 0 is blue and 16 is red: the saved image must gain more than 5 levels of blue and
        // lose more than 5 of red.
        assertTrue("bluer", mean(saved, null, 0) > mean(photo, null, 0) + 5
                && mean(saved, null, 16) < mean(photo, null, 16) - 5);
    }

    @Test
    public void saveWritesPhotoOrReturnsItToTheCollageAndBackAsks() {
        // Taken before opening so the saved file's millisecond name can be bounded on both sides.
        long before = System.currentTimeMillis();
        Activity a = open("edit");
        File saved = save(a);
        // The name must be only digits plus .jpg, and the digits a time between the test start and
        // now.
        assertTrue(saved.getName().matches("\\d+\\.jpg"));
        long millis = Long.parseLong(saved.getName().replace(".jpg", ""));
        assertTrue(before <= millis && millis <= System.currentTimeMillis());
        assertTrue(a.isFinishing());
        // Saving in edit mode finishes the editor and starts InformationActivity with the saved
        // path.
        assertEquals(saved.getPath(), follow(a, InformationActivity.class).getIntent().getStringExtra("path"));

        // In collage mode export asks first; Yes returns RESULT_OK with a path under the cache
        // dir, and the gallery count stays at the one file saved earlier in this test.
        Activity c = open("collage");
        c.findViewById(R.id.imgExportEdit).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(c.getString(R.string.edit_collage), text(d.getWindow().getDecorView(), R.id.txt_title));
        d.findViewById(R.id.txtYes).performClick();
        idleUntil(c::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        String path = shadowOf(c).getResultIntent().getStringExtra("result");
        assertEquals(c.getCacheDir(), new File(path).getParentFile());
        assertTrue(diff(decode(path), photo) < 5);
        assertEquals(1, savedImages().length);

        Activity b = open("edit");
        // Back opens a press_back dialog: button2 (negative) keeps the editor open, button1
        // (positive) finishes it.
        b.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(b.getString(R.string.press_back), text(ask.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
        ask.findViewById(android.R.id.button2).performClick();
        idle();
        assertTrue(!b.isFinishing());
        b.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle();
        assertTrue(b.isFinishing());
    }

    @Test
    public void glitchPreviewsShowTheirEffects() {
        // A plain Activity hosts a horizontal list with a click listener that does nothing, so
        // only the previews are tested.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new GitchFilterAdapter(a, photo, position -> { }));
        a.setContentView(list);
        String[] names = {"Pixel", "Emboss", "Swirl", "Bulge"};
        Bitmap[] p = new Bitmap[4];
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], text(item(list, i), R.id.txtTitleItemSetup));
            p[i] = preview(item(list, i));
        }
        // For the 240x180 photo: cx=120, cy=90, m=180, so the swirl probe is at x=165 and the
        // bulge probe at x=145.
        int w = photo.getWidth(), h = photo.getHeight(), cx = w / 2, cy = h / 2, m = Math.min(w, h);
        // Red changes by about one level per pixel along x, so fewer than half of the photo's
        // neighbours match; a pixelated preview must have over 80 % equal neighbours.
        assertTrue("blocks", same(p[0]) > 0.8 && same(photo) < 0.5);
        // (40,40) lies inside the flat dark square and must stay exact; (69,40) is the square's
        // last column, an edge, and must move by more than 60 in summed channels.
        assertEquals("flat area kept", photo.getPixel(40, 40), p[1].getPixel(40, 40));
        assertTrue("edges raised", diffAt(p[1], 69, 40) > 60);
        // A corner pixel lies outside the swirl and must be unchanged, while the point a quarter
        // of the shorter side right of centre must move.
        assertEquals("outside the swirl", photo.getPixel(2, 2), p[2].getPixel(2, 2));
        assertTrue("swirled", diffAt(p[2], cx + m / 4, cy) > 20);
        assertEquals("outside the bulge", photo.getPixel(2, h - 3), p[3].getPixel(2, h - 3));
        // Red rises to the right, so magnifying about the centre pulls in pixels from nearer the
        // middle, and red at x=145 must drop by more than 5.
        assertTrue("magnified centre", Color.red(p[3].getPixel(cx + m / 7, cy)) < Color.red(photo.getPixel(cx + m / 7, cy)) - 5);
    }

    /** A 240x180 photo: red rises to the right, green downwards, with a dark square. */
    private static Bitmap scene() {
        // Example: at (120,90) red is 120*255/240 = 127 and green 40+90*160/180 = 120, giving
        // (127,120,150); the dark square covers x and y from 20 to 69.
        Bitmap b = Bitmap.createBitmap(240, 180, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 180; y++) {
                boolean dark = x >= 20 && x < 70 && y >= 20 && y < 70;
                b.setPixel(x, y, dark ? Color.rgb(30, 30, 40) : Color.rgb(x * 255 / 240, 40 + y * 160 / 180, 150));
            }
        }
        return b;
    }

    private Activity open(String key) {
        // Every call overwrites the same cache file; the key selects the editor's mode, "edit" or
        // "collage".
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("path", writeJpeg(photo, file)).putExtra("key", key);
        Activity a = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        // Waits until the photo is in gpuImage and the filter list has its adapter; the extra idle
        // then runs any work queued by that setup.
        idleUntil(() -> ((ImageView) a.findViewById(R.id.gpuImage)).getDrawable() != null
                && ((RecyclerView) a.findViewById(R.id.rclFilter)).getAdapter() != null);
        idle();
        return a;
    }

    private static void tap(RecyclerView list, int position, int id) {
        item(list, position).findViewById(id).performClick();
        idle();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Assumes the row's image is a BitmapDrawable; any other drawable makes the cast throw.
     */
    private static Bitmap preview(View item) {
        return ((BitmapDrawable) ((ImageView) item.findViewById(R.id.imgItemFiler)).getDrawable()).getBitmap();
    }

    /** What the photo area shows. */
    private static Bitmap shown(Activity a) {
        return draw(a.findViewById(R.id.rllSave));
    }

    /** Mean difference of r, g, b from the photo, scaled to the same size. */
    private static double diff(Bitmap b, Bitmap photo) {
        // Scaling the photo to the rendered size lets the two be compared pixel by pixel whatever
        // size the view drew at.
        Bitmap p = Bitmap.createScaledBitmap(photo, b.getWidth(), b.getHeight(), true);
        // Example: channel means of 3 (red), 6 (green) and 0 (blue) give a diff of 3.
        return (mean(b, p, 0) + mean(b, p, 8) + mean(b, p, 16)) / 3;
    }

    /** Mean of one channel (shift 16 red, 8 green, 0 blue), or of its difference from p's. */
    private static double mean(Bitmap b, Bitmap p, int shift) {
        long sum = 0;
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                // Shift binds tighter than &, so this takes one 8-bit channel; for 0xFF1E1E28,
                // shift 0 yields 0x28 = 40.
                int c = b.getPixel(x, y) >> shift & 255;
                sum += p == null ? c : Math.abs(c - (p.getPixel(x, y) >> shift & 255));
            }
        }
        // Cast to double so the mean keeps its fraction.
        return sum / (double) (b.getWidth() * b.getHeight());
    }

    /** Share of pixels equal to their right neighbour. */
    private static double same(Bitmap b) {
        int n = 0;
        for (int x = 0; x < b.getWidth() - 1; x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                n += b.getPixel(x, y) == b.getPixel(x + 1, y) ? 1 : 0;
            }
        }
        // Counts (w−1)·h neighbour pairs, 239·180 for the photo, since the last column has no
        // right neighbour.
        return n / (double) ((b.getWidth() - 1) * b.getHeight());
    }

    private int diffAt(Bitmap b, int x, int y) {
        // Compares against this test's photo at the same coordinates with no scaling; the sum of
        // three channel gaps ranges from 0 to 765.
        int c = b.getPixel(x, y), p = photo.getPixel(x, y);
        return Math.abs(Color.red(c) - Color.red(p)) + Math.abs(Color.green(c) - Color.green(p))
                + Math.abs(Color.blue(c) - Color.blue(p));
    }
}
