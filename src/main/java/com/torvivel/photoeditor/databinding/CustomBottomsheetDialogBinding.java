/*
 * Exposes typed references to every view of the custom_bottomsheet_dialog layout (background,
 * filter, overlay, grid and custom-light panels, plus a title and a back image) together with a
 * bindable Data variable. The constructor only stores the view references handed up by a subclass,
 * so each field is set once and never changes. The static inflate and bind methods all route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.custom_bottomsheet_dialog;
 * the overloads without a component pass DataBindingUtil.getDefaultComponent(). Subclasses
 * implement setData, and getData reads back the mData field that setData fills.
 */
package com.torvivel.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivel.photoeditor.R;
import com.torvivel.photoeditor.models.Data;

public abstract class CustomBottomsheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView RclBgColor;

  @NonNull
  public final RecyclerView RclBgImage;

  @NonNull
  public final ImageView imgCheckBack;

  @NonNull
  public final ImageView imgGridFull;

  @NonNull
  public final ImageView imgGridRecHori;

  @NonNull
  public final ImageView imgGridRecVerti;

  @NonNull
  public final ImageView imgGridSquare;

  @NonNull
  public final ImageView imgResetCustomlightInsta;

  @NonNull
  public final LinearLayout lnBackground;

  @NonNull
  public final LinearLayout lnCustomLightInsta;

  @NonNull
  public final LinearLayout lnFilterInsta;

  @NonNull
  public final LinearLayout lnGridInsta;

  @NonNull
  public final LinearLayout lnOverlayInsta;

  @NonNull
  public final RecyclerView rclFilterInsta;

  @NonNull
  public final RecyclerView rclOverlayInsta;

  @NonNull
  public final SeekBar sbCustomlightInsta;

  @NonNull
  public final SeekBar sbFilterInsta;

  @NonNull
  public final TextView txtNoneOverlayInsta;

  @NonNull
  public final TextView txtNumberCustomlightInsta;

  @NonNull
  public final TextView txtNumberFilterInsta;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewGridFull;

  @NonNull
  public final View viewGridRecHori;

  @NonNull
  public final View viewGridRecVerti;

  @NonNull
  public final View viewGridSquare;

  /**
   * Holds the model last given to setData, or null if none was set; getData returns it as is.
   */
  @Bindable
  protected Data mData;

  /**
   * Takes views already found by the subclass and assigns them in parameter order;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected CustomBottomsheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView RclBgColor, RecyclerView RclBgImage,
      ImageView imgCheckBack, ImageView imgGridFull, ImageView imgGridRecHori,
      ImageView imgGridRecVerti, ImageView imgGridSquare, ImageView imgResetCustomlightInsta,
      LinearLayout lnBackground, LinearLayout lnCustomLightInsta, LinearLayout lnFilterInsta,
      LinearLayout lnGridInsta, LinearLayout lnOverlayInsta, RecyclerView rclFilterInsta,
      RecyclerView rclOverlayInsta, SeekBar sbCustomlightInsta, SeekBar sbFilterInsta,
      TextView txtNoneOverlayInsta, TextView txtNumberCustomlightInsta,
      TextView txtNumberFilterInsta, TextView txtTitle, View viewGridFull, View viewGridRecHori,
      View viewGridRecVerti, View viewGridSquare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RclBgColor = RclBgColor;
    this.RclBgImage = RclBgImage;
    this.imgCheckBack = imgCheckBack;
    this.imgGridFull = imgGridFull;
    this.imgGridRecHori = imgGridRecHori;
    this.imgGridRecVerti = imgGridRecVerti;
    this.imgGridSquare = imgGridSquare;
    this.imgResetCustomlightInsta = imgResetCustomlightInsta;
    this.lnBackground = lnBackground;
    this.lnCustomLightInsta = lnCustomLightInsta;
    this.lnFilterInsta = lnFilterInsta;
    this.lnGridInsta = lnGridInsta;
    this.lnOverlayInsta = lnOverlayInsta;
    this.rclFilterInsta = rclFilterInsta;
    this.rclOverlayInsta = rclOverlayInsta;
    this.sbCustomlightInsta = sbCustomlightInsta;
    this.sbFilterInsta = sbFilterInsta;
    this.txtNoneOverlayInsta = txtNoneOverlayInsta;
    this.txtNumberCustomlightInsta = txtNumberCustomlightInsta;
    this.txtNumberFilterInsta = txtNumberFilterInsta;
    this.txtTitle = txtTitle;
    this.viewGridFull = viewGridFull;
    this.viewGridRecHori = viewGridRecHori;
    this.viewGridRecVerti = viewGridRecVerti;
    this.viewGridSquare = viewGridSquare;
  }

  /**
   * Each concrete binding decides how the model is stored and whether it triggers a rebind.
   */
  public abstract void setData(@Nullable Data data);

  @Nullable
  public Data getData() {
    return mData;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static CustomBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_bottomsheet_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CustomBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type without a cast.
    return ViewDataBinding.<CustomBottomsheetDialogBinding>inflateInternal(inflater, R.layout.custom_bottomsheet_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the root view in a
   * hierarchy.
   */
  @NonNull
  public static CustomBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_bottomsheet_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CustomBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomBottomsheetDialogBinding>inflateInternal(inflater, R.layout.custom_bottomsheet_dialog, null, false, component);
  }

  /**
   * Expects the root view of an already inflated custom_bottomsheet_dialog layout rather than a
   * child of it.
   */
  public static CustomBottomsheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CustomBottomsheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base bind method check the view against this layout before the result
    // is cast.
    return (CustomBottomsheetDialogBinding)bind(component, view, R.layout.custom_bottomsheet_dialog);
  }
}
