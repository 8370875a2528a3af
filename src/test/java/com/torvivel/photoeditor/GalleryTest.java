package com.torvivel.photoeditor;

import static com.torvivel.photoeditor.TestSupport.addGalleryPhoto;
import static com.torvivel.photoeditor.TestSupport.follow;
import static com.torvivel.photoeditor.TestSupport.idleUntil;
import static com.torvivel.photoeditor.TestSupport.item;
import static com.torvivel.photoeditor.TestSupport.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivel.photoeditor.activities.AllImageActivity;
import com.torvivel.photoeditor.activities.EditImageActivity;
import com.torvivel.photoeditor.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Test
    public void editPicksTheNewestPhotoInTwoColumns() throws Exception {
        addGalleryPhoto("old.jpg", photo(40, 30, Color.RED));
        Thread.sleep(1100);
        addGalleryPhoto("new.jpg", photo(40, 30, Color.BLUE));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.txtEdit).performClick();
        AllImageActivity gallery = follow(main, AllImageActivity.class);

        RecyclerView list = gallery.findViewById(R.id.rclAllImage);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        item(list, 0).findViewById(R.id.itemImage).performClick();

        Intent edit = shadowOf(gallery).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(new File(edit.getStringExtra("path")).getName().startsWith("new"));
        assertEquals("edit", edit.getStringExtra("key"));
    }
}
