/*
 * Robolectric tests that drive CollageImageActivity through its controls and touches. Each test
 * first writes 120×120 JPEGs to the cache and starts the activity on them. Results are checked by
 * drawing views into bitmaps and reading pixels at quadrant centres of each piece, inset by the
 * padding. Colours are compared per channel with a tolerance, because JPEG encoding shifts them.
 */
package com.torvivel.photoeditor;

import static com.torvivel.photoeditor.TestSupport.addGalleryPhoto;
import static com.torvivel.photoeditor.TestSupport.decode;
import static com.torvivel.photoeditor.TestSupport.draw;
import static com.torvivel.photoeditor.TestSupport.idleUntil;
import static com.torvivel.photoeditor.TestSupport.item;
import static com.torvivel.photoeditor.TestSupport.writeJpeg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.torvivel.photoeditor.activities.CollageImageActivity;
import com.torvivel.photoeditor.activities.EditImageActivity;
import com.torvivel.photoeditor.activities.InformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The collage, used as a person does: three photos (quadrants red, green / blue, yellow) in the layouts
 * for three pieces. Layout 1 (the first shown): one piece on the left, two stacked on the right;
 * layout 0: one piece on top, two side by side below. Pieces have 10 px padding.
 */
@RunWith(RobolectricTestRunner.class)
public class CollageTest {

    /**
     * Each row gives left, top, right and bottom as fractions of the view's size, for pieces 0, 1
     * and 2.
     */
    private static final float[][] LAYOUT_0 = {{0, 0, 1, .5f}, {0, .5f, .5f, 1}, {.5f, .5f, 1, 1}};
    private static final float[][] LAYOUT_1 = {{0, 0, .5f, 1}, {.5f, 0, 1, .5f}, {.5f, .5f, 1, 1}};
    private static final int RD = Color.RED, GN = Color.GREEN, BL = Color.BLUE, YL = Color.YELLOW;

    private CollageImageActivity collage;
    /**
     * Filled by start(Bitmap...); JUnit makes a new instance for each test, so the list starts
     * empty.
     */
    private final ArrayList<String> paths = new ArrayList<>();

    @Test
    public void layoutsRotateFlipsAndExport() {
        start();
        RecyclerView layouts = collage.findViewById(R.id.rclListPuzzle);
        // Eight layouts are offered for three photos.
        assertEquals(8, layouts.getAdapter().getItemCount());
        Bitmap shot = shot();
        // In layout 1, half width and a quarter height is the border between the left piece and
        // the top-right piece, so the padding gap shows the white background.
        assertNear(Color.WHITE, shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 4));

        assertEquals(View.VISIBLE, layouts.getVisibility());
        View preview = item(layouts, 0).findViewById(R.id.itemPuzzle);
        // The previews are square.
        assertEquals(preview.getWidth(), preview.getHeight());
        // Waits until the first preview has drawn red into the top-left quadrant of its top piece.
        idleUntil(() -> near(RD, pixel(draw(preview), LAYOUT_0[0], -1, -1)));
        item(layouts, 0).findViewById(R.id.lnItemPuzzle).performClick();
        // Switching to layout 0 keeps every photo upright: red, green / blue, yellow in each
        // piece.
        idleUntil(() -> showsQuadrants(shot(), LAYOUT_0, 0, RD, GN, BL, YL));

        // With no piece selected, control 3 only shows a toast.
        control(3);
        assertEquals("Choose image to rotate", ShadowToast.getTextOfLatestToast());

        tap(LAYOUT_0[0]);
        control(3);
        tap(LAYOUT_0[1]);
        control(5);
        tap(LAYOUT_0[2]);
        control(4);
        // The selected piece gets a border in the accent colour, sampled 1 px inside its 10 px
        // padding on the left edge.
        int accent = collage.getResources().getColor(R.color.colorAccent);
        RectF last = rect(shot, LAYOUT_0[2], 10);
        assertNear(accent, shot().getPixel((int) last.left + 1, (int) last.centerY()));

