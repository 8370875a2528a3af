/*
 * Holds typed references to the views of the activity_all_image layout plus a bindable Data
 * variable, built on the data binding library's ViewDataBinding. Each static inflate or bind
 * method hands this one layout resource to the library, and the short forms fill in
 * DataBindingUtil's default component. The constructor sets each view field once, and a subclass
 * implements setData.
 */
package com.torvivel.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivel.photoeditor.R;
import com.torvivel.photoeditor.models.Data;

public abstract class ActivityAllImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackAllImage;

  @NonNull
  public final LinearLayout lnChooseImage;

  @NonNull
  public final RecyclerView rclAllImage;

  @NonNull
  public final RecyclerView rclChooseImage;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtNumberChooseImage;

  @Bindable
  protected Data mData;

  /**
   * Views arrive in alphabetical order of field name and each one is stored under the same name;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ActivityAllImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBackAllImage, LinearLayout lnChooseImage, RecyclerView rclAllImage,
      RecyclerView rclChooseImage, TextView txtNext, TextView txtNumberChooseImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackAllImage = imgBackAllImage;
    this.lnChooseImage = lnChooseImage;
    this.rclAllImage = rclAllImage;
    this.rclChooseImage = rclChooseImage;
    this.txtNext = txtNext;
    this.txtNumberChooseImage = txtNumberChooseImage;
  }

  public abstract void setData(@Nullable Data data);

  /**
   * Returns mData as the subclass's setData last stored it, or null before any call.
   */
  @Nullable
  public Data getData() {
    return mData;
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters and the new hierarchy is not
   * added to it.
   */
  @NonNull
  public static ActivityAllImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllImageBinding>inflateInternal(inflater, R.layout.activity_all_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned view is detached and has no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityAllImageBinding>inflateInternal(inflater, R.layout.activity_all_image, null, false, component);
  }

  public static ActivityAllImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing hierarchy of this layout instead of inflating a new one; the library's
    // bind returns a general ViewDataBinding, hence the cast.
    return (ActivityAllImageBinding)bind(component, view, R.layout.activity_all_image);
  }
}
