/*
 * Base type for the information screen's binding. It holds six ImageView fields for the layout's
 * views and the bindable Data model, and its static inflate and bind methods create instances.
 * Every path ends in ViewDataBinding with R.layout.activity_information, which goes through the
 * generated mapper, so a root with the wrong layout tag is rejected there.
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

import com.torvivel.photoeditor.R;
import com.torvivel.photoeditor.models.Data;

/**
 * Abstract because the concrete subclass supplies setData and the binding cycle.
 */
public abstract class ActivityInformationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackInforImage;

  @NonNull
  public final ImageView imgImageDialog;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgInstagram;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final ImageView imgOther;

  /**
   * Protected so the subclass's setData can write it; getData only reads it.
   */
  @Bindable
  protected Data mData;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its observer slots from it.
   */
  protected ActivityInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBackInforImage, ImageView imgImageDialog, ImageView imgFacebook, ImageView imgInstagram, ImageView imgTwitter, ImageView imgOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackInforImage = imgBackInforImage;
    this.imgImageDialog = imgImageDialog;
    this.imgFacebook = imgFacebook;
    this.imgInstagram = imgInstagram;
    this.imgTwitter = imgTwitter;
    this.imgOther = imgOther;
  }

  public abstract void setData(@Nullable Data data);

  @Nullable
  public Data getData() {
    return mData;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the app-wide default from DataBindingUtil is used. With
    // attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInformationBinding>inflateInternal(inflater, R.layout.activity_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated detached, so the caller must
    // add binding.getRoot() itself.
    return ViewDataBinding.<ActivityInformationBinding>inflateInternal(inflater, R.layout.activity_information, null, false, component);
  }

  public static ActivityInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of activity_information; otherwise the mapper's tag check
    // throws.
    return (ActivityInformationBinding)bind(component, view, R.layout.activity_information);
  }
}
