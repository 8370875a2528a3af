/*
 * Gives the activity_edit_image layout a binding with forty-one final view fields and a bindable
 * Data variable, built on ViewDataBinding. Besides platform widgets, it holds a GPUImageView, a
 * CropImageView and the app's BlurCustomView. Callers get an instance through inflate or bind,
 * which hand this one layout resource to the library. A subclass fills every field through the
 * protected constructor and implements setData.
 */
package com.torvivel.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.filter.base.GPUImageView;
import com.torvivel.photoeditor.R;
import com.torvivel.photoeditor.models.Data;
import com.torvivel.photoeditor.views.BlurCustomView;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class ActivityEditImageBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar blurAreaSeekbar;

  @NonNull
  public final TextView blurTxt;

  /**
   * Typed as GPUImageView from com.filter.base, so callers can use that class's methods without
   * casting.
   */
  @NonNull
  public final GPUImageView gpuImage;

  @NonNull
  public final ImageView imgAccept;

  @NonNull
  public final ImageView imgBackEditImage;

  /**
   * Declared as the app's BlurCustomView rather than ImageView, even though its name starts with
   * img like the plain image views.
   */
  @NonNull
  public final BlurCustomView imgBlurImage;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgCurrent;

  @NonNull
  public final ImageView imgExportEdit;

  @NonNull
  public final ImageView imgOverlayColor;

  @NonNull
  public final ImageView imgOverlayLight;

  @NonNull
  public final ImageView imgResetColor;

  @NonNull
  public final ImageView imgResetCustomlight;

  /**
   * Field names do not always show the type: imgRllCrop is a CropImageView, not an ImageView, so
   * check the declared type before casting or replacing it.
   */
  @NonNull
  public final CropImageView imgRllCrop;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final LinearLayout lnBlur;

  @NonNull
  public final LinearLayout lnColor;

  @NonNull
  public final LinearLayout lnCropImage;

  @NonNull
  public final LinearLayout lnCustomLight;

  @NonNull
  public final LinearLayout lnFilter;

  @NonNull
  public final LinearLayout lnOverlay;

  @NonNull
  public final LinearLayout lnSbFilter;

  @NonNull
  public final RecyclerView rclColor;

  @NonNull
  public final RecyclerView rclCropImage;

  @NonNull
  public final RecyclerView rclCustomlight;

  @NonNull
  public final RecyclerView rclFilter;

  @NonNull
  public final RecyclerView rclFunctionEdit;

  @NonNull
  public final RecyclerView rclOverlay;

  @NonNull
  public final RelativeLayout rllSave;

  @NonNull
  public final SeekBar sbColor;

  @NonNull
  public final SeekBar sbCustomlight;

  @NonNull
  public final SeekBar sbFilter;

  @NonNull
  public final SeekBar sizeSeekbar;

  @NonNull
  public final TextView sizeTxt;

  @NonNull
  public final TextView txtNoneColor;

  @NonNull
  public final TextView txtNoneOverlay;

  @NonNull
  public final TextView txtNumberColor;

  @NonNull
  public final TextView txtNumberCustomlight;

  @NonNull
  public final TextView txtNumberFilter;

  @NonNull
  public final TextView txtTilteEdit;

  @NonNull
  public final TextView txtTitleControl;

  /**
   * Holds the last value set through the subclass's setData; getData returns it as is, and it is
   * null before any set.
   */
  @Bindable
  protected Data mData;

  /**
   * Parameters run in alphabetical order of field name and each is stored under the same name, so
   * adding a view to the layout shifts the position of every later parameter; _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected ActivityEditImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar blurAreaSeekbar, TextView blurTxt, GPUImageView gpuImage, ImageView imgAccept,
      ImageView imgBackEditImage, BlurCustomView imgBlurImage, ImageView imgCancel,
      ImageView imgCurrent, ImageView imgExportEdit, ImageView imgOverlayColor,
      ImageView imgOverlayLight, ImageView imgResetColor, ImageView imgResetCustomlight,
      CropImageView imgRllCrop, ImageView imgSave, LinearLayout lnBlur, LinearLayout lnColor,
      LinearLayout lnCropImage, LinearLayout lnCustomLight, LinearLayout lnFilter,
      LinearLayout lnOverlay, LinearLayout lnSbFilter, RecyclerView rclColor,
      RecyclerView rclCropImage, RecyclerView rclCustomlight, RecyclerView rclFilter,
      RecyclerView rclFunctionEdit, RecyclerView rclOverlay, RelativeLayout rllSave, SeekBar sbColor,
      SeekBar sbCustomlight, SeekBar sbFilter, SeekBar sizeSeekbar, TextView sizeTxt,
      TextView txtNoneColor, TextView txtNoneOverlay, TextView txtNumberColor,
      TextView txtNumberCustomlight, TextView txtNumberFilter, TextView txtTilteEdit,
      TextView txtTitleControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurAreaSeekbar = blurAreaSeekbar;
    this.blurTxt = blurTxt;
    this.gpuImage = gpuImage;
    this.imgAccept = imgAccept;
    this.imgBackEditImage = imgBackEditImage;
    this.imgBlurImage = imgBlurImage;
    this.imgCancel = imgCancel;
    this.imgCurrent = imgCurrent;
    this.imgExportEdit = imgExportEdit;
    this.imgOverlayColor = imgOverlayColor;
    this.imgOverlayLight = imgOverlayLight;
    this.imgResetColor = imgResetColor;
    this.imgResetCustomlight = imgResetCustomlight;
    this.imgRllCrop = imgRllCrop;
    this.imgSave = imgSave;
    this.lnBlur = lnBlur;
    this.lnColor = lnColor;
    this.lnCropImage = lnCropImage;
    this.lnCustomLight = lnCustomLight;
    this.lnFilter = lnFilter;
    this.lnOverlay = lnOverlay;
    this.lnSbFilter = lnSbFilter;
    this.rclColor = rclColor;
    this.rclCropImage = rclCropImage;
    this.rclCustomlight = rclCustomlight;
    this.rclFilter = rclFilter;
    this.rclFunctionEdit = rclFunctionEdit;
    this.rclOverlay = rclOverlay;
    this.rllSave = rllSave;
    this.sbColor = sbColor;
    this.sbCustomlight = sbCustomlight;
    this.sbFilter = sbFilter;
    this.sizeSeekbar = sizeSeekbar;
    this.sizeTxt = sizeTxt;
    this.txtNoneColor = txtNoneColor;
    this.txtNoneOverlay = txtNoneOverlay;
    this.txtNumberColor = txtNumberColor;
    this.txtNumberCustomlight = txtNumberCustomlight;
    this.txtNumberFilter = txtNumberFilter;
    this.txtTilteEdit = txtTilteEdit;
    this.txtTitleControl = txtTitleControl;
  }

  /**
   * Left to a subclass; this class only declares the Data variable and reads it back in getData.
   */
  public abstract void setData(@Nullable Data data);

  @Nullable
  public Data getData() {
    return mData;
  }

  /**
   * Fills in DataBindingUtil's default component and delegates to the four-argument overload,
   * which calls inflateInternal with R.layout.activity_edit_image.
   */
  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root is used
    // only for layout parameters and the caller must add the view.
    return ViewDataBinding.<ActivityEditImageBinding>inflateInternal(inflater, R.layout.activity_edit_image, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is unattached and its root has no layout parameters from a
   * container until one is added.
   */
  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false to inflateInternal, the same path the parent-taking overload uses.
    return ViewDataBinding.<ActivityEditImageBinding>inflateInternal(inflater, R.layout.activity_edit_image, null, false, component);
  }

  /**
   * Wraps views already inflated from this layout instead of creating new ones.
   */
  public static ActivityEditImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding for the layout id, so the result is
    // cast to this type.
    return (ActivityEditImageBinding)bind(component, view, R.layout.activity_edit_image);
  }
}
