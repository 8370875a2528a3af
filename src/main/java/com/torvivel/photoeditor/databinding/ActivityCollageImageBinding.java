/*
 * Exposes the views of the activity_collage_image layout as final typed fields, along with a
 * bindable Data variable, on top of ViewDataBinding. Every static inflate and bind method ends in
 * the library's inflateInternal or bind with this one layout resource, and the short forms supply
 * DataBindingUtil's default component. Only a subclass can reach the constructor, which sets the
 * fields once; that subclass also supplies setData.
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

import com.torvivel.photoeditor.R;
import com.torvivel.photoeditor.models.Data;
import com.xiaopo.flying.puzzle.PuzzleView;

public abstract class ActivityCollageImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAccept;

  @NonNull
  public final ImageView imgBackCollageImage;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgExportCollage;

  @NonNull
  public final LinearLayout lnColor;

  @NonNull
  public final LinearLayout lnSbCollage;

  /**
   * A PuzzleView from the com.xiaopo.flying.puzzle package, not a platform widget; its layout id
   * is puzzle_view, which differs from the field name.
   */
  @NonNull
  public final PuzzleView puzzleView;

  @NonNull
  public final RecyclerView rclColor;

  @NonNull
  public final RecyclerView rclItemControlCollage;

  @NonNull
  public final RecyclerView rclListPuzzle;

  @NonNull
  public final RelativeLayout rllSave;

  @NonNull
  public final SeekBar sbCollage;

  @NonNull
  public final TextView txtNumberSB;

  @NonNull
  public final TextView txtPickColor;

  @NonNull
  public final TextView txtTilteCollage;

  @NonNull
  public final TextView txtTitleControl;

  /**
   * Read by getData and written only by the subclass's setData; it stays null until set.
   */
  @Bindable
  protected Data mData;

  /**
   * Sixteen views arrive in alphabetical order of field name and each is stored under the same
   * name, so adding a view shifts every later parameter; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityCollageImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAccept, ImageView imgBackCollageImage, ImageView imgCancel,
      ImageView imgExportCollage, LinearLayout lnColor, LinearLayout lnSbCollage,
      PuzzleView puzzleView, RecyclerView rclColor, RecyclerView rclItemControlCollage,
      RecyclerView rclListPuzzle, RelativeLayout rllSave, SeekBar sbCollage, TextView txtNumberSB,
      TextView txtPickColor, TextView txtTilteCollage, TextView txtTitleControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAccept = imgAccept;
    this.imgBackCollageImage = imgBackCollageImage;
    this.imgCancel = imgCancel;
    this.imgExportCollage = imgExportCollage;
    this.lnColor = lnColor;
    this.lnSbCollage = lnSbCollage;
    this.puzzleView = puzzleView;
    this.rclColor = rclColor;
    this.rclItemControlCollage = rclItemControlCollage;
    this.rclListPuzzle = rclListPuzzle;
    this.rllSave = rllSave;
    this.sbCollage = sbCollage;
    this.txtNumberSB = txtNumberSB;
    this.txtPickColor = txtPickColor;
    this.txtTilteCollage = txtTilteCollage;
    this.txtTitleControl = txtTitleControl;
  }

  /**
   * Implemented by a subclass; getData returns whatever that implementation last stored in mData.
   */
  public abstract void setData(@Nullable Data data);

  @Nullable
  public Data getData() {
    return mData;
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root; with false, root only lends
   * layout parameters.
   */
  @NonNull
  public static ActivityCollageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollageImageBinding>inflateInternal(inflater, R.layout.activity_collage_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityCollageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCollageImageBinding>inflateInternal(inflater, R.layout.activity_collage_image, null, false, component);
  }

  /**
   * Binds a view hierarchy of this layout that already exists rather than inflating a new one.
   */
  public static ActivityCollageImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollageImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCollageImageBinding)bind(component, view, R.layout.activity_collage_image);
  }
}
