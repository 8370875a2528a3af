/*
 * Binding for the edit screen. Built from an inflated root, it finds the layout's views that have
 * ids once and hands them to the ActivityEditImageBinding constructor as typed fields.
 * sViewsWithIds gives each view id a slot in the array that mapBindings fills, and the constructor
 * casts each slot to the type the base constructor expects at that position. After construction,
 * the data variable and the dirty-flag word drive the cycle: a change sets a bit, requestRebind
 * schedules executeBindings, and executeBindings clears the bits.
 */
package com.torvivel.photoeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvivel.photoeditor.R;

public class ActivityEditImageBindingImpl extends ActivityEditImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Slot numbers are indices into the bindings array. Slot 0 is kept for the root and the
        // ids take 1 to 41, which is why mapBindings is asked for 42 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBackEditImage, 1);
        sViewsWithIds.put(R.id.txtTilteEdit, 2);
        sViewsWithIds.put(R.id.imgExportEdit, 3);
        sViewsWithIds.put(R.id.rllSave, 4);
        sViewsWithIds.put(R.id.gpuImage, 5);
        sViewsWithIds.put(R.id.imgBlurImage, 6);
        sViewsWithIds.put(R.id.imgCurrent, 7);
        sViewsWithIds.put(R.id.imgOverlayLight, 8);
        sViewsWithIds.put(R.id.imgOverlayColor, 9);
        sViewsWithIds.put(R.id.imgSave, 10);
        sViewsWithIds.put(R.id.imgRllCrop, 11);
        sViewsWithIds.put(R.id.imgCancel, 12);
        sViewsWithIds.put(R.id.txtTitleControl, 13);
        sViewsWithIds.put(R.id.imgAccept, 14);
        sViewsWithIds.put(R.id.lnCropImage, 15);
        sViewsWithIds.put(R.id.rclCropImage, 16);
        sViewsWithIds.put(R.id.lnFilter, 17);
        sViewsWithIds.put(R.id.lnSbFilter, 18);
        sViewsWithIds.put(R.id.sbFilter, 19);
        sViewsWithIds.put(R.id.txtNumberFilter, 20);
        sViewsWithIds.put(R.id.rclFilter, 21);
        sViewsWithIds.put(R.id.lnColor, 22);
        sViewsWithIds.put(R.id.txtNoneColor, 23);
        sViewsWithIds.put(R.id.sbColor, 24);
        sViewsWithIds.put(R.id.txtNumberColor, 25);
        sViewsWithIds.put(R.id.imgResetColor, 26);
        sViewsWithIds.put(R.id.rclColor, 27);
        sViewsWithIds.put(R.id.lnOverlay, 28);
        sViewsWithIds.put(R.id.txtNoneOverlay, 29);
        sViewsWithIds.put(R.id.rclOverlay, 30);
        sViewsWithIds.put(R.id.lnCustomLight, 31);
        sViewsWithIds.put(R.id.imgResetCustomlight, 32);
        sViewsWithIds.put(R.id.sbCustomlight, 33);
        sViewsWithIds.put(R.id.txtNumberCustomlight, 34);
        sViewsWithIds.put(R.id.rclCustomlight, 35);
        sViewsWithIds.put(R.id.lnBlur, 36);
        sViewsWithIds.put(R.id.blurTxt, 37);
        sViewsWithIds.put(R.id.blurAreaSeekbar, 38);
        sViewsWithIds.put(R.id.sizeTxt, 39);
        sViewsWithIds.put(R.id.sizeSeekbar, 40);
        sViewsWithIds.put(R.id.rclFunctionEdit, 41);
    }
    /**
     * The root LinearLayout from slot 0; it has no entry in sViewsWithIds.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the private constructor because the base class needs every
        // view at construction. Its length argument of 42 must stay one above the highest slot
        // used in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityEditImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields: only data, watched as local field 0 in
        // onFieldChange. The arguments follow the base constructor's parameter order, not slot
        // order, so each cast must match that slot's view type; for example, slot 38 comes first
        // and is cast to SeekBar.
        super(bindingComponent, root, 1
            , (android.widget.SeekBar) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (com.filter.base.GPUImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (com.torvivel.photoeditor.views.BlurCustomView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[32]
            , (com.theartofdev.edmodo.cropper.CropImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.SeekBar) bindings[24]
            , (android.widget.SeekBar) bindings[33]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.SeekBar) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the mapper checked, so the root stops carrying the layout tag once it is
        // bound.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so the binding can be found again from that view.
        setRootTag(root);
        // Runs last, after every field is set, so the first scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so bit 0x2, a full invalidation, replaces any bits
                // already pending.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction on, because mDirtyFlags starts with all bits set, until
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is "data" in the mapper's convertBrIdToString. Any other id returns false,
        // telling the caller the variable does not belong to this layout.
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
        // Stores the reference in the base class's mData, which getData returns.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the data model; any other local id returns false.
                return onChangeData((com.torvivel.photoeditor.models.Data) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.torvivel.photoeditor.models.Data Data, int fieldId) {
        // fieldId 0 is "_all" in convertBrIdToString, meaning the whole object changed. It sets
        // dirty bit 0x1 and returns true so the library schedules a rebind; any other fieldId
        // returns false.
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
        // Reads and resets the flags under the same lock the setters use. A flag set after this
        // point stays for the next pass, and afterwards hasPendingBindings returns false.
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
