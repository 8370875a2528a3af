package com.torvivel.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivel.photoeditor.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: photos put into the device gallery, JPEG files, and idling the app's background work.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the launcher as a person does who has allowed the storage permissions. */
    public static MainActivity launch() {
        return launcher().get();
    }

    /**
     * Returns the controller so that a test can recreate the launcher.
     */
    public static ActivityController<MainActivity> launcher() {
        // Forgets stale roots before the launcher builds its first FileProvider URI.
        forgetFileProviderRoots();
        // The permissions are granted before setup, so the launcher does not ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** FileProvider keeps its roots for the whole process, but Robolectric gives each test new storage folders. */
    public static void forgetFileProviderRoots() {
        try {
            // The cache is a private static field of FileProvider, reached by reflection; if the
            // field is not found the test fails rather than run with stale roots.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds: AsyncTask, Glide and Picasso work on threads of their own. */
    public static void idleUntil(BooleanSupplier condition) {
        // Gives up after 30 seconds of real time.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Advancing the looper clock by 50 ms runs the tasks posted to the main thread; the
            // real sleep gives the other threads time to finish their work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app work for a quarter of a second: a person's pause between taps. */
    public static void idle() {
        // The condition only turns true once 250 ms of real time have passed, so the looper keeps
        // running meanwhile.
        long end = System.currentTimeMillis() + 250;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** The editor's export, then Yes: the one file in PhotoEditor/. */
    public static File save(Activity a) {
        // Exactly one file must appear, so PhotoEditor/ has to be empty before the save, or this
        // times out.
        a.findViewById(R.id.imgExportEdit).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtYes).performClick();
        idleUntil(() -> savedImages().length == 1);
        return savedImages()[0];
    }

    /** A photo of one colour with a white left half, so that flips and crops show. */
    public static Bitmap photo(int width, int height, int color) {
        // For a width of 40, columns 0 to 19 are white and 20 to 39 take the colour.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        for (int x = 0; x < width / 2; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, 0xffffffff);
            }
        }
        return bitmap;
    }

    public static String writeJpeg(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file.getAbsolutePath();
    }

    /** Puts a photo into the device gallery as a camera or download would; returns its content URI. */
    public static Uri addGalleryPhoto(String name, Bitmap bitmap) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return uri;
    }

    /** The images the app has saved in PhotoEditor/, as a person finds them there. */
    public static File[] savedImages() {
        // A folder that does not exist yet gives null from listFiles, which becomes an empty
        // array.
        File[] files = new File(Environment.getExternalStorageDirectory(), "PhotoEditor").listFiles();
        return files == null ? new File[0] : files;
    }

    public static Bitmap decode(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** What the view shows, drawn as the app's save draws it. */
    public static Bitmap draw(View view) {
        // The view must already be laid out: a width or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The activity that the given one started last, created and shown; it must be of the given class. */
    public static <T extends Activity> T follow(Activity from, Class<T> activityClass) {
        // Takes the intent off the queue of started activities, so a second call sees the one
        // started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** The view of a list's item, laid out as on screen. */
    public static View item(RecyclerView list, int position) {
        // Only items laid out on screen have a view holder, so the list scrolls to the position
        // first.
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
