/*
 * Resolves a data-bound layout resource to its generated binding class. getDataBinder turns the
 * resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag against TAG_TO_LAYOUT, and then builds the matching *BindingImpl. getLayoutId reads the same
 * tag table the other way round. Both tables are filled once in the static block and only read
 * afterwards, so adding a layout needs an entry in each table and a case in the switch.
 */
package com.torvivel.photoeditor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvivel.photoeditor.databinding.ActivityAllImageBindingImpl;
import com.torvivel.photoeditor.databinding.ActivityCollageImageBindingImpl;
import com.torvivel.photoeditor.databinding.ActivityEditImageBindingImpl;
import com.torvivel.photoeditor.databinding.ActivityInformationBindingImpl;
import com.torvivel.photoeditor.databinding.ActivityRecentBindingImpl;
import com.torvivel.photoeditor.databinding.CustomBottomsheetDialogBindingImpl;

import java.util.HashMap;

/**
 * Maps each data-bound layout to its binding class, as the data binding compiler generates it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
     * getDataBinder reads 0 as "not one of these layouts".
     */
    private static final int LAYOUT_ACTIVITYALLIMAGE = 1;
    private static final int LAYOUT_ACTIVITYCOLLAGEIMAGE = 2;
    private static final int LAYOUT_ACTIVITYEDITIMAGE = 3;
    private static final int LAYOUT_ACTIVITYINFORMATION = 4;
    private static final int LAYOUT_ACTIVITYRECENT = 5;
    private static final int LAYOUT_CUSTOMBOTTOMSHEETDIALOG = 6;

    /**
     * Capacity 6 matches the six layouts put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);
    /**
     * Keyed by the tag string the inflated root carries, with the R.layout id as the value, so a
     * tag from one layout cannot pass the check for another.
     */
    private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_image, LAYOUT_ACTIVITYALLIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collage_image, LAYOUT_ACTIVITYCOLLAGEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_image, LAYOUT_ACTIVITYEDITIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information, LAYOUT_ACTIVITYINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recent, LAYOUT_ACTIVITYRECENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_bottomsheet_dialog, LAYOUT_CUSTOMBOTTOMSHEETDIALOG);
        TAG_TO_LAYOUT.put("layout/activity_all_image_0", R.layout.activity_all_image);
        TAG_TO_LAYOUT.put("layout/activity_collage_image_0", R.layout.activity_collage_image);
        TAG_TO_LAYOUT.put("layout/activity_edit_image_0", R.layout.activity_edit_image);
        TAG_TO_LAYOUT.put("layout/activity_information_0", R.layout.activity_information);
        TAG_TO_LAYOUT.put("layout/activity_recent_0", R.layout.activity_recent);
        TAG_TO_LAYOUT.put("layout/custom_bottomsheet_dialog_0", R.layout.custom_bottomsheet_dialog);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.activity_recent gives 5, while a resource outside this table gives 0,
        // skips the block, and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The tag must map back to exactly the requested layout id. A root inflated from a
            // different layout, or carrying another tag, fails here with IllegalArgumentException
            // instead of getting a binding over the wrong views.
            if (!Integer.valueOf(layoutId).equals(TAG_TO_LAYOUT.get(tag))) {
                throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYALLIMAGE:
                    return new ActivityAllImageBindingImpl(component, view);
                case LAYOUT_ACTIVITYCOLLAGEIMAGE:
                    return new ActivityCollageImageBindingImpl(component, view);
                case LAYOUT_ACTIVITYEDITIMAGE:
                    return new ActivityEditImageBindingImpl(component, view);
                case LAYOUT_ACTIVITYINFORMATION:
                    return new ActivityInformationBindingImpl(component, view);
                case LAYOUT_ACTIVITYRECENT:
                    return new ActivityRecentBindingImpl(component, view);
                case LAYOUT_CUSTOMBOTTOMSHEETDIALOG:
                    return new CustomBottomsheetDialogBindingImpl(component, view);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-root overload returns null for every layout here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag yields 0.
        Integer layoutId = tag == null ? null : TAG_TO_LAYOUT.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 1 ("data") is the variable id that setVariable accepts in the binding classes, and id
        // 0 ("_all") is the fieldId that onChangeData treats as a whole-object change. Any other
        // id gives null.
        return localId == 1 ? "data" : localId == 0 ? "_all" : null;
    }
}
