/*
 * Finds the collage screen's sixteen views once and tracks pending rebinds in a bit mask.
 * mapBindings fills a seventeen-slot array from the id table, and the constructor casts each slot
 * for the parent, tags the root and calls invalidateAll. mDirtyFlags starts with every bit set.
 * invalidateAll replaces it with 0x2, it gains 0x1 when Data reports field 0, and executeBindings
 * zeroes it, each step under a lock on this object.
 */
package com.torvivel.photoeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvivel.photoeditor.R;

public class ActivityCollageImageBindingImpl extends ActivityCollageImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of this list, 1 to 16; slot 0 is the root LinearLayout, so
        // mapBindings needs 17 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBackCollageImage, 1);
        sViewsWithIds.put(R.id.txtTilteCollage, 2);
        sViewsWithIds.put(R.id.imgExportCollage, 3);
        sViewsWithIds.put(R.id.rllSave, 4);
        sViewsWithIds.put(R.id.puzzle_view, 5);
        sViewsWithIds.put(R.id.rclItemControlCollage, 6);
        sViewsWithIds.put(R.id.lnSbCollage, 7);
        sViewsWithIds.put(R.id.sbCollage, 8);
        sViewsWithIds.put(R.id.txtNumberSB, 9);
        sViewsWithIds.put(R.id.rclListPuzzle, 10);
        sViewsWithIds.put(R.id.lnColor, 11);
        sViewsWithIds.put(R.id.txtPickColor, 12);
        sViewsWithIds.put(R.id.rclColor, 13);
        sViewsWithIds.put(R.id.imgCancel, 14);
        sViewsWithIds.put(R.id.txtTitleControl, 15);
        sViewsWithIds.put(R.id.imgAccept, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCollageImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCollageImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slot numbers jump:
        // imgAccept takes bindings[16] and imgBackCollageImage takes bindings[1].
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (com.xiaopo.flying.puzzle.PuzzleView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so afterwards only bit 0x2 is pending and any
                // earlier 0x1 is dropped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled, and it is cast to Data; any other id leaves the binding
        // unchanged and returns false.
        if (1 == variableId) {
            setData((com.torvivel.photoeditor.models.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.torvivel.photoeditor.models.Data Data) {
        // Only stores the reference; unlike onChangeData, it sets no dirty bit and does not call
        // requestRebind.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the Data variable; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.torvivel.photoeditor.models.Data) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.torvivel.photoeditor.models.Data Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the mask in one locked step, so a bit set concurrently is either seen
        // by this read or stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
