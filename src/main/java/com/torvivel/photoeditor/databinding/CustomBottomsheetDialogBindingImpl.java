/*
 * Finds the layout's views and fills the fields declared by CustomBottomsheetDialogBinding. A
 * static table gives each view id a slot from 1 to 25; mapBindings walks the view tree into a
 * 26-element array whose slot 0 is the root LinearLayout, and the private constructor casts each
 * slot to its field. Dirty flags, always read and written while synchronized on this, record
 * pending work: invalidateAll sets 0x2 and requests a rebind, a change notice covering all of the
 * Data object's properties sets 0x1, and executeBindings takes and clears them. setVariable sends
 * variable id 1 to setData.
 */
package com.torvivel.photoeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvivel.photoeditor.R;

public class CustomBottomsheetDialogBindingImpl extends CustomBottomsheetDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers here must match the indexes cast in the private constructor, e.g. R.id.txtTitle
    // maps to 24, and bindings[24] becomes txtTitle.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lnBackground, 1);
    sViewsWithIds.put(R.id.RclBgColor, 2);
    sViewsWithIds.put(R.id.RclBgImage, 3);
    sViewsWithIds.put(R.id.lnFilterInsta, 4);
    sViewsWithIds.put(R.id.sbFilterInsta, 5);
    sViewsWithIds.put(R.id.txtNumberFilterInsta, 6);
    sViewsWithIds.put(R.id.rclFilterInsta, 7);
    sViewsWithIds.put(R.id.lnOverlayInsta, 8);
    sViewsWithIds.put(R.id.txtNoneOverlayInsta, 9);
    sViewsWithIds.put(R.id.rclOverlayInsta, 10);
    sViewsWithIds.put(R.id.lnGridInsta, 11);
    sViewsWithIds.put(R.id.imgGridFull, 12);
    sViewsWithIds.put(R.id.viewGridFull, 13);
    sViewsWithIds.put(R.id.imgGridSquare, 14);
    sViewsWithIds.put(R.id.viewGridSquare, 15);
    sViewsWithIds.put(R.id.imgGridRecHori, 16);
    sViewsWithIds.put(R.id.viewGridRecHori, 17);
    sViewsWithIds.put(R.id.imgGridRecVerti, 18);
    sViewsWithIds.put(R.id.viewGridRecVerti, 19);
    sViewsWithIds.put(R.id.lnCustomLightInsta, 20);
    sViewsWithIds.put(R.id.imgResetCustomlightInsta, 21);
    sViewsWithIds.put(R.id.sbCustomlightInsta, 22);
    sViewsWithIds.put(R.id.txtNumberCustomlightInsta, 23);
    sViewsWithIds.put(R.id.txtTitle, 24);
    sViewsWithIds.put(R.id.imgCheckBack, 25);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CustomBottomsheetDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 26 is the array size, covering the root in slot 0 plus the 25 slots in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private CustomBottomsheetDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order, so imgCheckBack,
    // the third view, comes from slot 25; the 1 matches the single observed field handled in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.SeekBar) bindings[22]
        , (android.widget.SeekBar) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[24]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[15]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag used to find the root during mapping; setRootTag then links this binding to
    // root so a later bind on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first rebind pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending flags rather than adding to them, leaving only 0x2 set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, whichever flag it is.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than 1, telling the caller this layout has no such variable.
    boolean variableSet = true;
    // 1 is the variable id of "data"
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
    // Only stores the reference, which getData then returns.
    this.mData = Data;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only observed field, the Data object; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeData((com.torvivel.photoeditor.models.Data) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(com.torvivel.photoeditor.models.Data Data, int fieldId) {
    // 0 stands for a change of all properties
    if (fieldId == 0) {
      // Sets bit 0x1 and returns true so the base class schedules a rebind; other field ids leave
      // the flags untouched.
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
    // Reads and clears in one locked step, so flags set by another thread after this point wait
    // for the next pass.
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