        Bitmap saved = export();
        // From the assertions: control 3 turned piece 0 a quarter turn clockwise (RD, GN / BL, YL
        // became BL, RD / YL, GN).
        assertTrue(showsQuadrants(saved, LAYOUT_0, 0, BL, RD, YL, GN));
        // Control 5 swapped left and right in piece 1.
        assertTrue(showsQuadrants(saved, LAYOUT_0, 1, GN, RD, YL, BL));
        // Control 4 swapped top and bottom in piece 2.
        assertTrue(showsQuadrants(saved, LAYOUT_0, 2, BL, YL, RD, GN));
        // A quarter width and half height lies on the gap between the top piece and the
        // bottom-left piece in layout 0.
        assertNear(Color.WHITE, saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 2));
        // The selection border is not part of the exported image.
        assertFalse(near(accent, saved.getPixel((int) last.left + 1, (int) last.centerY())));
    }

    @Test
    public void cornerBorderSwatchAndPicker() throws Exception {
        start();
        control(7);
        assertEquals(View.VISIBLE, collage.findViewById(R.id.lnSbCollage).getVisibility());
        ((SeekBar) collage.findViewById(R.id.sbCollage)).setProgress(40);
        control(6);
        ((SeekBar) collage.findViewById(R.id.sbCollage)).setProgress(30);

        control(8);
        // The first asset in "color" has a name whose first six characters are the swatch's hex
        // colour.
        String name = RuntimeEnvironment.getApplication().getAssets().list("color")[0];
        int swatch = Color.parseColor("#" + name.substring(0, 6));
        item(collage.findViewById(R.id.rclColor), 0).findViewById(R.id.lnItemSetup).performClick();
        assertNear(swatch, shot().getPixel(shot().getWidth() / 2, shot().getHeight() / 4));
        // Cancelling the picker keeps the swatch colour, even though a colour was tapped.
        pick(1 / 24f, 7 / 24f, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(swatch, background());
        int picked = pick(9 / 24f, 15 / 24f, DialogInterface.BUTTON_POSITIVE);
        assertEquals(picked, background());

        Bitmap saved = export();
        // Control 6 at 30 insets the pieces by 30 px, so this rect is the left piece's drawn area.
        RectF left = rect(saved, LAYOUT_1[0], 30);
        assertNear(picked, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 4));
        // With 30 px padding on each side of the border, the gap is about 60 px wide, so 25 px
        // left of the middle still lies in it.
        assertNear(picked, saved.getPixel(saved.getWidth() / 2 - 25, saved.getHeight() / 4));
        // 3 px inside the corner of the inset piece the background still shows, through the corner
        // setting.
        assertNear(picked, saved.getPixel((int) left.left + 3, (int) left.top + 3));
        assertTrue(showsQuadrants(saved, LAYOUT_1, 0, RD, GN, BL, YL));
    }

    @Test
    public void editImageAndChangeImage() {
        // photos that differ, the first one much larger, so that Picasso finishes loading it last
        start(Bitmap.createScaledBitmap(solid(RD), 2400, 2400, false), solid(GN), solid(BL));
        // The photos load in an unknown order; this waits until each of the three colours shows in
        // one piece.
        idleUntil(() -> pieces(RD) + pieces(GN) + pieces(BL) == 3);
        control(1);
        assertEquals("Choose image to edit", ShadowToast.getTextOfLatestToast());

        tap(LAYOUT_1[1]);
        // Records which photo the selected piece shows, since load order may have placed them in
        // any piece.
        int shown = pixel(shot(), LAYOUT_1[1], -1, -1);
        control(1);
        Intent edit = shadowOf(collage).getNextStartedActivityForResult().intent;
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("collage", edit.getStringExtra("key"));
        Bitmap opened = decode(edit.getStringExtra("path"));
        // The editor is given the selected piece's own file, since its centre matches what that
        // piece showed.
        assertNear(shown, opened.getPixel(opened.getWidth() / 2, opened.getHeight() / 2));
        String edited = writeJpeg(solid(Color.MAGENTA), new File(collage.getCacheDir(), "edited.jpg"));
        // The editor's answer carries the edited file under "result".
        shadowOf(collage).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("result", edited));
        // Exactly one piece, the selected one, is replaced.
        idleUntil(() -> pieces(Color.MAGENTA) == 1 && pieces(RD) + pieces(GN) + pieces(BL) == 2);
        assertNear(Color.MAGENTA, pixel(shot(), LAYOUT_1[1], -1, -1));

        Uri cyan = addGalleryPhoto("cyan.jpg", solid(Color.CYAN));
        tap(LAYOUT_1[0]);
        control(2);
        Intent pick = shadowOf(collage).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        Intent inner = pick.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK + " image/*", inner.getAction() + " " + inner.getType());
        shadowOf(collage).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(cyan));
        System.gc(); // as a device may do while Picasso loads: the photo must still arrive
        idleUntil(() -> near(Color.CYAN, pixel(shot(), LAYOUT_1[0], -1, -1)));
        // The bottom-right quadrant is checked too, so the whole piece shows the new photo.
        assertNear(Color.CYAN, pixel(shot(), LAYOUT_1[0], 1, 1));
    }

    private void start() {
        Bitmap photo = solid(RD);
        int[] colors = {RD, GN, BL, YL};
        for (int i = 1; i < 4; i++) {
            // A new Canvas for each quadrant, because clipRect on one canvas would intersect with
            // the previous clip. For i = 1 the clip is x 60–120, y 0–60 (top right, green); i = 2
            // gives bottom left blue; i = 3 gives bottom right yellow.
            Canvas canvas = new Canvas(photo);
            canvas.clipRect(i % 2 * 60, i / 2 * 60, i % 2 * 60 + 60, i / 2 * 60 + 60);
            canvas.drawColor(colors[i]);
        }
        // The same bitmap goes into three separate files, photo0 to photo2.
        start(photo, photo, photo);
        // Waits until every piece of the first layout shows red top left.
        idleUntil(() -> pieces(RD) == 3);
    }

    private void start(Bitmap... photos) {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        for (int i = 0; i < photos.length; i++) {
            paths.add(writeJpeg(photos[i], new File(dir, "photo" + i + ".jpg")));
        }
        Bundle bundle = new Bundle();
        // The path list goes inside a Bundle, which is itself put in the intent under the same
        // key.
        bundle.putStringArrayList("listPath", paths);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageImageActivity.class)
                .putExtra("listPath", bundle);
        // setup() takes the activity through create, start, resume and visible.
        collage = Robolectric.buildActivity(CollageImageActivity.class, intent).setup().get();
    }

    /** Clicks item {@code index} of the control list. */
    private void control(int index) {
        item(collage.findViewById(R.id.rclItemControlCollage), index).findViewById(R.id.lnItemFunction).performClick();
    }

    /** Opens the colour picker, taps the swatch at (fx, fy) of its size, presses the button; the tapped colour. */
    private int pick(float fx, float fy, int button) {
        collage.findViewById(R.id.txtPickColor).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView swatches = find(picker.getWindow().getDecorView());
        // The picker's view has no size until laid out; reading pixels earlier would fail.
        idleUntil(() -> swatches.getWidth() > 0);
        float x = swatches.getWidth() * fx;
        float y = swatches.getHeight() * fy;
        // The colour is read from a drawing of the swatches before tapping, so the expected value
        // comes from what is shown.
        int color = draw(swatches).getPixel((int) x, (int) y);
        tapAt(swatches, x, y);
        picker.getButton(button).performClick();
        // Runs the queued work so the dialog dismissal takes effect before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isShowing());
        return color;
    }

    private void tap(float[] area) {
        View view = collage.findViewById(R.id.puzzle_view);
        // Taps the centre of the area in the puzzle view's own coordinates.
        tapAt(view, (area[0] + area[2]) / 2 * view.getWidth(), (area[1] + area[3]) / 2 * view.getHeight());
    }

    private static void tapAt(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart make a tap, not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private Bitmap export() {
        collage.findViewById(R.id.imgExportCollage).performClick();
        // Confirms the save dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtYes).performClick();
        Intent info = shadowOf(collage).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), info.getComponent().getClassName());
        File file = new File(info.getStringExtra("path"));
        // The file name is digits only, inside a PhotoEditor folder.
        assertTrue(file.exists() && file.getPath().matches(".*/PhotoEditor/\\d+\\.jpg"));
        // Exporting also finishes the collage screen.
        assertTrue(collage.isFinishing());
        return decode(file.getPath());
    }

    /** What the save draws: the collage area. */
    private Bitmap shot() {
        return draw(collage.findViewById(R.id.rllSave));
    }

    private int background() {
        // The cast assumes the background is a plain ColorDrawable, which the swatch and the
        // picker set.
        return ((ColorDrawable) collage.findViewById(R.id.puzzle_view).getBackground()).getColor();
    }

    /** How many pieces of layout 1 show the colour in their top left quadrant. */
    private int pieces(int color) {
        Bitmap shot = shot();
        // Counts pieces of layout 1, whichever layout is shown, so it is only meaningful while
        // layout 1 is up.
        return (int) Arrays.stream(LAYOUT_1).filter(a -> near(color, pixel(shot, a, -1, -1))).count();
    }

    private static boolean showsQuadrants(Bitmap shot, float[][] layout, int piece, int tl, int tr, int bl, int br) {
        float[] a = layout[piece];
        return near(tl, pixel(shot, a, -1, -1)) && near(tr, pixel(shot, a, 1, -1))
                && near(bl, pixel(shot, a, -1, 1)) && near(br, pixel(shot, a, 1, 1));
    }

    private static RectF rect(Bitmap shot, float[] a, int padding) {
        return new RectF(a[0] * shot.getWidth() + padding, a[1] * shot.getHeight() + padding,
                a[2] * shot.getWidth() - padding, a[3] * shot.getHeight() - padding);
    }

    /** The pixel a quarter of the area's size left/right (dx) and up/down (dy) of its centre. */
    private static int pixel(Bitmap shot, float[] area, int dx, int dy) {
        // The 10 px inset matches the pieces' padding. For example, a 500 px wide shot and area
        // 0–0.5 gives x 10–240, centre 125, so dx = −1 samples x = 125 − 230/4 = 67.
        RectF r = rect(shot, area, 10);
        return shot.getPixel((int) (r.centerX() + dx * r.width() / 4), (int) (r.centerY() + dy * r.height() / 4));
    }

    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static ColorPickerView find(View view) {
        // Depth-first search; the first ColorPickerView found is returned, or null if there is
        // none.
        ColorPickerView found = view instanceof ColorPickerView ? (ColorPickerView) view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    private static boolean near(int expected, int actual) {
        // Shifts 0, 8 and 16 compare blue, green and red, and alpha is ignored. For example,
        // #FFFF0000 against #FFE81010 differs by 23, 16 and 16, all under 48, so it is near.
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs((expected >> shift & 255) - (actual >> shift & 255)) >= 48) {
                return false;
            }
        }
        return true;
    }

    private static void assertNear(int expected, int actual) {
        assertTrue(String.format("expected #%08x, was #%08x", expected, actual), near(expected, actual));
    }
}
