/*
 * Base type for the recent screen's binding, with the back ImageView and the RecyclerView as final
 * fields and a bindable Data model. All the static inflate and bind overloads funnel into
 * ViewDataBinding with R.layout.activity_recent, so the generated mapper picks
 * ActivityRecentBindingImpl and checks the root's tag before building it.
 */
package com.torvivel.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivel.photoeditor.R;
import com.torvivel.photoeditor.models.Data;

public abstract class ActivityRecentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackRecentImage;

  /**
   * Handed in by the subclass from slot 2 of its mapped views.
   */
  @NonNull
  public final RecyclerView rclRecent;

  @Bindable
  protected Data mData;

  /**
   * Only the subclass constructor calls this, passing the views in the order they are declared
   * here.
   */
  protected ActivityRecentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBackRecentImage, RecyclerView rclRecent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackRecentImage = imgBackRecentImage;
    this.rclRecent = rclRecent;
  }

  public abstract void setData(@Nullable Data data);

  @Nullable
  public Data getData() {
    return mData;
  }

  @NonNull
  public static ActivityRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecentBinding>inflateInternal(inflater, R.layout.activity_recent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params meant for a parent are not applied and the root
    // is not attached.
    return ViewDataBinding.<ActivityRecentBinding>inflateInternal(inflater, R.layout.activity_recent, null, false, component);
  }

  public static ActivityRecentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecentBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws when the view is not tagged as the root of activity_recent.
    return (ActivityRecentBinding)bind(component, view, R.layout.activity_recent);
  }
}
