/*
 * Concrete binding for the recent screen. mapBindings fills a three-slot array from the root: slot
 * 0 is the root LinearLayout, and slots 1 and 2 are the two views with ids. The constructor passes
 * these to ActivityRecentBinding. Its dirty-flag cycle matches the edit screen's: invalidateAll
 * and changes to the data model set bits in mDirtyFlags, and executeBindings clears them.
 */
package com.torvivel.photoeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvivel.photoeditor.R;

public class ActivityRecentBindingImpl extends ActivityRecentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 correspond to the two casts in the private constructor; the 3 passed to
        // mapBindings is one past the last slot.
        sViewsWithIds.put(R.id.imgBackRecentImage, 1);
        sViewsWithIds.put(R.id.rclRecent, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRecentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRecentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the Data model, as local id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag the mapper validated.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the fields are assigned, so the scheduled pass sees them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation, bit 0x2, overwriting any pending bits.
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
        // Id 1 is "data"; false tells the caller this layout has no such variable.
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
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.torvivel.photoeditor.models.Data) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.torvivel.photoeditor.models.Data Data, int fieldId) {
        // fieldId 0 ("_all") sets bit 0x1 and asks for a rebind; any other fieldId returns false.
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
        // Swaps the flags under the lock; hasPendingBindings stays false until the next flag is
        // set.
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
