/*
 * Loads one image from the path passed in the launching intent and lets the user crop it, run it
 * through a GPU filter chain (a preset look, six adjustments, three screen-blend overlays), lay
 * colour or light-leak images over it at adjustable opacity, and blur an area. A horizontal tool
 * strip picks which panel is visible, and each panel's sliders and lists write into shared fields
 * that addFilterGPU turns into a fresh filter group. Saving paints the filtered bitmap under a
 * snapshot of the on-screen container and writes a JPEG. In "edit" or "camera" mode it then opens
 * InformationActivity; otherwise it hands the file path back to the caller as the activity result.
 */
package com.torvivel.photoeditor.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.filter.advanced.GPUImageFilterGroup;
import com.filter.advanced.GPUImageScreenBlendFilter;
import com.filter.advanced.JSToneCurved;
import com.filter.advanced.adjust.GPUImageBrightnessFilter;
import com.filter.advanced.adjust.GPUImageContrastFilter;
import com.filter.advanced.adjust.GPUImageHighlightShadowFilter;
import com.filter.advanced.adjust.GPUImageSaturationFilter;
import com.filter.advanced.adjust.GPUImageSharpenFilter;
import com.filter.helper.FilterManager;
import com.filter.helper.MagicFilterType;
import com.torvivel.photoeditor.R;
import com.torvivel.photoeditor.adapter.CustomColorAdapter;
import com.torvivel.photoeditor.adapter.CustomLightAdapter;
import com.torvivel.photoeditor.adapter.CustomOverlayAdapter;
import com.torvivel.photoeditor.adapter.EditFilterAdapter;
import com.torvivel.photoeditor.adapter.FunctionEditAdapter;
import com.torvivel.photoeditor.adapter.RadioCropAdapter;
import com.torvivel.photoeditor.databinding.ActivityEditImageBinding;
import com.torvivel.photoeditor.filter.MyApplication;
import com.torvivel.photoeditor.interfacee.GetPositionListener;
import com.torvivel.photoeditor.models.ItemControl;
import com.torvivel.photoeditor.repositories.Repository;
import com.torvivel.photoeditor.utils.Constant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class EditImageActivity extends AppCompatActivity {

    /**
     * Data-binding object created in onCreate. Every view in this class is reached through it, so
     * no helper may run before setContentView has filled it.
     */
    private ActivityEditImageBinding binding;

    /**
     * Image location taken from the "path" extra. Glide loads it twice (the editing copy and the
     * filter thumbnails), and onDestroy parses it as a Uri when the source came from the camera.
     */
    private String path;
    /**
     * bitmapToCrop is the latest accepted working image, and the crop view is reloaded from it
     * each time the crop tool opens. The three overlay bitmaps start as the "none" drawable and go
     * to the three screen-blend filters on every rebuild.
     */
    private Bitmap bitmapToCrop, bitmapOverlayLight, bitmapOverlayDust, bitmapOverlaySky;
    private EditFilterAdapter filterAdapter;
    private CustomLightAdapter customLightAdapter;
    private CustomOverlayAdapter customOverlayAdapter;
    private CustomColorAdapter customColorAdapter;
    private ArrayList<String> nameList, listOverlay, colorList;
    private ArrayList<String> listTitle;
    private ArrayList<Integer> listDrawable;
    /**
     * Preset filter types from FilterManager. A filter-list position is used directly as an index
     * here, because nameList is built from this same array in the same order.
     */
    private MagicFilterType[] magicFilterTypes;
    /**
     * Replaced by a new group on every addFilterGPU call. The sbFilter listener reads the filter
     * at index 0 of whatever group is current.
     */
    private GPUImageFilterGroup gpuImageFilterGroup;
    /**
     * The adjustment and blend filter objects are created once in init and reused. Each rebuild
     * only changes their parameters and adds them to the new group.
     */
    private GPUImageBrightnessFilter gpuImageBrightnessFilter;
    private GPUImageContrastFilter gpuImageContrastFilter;
    private GPUImageHighlightShadowFilter gpuImageHighlightShadowFilter;
    private GPUImageSaturationFilter gpuImageSaturationFilter;
    private GPUImageSharpenFilter gpuImageSharpenFilter;
    private GPUImageScreenBlendFilter gpuImageScreenBlendFilter;
    private GPUImageScreenBlendFilter gpuImageScreenBlendFilter1;
    private GPUImageScreenBlendFilter gpuImageScreenBlendFilter2;

    /**
     * Raw slider values, converted to filter parameters in addFilterGPU. The reset button restores
     * these same defaults: 50, 30, 0, 0, 50, 50.
     */
    private int brightness = 50, contrast = 30, highlight = 0, shadow = 0, satturation = 50, sharpen = 50;
    /**
     * Index into magicFilterTypes chosen in the filter list. 0 hides the intensity slider, and the
     * sbFilter listener ignores changes while it is 0.
     */
    private int magic = 0;
    /**
     * Names which of the six adjustments the single sbCustomlight slider is editing right now.
     */
    private String checkCustomLight = Constant.BRIGHTNESS;
    /**
     * checkCustomOverlay is set when the dust panel opens. checkColor sends colour-list picks,
     * alpha changes and "none" to imgOverlayLight when it equals LIGHT, and to imgOverlayColor for
     * any other value.
     */
    private String checkCustomOverlay, checkColor;
    private RadioCropAdapter radioCropAdapter;

    /**
     * checkBack becomes true once the user confirms leaving. After that, onBackPressed really
     * leaves instead of asking again.
     */
    private boolean checkDialog = false, checkBack = false;
    private String checkFilter = Constant.MAGIC;

    private FunctionEditAdapter functionEditAdapter;
    private ArrayList<ItemControl> listControlEdit;
    private AlertDialog.Builder builder;
    private ProgressDialog progressDialog;
    /**
     * True only while the blur tool is selected. While set, the press-to-compare touch handler on
     * imgOverlayColor does nothing and returns false.
     */
    private boolean checkBlur = false;

    private Dialog dialogSave;
    private TextView txtTitle, txtYes, txtNo;

    /**
     * Overwritten from the "key" extra in getDataFromMain. "edit" and "camera" save to storage and
     * open InformationActivity; any other value returns the saved path through setResult.
     */
    private String keyEdit = "edit";
    private Repository repository;

    /**
     * Measured width and height of rllSave once it has been laid out. They are the bounding box in
     * reSizeRelativeLayout and the size given to the crop view.
     */
    private int wR = 0, hR = 0;

    /**
     * Title of the selected tool. It decides what imgAccept does and which panel changeColorEdit
     * shows.
     */
    private String currentControl = Constant.EDIT_FILTER;

    /**
     * Set when blur is accepted. From then on the blur layer stays visible after switching to
     * other tools.
     */
    private boolean checkShowBlur = false;
    /**
     * Blur circle radius, kept as size-seekbar progress + 1, so a progress of 0 still gives a
     * radius of 1.
     */
    private int sizeRadian = 300;
    /**
     * Blur strength from blurAreaSeekbar. Values below 3 hide the blur view entirely.
     */
    private int blur = 10;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this must
        // precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_image);

        // Needed by setupRclFunctionEdit, which takes its tool list and chosen indices from it.
        repository = new Repository(this);

        // getDataFromMain must come first because it fills path and keyEdit, which setupRclFilter
        // and the listeners read. init must precede setupRclFilter, which iterates
        // magicFilterTypes. setupDialog builds the back-confirmation builder that onBackPressed
        // and the back icon show.
        getDataFromMain();
        init();
        setupDialogSave();
        setupRclFunctionEdit();
        setupRclCrop();
        setupRclFilter();
        setupRclCustomLight();
        setupRclOverlay();
        setupRclColor();
        setupDialog();
        onClickLisener();
    }

    private void getDataFromMain() {
        // Shown until the image has loaded and been fitted. The Glide callback below dismisses it.
        progressDialog = new ProgressDialog(this, R.style.dialogTheme);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        keyEdit = intent.getStringExtra("key");

        // Glide decodes asynchronously, so all the image views stay empty until onResourceReady
        // runs.
        Glide.with(this).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Posted to rllSave's queue so it has been measured. Reading its width and height
                // earlier could give 0, which would break the fitting arithmetic in
                // reSizeRelativeLayout.
                binding.rllSave.post(new Runnable() {
                    @Override
                    public void run() {
                        wR = binding.rllSave.getWidth();
                        hR = binding.rllSave.getHeight();

                        // Caps the longer side at 2000 px and resizes rllSave to the image's
                        // aspect ratio. The same bitmap then goes to the crop, GPU, compare and
                        // blur views.
                        Bitmap bitmap = reSizeRelativeLayout(resource);

                        binding.imgRllCrop.setImageBitmap(bitmap);
                        binding.gpuImage.setImage(bitmap);
                        bitmapToCrop = bitmap;

                        binding.imgCurrent.setImageBitmap(bitmap);
                        binding.imgBlurImage.setImageBitmap(bitmap);
                        // Publishes the working image size as static fields on MyApplication.
                        MyApplication.imgWidth = bitmap.getWidth();
                        MyApplication.imgHeight = bitmap.getHeight();

                        progressDialog.dismiss();
                    }
                });

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    private void init() {
        // Each overlay starts as the "none" drawable, so the three blend filters always receive a
        // bitmap, even before the user picks any overlay.
        bitmapOverlayLight = drawableToBitmap(R.drawable.none);
        bitmapOverlayDust = drawableToBitmap(R.drawable.none);
        bitmapOverlaySky = drawableToBitmap(R.drawable.none);

        gpuImageFilterGroup = new GPUImageFilterGroup();
        // Must run before getInstance is used, both here and in every later addFilterGPU call.
        FilterManager.init(this);
        magicFilterTypes = FilterManager.getInstance().types;
        gpuImageBrightnessFilter = new GPUImageBrightnessFilter();
        gpuImageContrastFilter = new GPUImageContrastFilter();
        gpuImageHighlightShadowFilter = new GPUImageHighlightShadowFilter();
        gpuImageSaturationFilter = new GPUImageSaturationFilter();
        gpuImageSharpenFilter = new GPUImageSharpenFilter();
        gpuImageScreenBlendFilter = new GPUImageScreenBlendFilter();
        gpuImageScreenBlendFilter1 = new GPUImageScreenBlendFilter();
        gpuImageScreenBlendFilter2 = new GPUImageScreenBlendFilter();

        MyApplication.addCountAction();
    }

    /**
     * Returns the drawable's own bitmap when it is a BitmapDrawable that has one. Otherwise it
     * rasterises the drawable into a new ARGB_8888 bitmap at its intrinsic size.
     */
    public Bitmap drawableToBitmap(int drawableRes) {
        Drawable drawable = getResources().getDrawable(drawableRes);
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        // Drawables with no intrinsic size, such as plain colours, report -1, so a 1x1 bitmap is
        // used instead of an invalid size.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        // The first press only shows the confirmation. Its Yes button sets checkBack and calls
        // this method again, which then takes the else branch.
        if (!checkBack) {
            builder.show();
        } else {
            // In edit/camera mode the default back handling finishes the activity. Otherwise the
            // caller explicitly receives RESULT_CANCELED with an empty intent.
            if (keyEdit.equals("edit") || keyEdit.equals("camera")) {
                super.onBackPressed();
            } else {
                setResult(RESULT_CANCELED, new Intent());
                finish();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void onClickLisener() {
        // The back icon shows the same confirmation as the system back button.
        binding.imgBackEditImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDialog = false;
                builder.show();
            }
        });

        // Only sets the dialog title according to the mode. The actual saving happens in the
        // dialog's Yes handler.
        binding.imgExportEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDialog = true;

                if (!keyEdit.equals("edit") && !keyEdit.equals("camera")) {
                    txtTitle.setText(getResources().getString(R.string.edit_collage));
                } else {
                    txtTitle.setText(getResources().getString(R.string.do_you_want_to_save_image));
                }
                dialogSave.show();

            }
        });

        // Acts only for the crop and blur tools. changeColorEdit shows this button only for those
        // two.
        binding.imgAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentControl.equals(Constant.EDIT_CROP)) {  // edit crop
                    // The crop view's current selection becomes the new working bitmap.
                    Bitmap bitmap = binding.imgRllCrop.getCroppedImage();
                    // Called for its side effect of refitting rllSave to the cropped aspect ratio.
                    reSizeRelativeLayout(bitmap);
                    binding.gpuImage.setImage(bitmap);


                    binding.imgRllCrop.setVisibility(View.GONE);
                    binding.lnCropImage.setVisibility(View.GONE);
                    binding.lnFilter.setVisibility(View.VISIBLE);
                    // Passes 1 to the tool-strip adapter as the panel switches back to filters.
                    functionEditAdapter.changeId(1);
                    // Later crops start from this result, so repeated crops narrow the image step
                    // by step.
                    bitmapToCrop = bitmap;

                    binding.imgCurrent.setImageBitmap(bitmap);
                    binding.imgBlurImage.setImageBitmap(bitmap);


                    currentControl = Constant.EDIT_FILTER;
                    binding.txtTitleControl.setText(Constant.EDIT_FILTER);
                } else if (currentControl.equals(Constant.EDIT_BLUR)) {
                    // Keeps the blur layer visible after leaving the blur tool (see
                    // changeColorEdit).
                    checkShowBlur = true;
                    Toast.makeText(EditImageActivity.this, "Added photo blur effect", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.sbFilter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Index 0 of the group is always the preset filter, because addFilterGPU adds it
                // first. Progress is shifted by 50, so slider 50 gives 100 and slider 0 gives 50.
                if (checkFilter.equals(Constant.MAGIC)) {
                    if (gpuImageFilterGroup.getSize() > 0 && magic != 0) {
                        ((JSToneCurved) gpuImageFilterGroup.getFilterWithPosition(0)).setProgress(progress + 50);
                        binding.gpuImage.setFilter(gpuImageFilterGroup);

                    }
                }
                binding.txtNumberFilter.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.sbCustomlight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Stores the progress in whichever adjustment field is selected, then rebuilds
                // from all six fields, so the values set for the other adjustments are kept.
                if (checkCustomLight.equals(Constant.BRIGHTNESS)) {
                    brightness = progress;
                    binding.txtNumberCustomlight.setText("" + brightness);
                } else if (checkCustomLight.equals(Constant.CONTRAST)) {
                    try {
                        contrast = progress;
                        binding.txtNumberCustomlight.setText("" + contrast);
                    } catch (Exception e) {

                    }
                } else if (checkCustomLight.equals(Constant.HIGHLIGHT)) {
                    highlight = progress;
                    binding.txtNumberCustomlight.setText("" + highlight);
                } else if (checkCustomLight.equals(Constant.SHADOWS)) {
                    shadow = progress;
                    binding.txtNumberCustomlight.setText("" + shadow);
                } else if (checkCustomLight.equals(Constant.SATURATION)) {
                    satturation = progress;
                    binding.txtNumberCustomlight.setText("" + satturation);
                } else if (checkCustomLight.equals(Constant.SHARPEN)) {
                    sharpen = progress;
                    binding.txtNumberCustomlight.setText("" + sharpen);
                }

                addFilterGPU(magic, brightness, contrast, highlight, shadow, satturation, sharpen, bitmapOverlayLight, bitmapOverlayDust, bitmapOverlaySky);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.imgResetCustomlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setProgress fires onProgressChanged only when the value actually changes. The
                // explicit rebuild at the end covers a slider that was already at its default.
                if (checkCustomLight.equals(Constant.BRIGHTNESS)) {
                    brightness = 50;
                    binding.txtNumberCustomlight.setText("" + brightness);
                    binding.sbCustomlight.setProgress(brightness);
                } else if (checkCustomLight.equals(Constant.CONTRAST)) {
                    try {
                        contrast = 30;
                        binding.txtNumberCustomlight.setText("" + contrast);
                        binding.sbCustomlight.setProgress(contrast);
                    } catch (Exception e) {

                    }
                } else if (checkCustomLight.equals(Constant.HIGHLIGHT)) {
                    highlight = 0;
                    binding.txtNumberCustomlight.setText("" + highlight);
                    binding.sbCustomlight.setProgress(highlight);
                } else if (checkCustomLight.equals(Constant.SHADOWS)) {
                    shadow = 0;
                    binding.txtNumberCustomlight.setText("" + shadow);
                    binding.sbCustomlight.setProgress(shadow);
                } else if (checkCustomLight.equals(Constant.SATURATION)) {
                    satturation = 50;
                    binding.txtNumberCustomlight.setText("" + satturation);
                    binding.sbCustomlight.setProgress(satturation);
                } else if (checkCustomLight.equals(Constant.SHARPEN)) {
                    sharpen = 50;
                    binding.txtNumberCustomlight.setText("" + sharpen);
                    binding.sbCustomlight.setProgress(sharpen);
                }

                addFilterGPU(magic, brightness, contrast, highlight, shadow, satturation, sharpen, bitmapOverlayLight, bitmapOverlayDust, bitmapOverlaySky);
            }
        });

        binding.txtNoneOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets only the overlay selected by checkCustomOverlay. The other two blend
                // bitmaps are left as they are.
                if (checkCustomOverlay.equals(Constant.LIGHT)) {
                    bitmapOverlayLight = BitmapFactory.decodeResource(getResources(), R.drawable.none);
                } else if (checkCustomOverlay.equals(Constant.DUST)) {
                    bitmapOverlayDust = BitmapFactory.decodeResource(getResources(), R.drawable.none);
                } else if (checkCustomOverlay.equals(Constant.SKY)) {
                    bitmapOverlaySky = BitmapFactory.decodeResource(getResources(), R.drawable.none);
                }
                // Clears the highlighted item in the overlay list.
                customOverlayAdapter.changeId();

                addFilterGPU(magic, brightness, contrast, highlight, shadow, satturation, sharpen, bitmapOverlayLight, bitmapOverlayDust, bitmapOverlaySky);

            }
        });

        binding.sbColor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps the slider to view alpha: 40 gives 0.20 and 50 gives 0.25. These pairs
                // match the values set when an item is picked and on reset.
                float opa = progress / 200f;

                if (checkColor.equals(Constant.LIGHT)) {
                    binding.imgOverlayLight.setAlpha(opa);
                    binding.txtNumberColor.setText("" + progress);
                } else {
                    binding.imgOverlayColor.setAlpha(opa);
                    binding.txtNumberColor.setText("" + progress);
                }


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.txtNoneColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the image. The view's alpha is left unchanged.
                if (checkColor.equals(Constant.LIGHT)) {
                    binding.imgOverlayLight.setImageResource(R.drawable.none);
                } else {
                    binding.imgOverlayColor.setImageResource(R.drawable.none);
                }
                customColorAdapter.changeId();
            }
        });

        binding.imgResetColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores alpha 0.25 together with slider 50, consistent with the progress / 200
                // mapping.
                if (checkColor.equals(Constant.LIGHT)) {
                    binding.imgOverlayLight.setAlpha(0.25f);
                } else {
                    binding.imgOverlayColor.setAlpha(0.25f);
                }
                binding.sbColor.setProgress(50);
                binding.txtNumberColor.setText("" + 50);
            }
        });

        // Press-and-hold comparison: while a finger is down, imgCurrent (the unfiltered bitmap set
        // at load or crop) is shown, and it is hidden on release. Returning true on ACTION_DOWN is
        // what makes the view receive the following ACTION_UP.
        binding.imgOverlayColor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!checkBlur) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            binding.imgCurrent.setVisibility(View.VISIBLE);
                            return true;

                        case MotionEvent.ACTION_UP:
                            binding.imgCurrent.setVisibility(View.GONE);
                            return true;
                        default:
                            break;
                    }
                    return false;
                }
                return false;
            }
        });

        binding.blurAreaSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                blur = progress;
                binding.imgBlurImage.setBlur(progress);
                // Example: progress 2 hides the blur layer, while progress 3 shows it at strength
                // 3.
                if (progress < 3) {
                    binding.imgBlurImage.setVisibility(View.GONE);
                } else {
                    binding.imgBlurImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.sizeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The +1 keeps the radius at 1 or more; progress 0 gives 1.
                sizeRadian = progress + 1;
                binding.imgBlurImage.setRadius(sizeRadian);
                // The outline is drawn only for user drags and is cleared when the drag stops.
                binding.imgBlurImage.showStroke(fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                binding.imgBlurImage.showStroke(false);
            }
        });

    }

    private void setupRclColor() {
        // Starts empty and is refilled from an asset folder each time a colour-type tool opens in
        // changeColorEdit.
        colorList = new ArrayList<>();

        customColorAdapter = new CustomColorAdapter(colorList, this, new GetPositionListener() {
            @Override
            public void getPostion(int position) {
                // Reads the colorList field when the click happens, so it indexes the list most
                // recently loaded by changeColorEdit, even after that field has been reassigned.
                Glide.with(EditImageActivity.this).asBitmap().load(colorList.get(position)).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (checkColor.equals(Constant.LIGHT)) {
                            binding.imgOverlayLight.setImageBitmap(resource);
                            // A new pick starts at alpha 0.20, and the slider is set to 40 so that
                            // 40 / 200 matches it.
                            binding.imgOverlayLight.setAlpha(0.20f);
                            binding.txtNumberColor.setText("" + 40);
                            binding.sbColor.setProgress(40);
                        } else {
                            binding.imgOverlayColor.setImageBitmap(resource);
                            binding.imgOverlayColor.setAlpha(0.20f);
                            binding.txtNumberColor.setText("" + 40);
                            binding.sbColor.setProgress(40);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        });

        binding.rclColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rclColor.setAdapter(customColorAdapter);
    }

    private void setupRclOverlay() {
        listOverlay = new ArrayList<>();

        customOverlayAdapter = new CustomOverlayAdapter(listOverlay, this, new GetPositionListener() {
            @Override
            public void getPostion(int position) {
                Glide.with(EditImageActivity.this).asBitmap().load(listOverlay.get(position)).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // A picked overlay always replaces the dust bitmap, followed by a full
                        // rebuild so the current adjustments and preset are kept.
                        bitmapOverlayDust = resource;
                        addFilterGPU(magic, brightness, contrast, highlight, shadow, satturation, sharpen, bitmapOverlayLight, bitmapOverlayDust, bitmapOverlaySky);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
                // Scrolls one item past the tapped one so the next choice comes into view.
                if (position < listOverlay.size()) {
                    binding.rclOverlay.smoothScrollToPosition(position + 1);
                }
            }
        });

        binding.rclOverlay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rclOverlay.setAdapter(customOverlayAdapter);
    }

    private void setupRclFilter() {
        nameList = new ArrayList<>();

        // Built in magicFilterTypes order, so the adapter position equals the enum index later
        // passed to addFilterGPU.
        for (int i = 0; i < magicFilterTypes.length; i++) {
            nameList.add(magicFilterTypes[i].name());
        }

        Glide.with(this).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Thumbnail source scaled to a height of 500 with the aspect ratio kept. Example:
                // 4000x3000 gives 4000*500/3000 = 666 (integer division), so 666x500.
                Bitmap bitmap = Bitmap.createScaledBitmap(resource, resource.getWidth() * 500 / resource.getHeight(), 500, false);

                // The adapter exists only once this second load completes. The filter list stays
                // empty until then.
                filterAdapter = new EditFilterAdapter(nameList, bitmap, EditImageActivity.this, new GetPositionListener() {
                    @Override
                    public void getPostion(int position) {
                        // Position 0 hides the intensity slider, matching the magic != 0 check in
                        // the sbFilter listener.
                        if (position == 0) {
                            binding.lnSbFilter.setVisibility(View.INVISIBLE);
                        } else {
                            binding.lnSbFilter.setVisibility(View.VISIBLE);
                        }

                        // Every new preset starts at intensity 50.
                        binding.sbFilter.setProgress(50);
                        binding.txtNumberFilter.setText("" + 50);

                        if (position < nameList.size()) {
                            binding.rclFilter.smoothScrollToPosition(position + 1);
                        }

                        magic = position;

                        addFilterGPU(magic, brightness, contrast, highlight, shadow, satturation, sharpen, bitmapOverlayLight, bitmapOverlayDust, bitmapOverlaySky);

                    }
                });

                binding.rclFilter.setLayoutManager(new LinearLayoutManager(EditImageActivity.this, LinearLayoutManager.HORIZONTAL, false));
                binding.rclFilter.setAdapter(filterAdapter);
                checkFilter = Constant.MAGIC;
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });

    }

    private void setupRclFunctionEdit() {
        listControlEdit = new ArrayList<>();
        ArrayList<Integer> listNumber = new ArrayList<>();
        // Tool entries and the chosen indices both come from Repository. A tap on any tool goes to
        // changeColorEdit.
        listControlEdit = repository.getListControlEdit();
        listNumber = repository.getListControlEditChoose();

        functionEditAdapter = new FunctionEditAdapter(listControlEdit, listNumber, this, new GetPositionListener() {
            @Override
            public void getPostion(int position) {
                changeColorEdit(position);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rclFunctionEdit.setLayoutManager(layoutManager);
        binding.rclFunctionEdit.setAdapter(functionEditAdapter);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void changeColorEdit(int position) {
        // Hides every panel and clears checkBlur and the accept button first, so exactly one
        // tool's panel is visible after the branch below.
        binding.imgOverlayLight.setVisibility(View.VISIBLE);
        binding.lnCropImage.setVisibility(View.GONE);
        binding.lnFilter.setVisibility(View.GONE);
        binding.lnColor.setVisibility(View.GONE);
        binding.lnOverlay.setVisibility(View.GONE);
        binding.lnCustomLight.setVisibility(View.GONE);
        checkBlur = false;
        binding.lnBlur.setVisibility(View.GONE);

        binding.imgRllCrop.setVisibility(View.GONE);
        binding.lnSbFilter.setVisibility(View.GONE);

        // Tool titles are compared with Constant values, so the titles Repository returns must
        // equal those constants for any branch to match.
        currentControl = listControlEdit.get(position).getTitle();
        binding.txtTitleControl.setText(currentControl);
        binding.imgAccept.setVisibility(View.INVISIBLE);

        // Once blur has been accepted, the blur layer stays on screen under every other tool.
        if (!checkShowBlur) {
            binding.imgBlurImage.setVisibility(View.GONE);
        }
        
        

        if (currentControl.equals(Constant.EDIT_CROP)) {
            binding.imgAccept.setVisibility(View.VISIBLE);
            binding.lnCropImage.setVisibility(View.VISIBLE);
            binding.imgRllCrop.setVisibility(View.VISIBLE);
            // The crop view gets the full measured container size and is reloaded from the latest
            // accepted bitmap.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(wR, hR);
            binding.imgRllCrop.setLayoutParams(params);
            binding.imgRllCrop.setImageBitmap(bitmapToCrop);
        } else if (currentControl.equals(Constant.EDIT_FILTER)) {
            binding.lnFilter.setVisibility(View.VISIBLE);
            // Re-attaches the adapter that the thumbnail load created.
            binding.rclFilter.setAdapter(filterAdapter);
            checkFilter = Constant.MAGIC;

        } else if (currentControl.equals(Constant.EDIT_LIGHT)) {
            binding.lnColor.setVisibility(View.VISIBLE);
            // LIGHT sends picks to imgOverlayLight. GRADIENT and COLOR both fall to the else
            // branches and target imgOverlayColor.
            checkColor = Constant.LIGHT;

            colorList.clear();
            // readAllAssetImage returns a new list, so the cleared list is replaced, and the
            // adapter is given the new one.
            colorList = readAllAssetImage(this, "lightleak");
            customColorAdapter.changeList(colorList);

        } else if (currentControl.equals(Constant.EDIT_DUST)) {
            binding.lnOverlay.setVisibility(View.VISIBLE);
            listOverlay.clear();
            listOverlay = readAllAssetImage(this, "dust");
            customOverlayAdapter.changeList(listOverlay);

            // Set after the list is loaded. The "none" button in this panel uses it to choose
            // which blend bitmap to reset.
            checkCustomOverlay = Constant.DUST;

        } else if (currentControl.equals(Constant.EDIT_LOMO)) {
            binding.lnColor.setVisibility(View.VISIBLE);
            checkColor = Constant.GRADIENT;

            colorList.clear();
            colorList = readAllAssetImage(this, "lomo");
            customColorAdapter.changeList(colorList);

        } else if (currentControl.equals(Constant.EDIT_SKY)) {
            binding.lnColor.setVisibility(View.VISIBLE);
            checkColor = Constant.GRADIENT;

            colorList.clear();
            colorList = readAllAssetImage(this, "sky");
            customColorAdapter.changeList(colorList);

        } else if (currentControl.equals(Constant.EDIT_GRADIENT)) {
            binding.lnColor.setVisibility(View.VISIBLE);
            checkColor = Constant.GRADIENT;

            colorList.clear();
            colorList = readAllAssetImage(this, "gradientt");
            customColorAdapter.changeList(colorList);

        } else if (currentControl.equals(Constant.EDIT_COLOR)) {
            binding.lnColor.setVisibility(View.VISIBLE);
            checkColor = Constant.COLOR;

            colorList.clear();
            colorList = readAllAssetImage(this, "color");
            customColorAdapter.changeList(colorList);

        } else if (currentControl.equals(Constant.EDIT_ADJUST)) {
            // The slider keeps its last position. Picking an item in the adjustment list reloads
            // the matching stored value.
            binding.lnCustomLight.setVisibility(View.VISIBLE);


        } else if (currentControl.equals(Constant.EDIT_BLUR)) {
            binding.imgAccept.setVisibility(View.VISIBLE);
            checkBlur = true;

            binding.lnBlur.setVisibility(View.VISIBLE);
            binding.imgBlurImage.setVisibility(View.VISIBLE);

            // Restores the blur controls and the view from the stored fields, so reopening the
            // tool shows the earlier settings.
            binding.blurAreaSeekbar.setProgress(blur);
            binding.imgBlurImage.setBlur(blur);
            binding.sizeSeekbar.setProgress(sizeRadian);
            binding.imgBlurImage.setRadius(sizeRadian);
        }

        // Scrolls to reveal the following tool unless the last one was tapped.
        if (position < listControlEdit.size() - 1) {
            binding.rclFunctionEdit.smoothScrollToPosition(position + 1);
        }
    }

    private void setupRclCrop() {
        radioCropAdapter = new RadioCropAdapter(this, new GetPositionListener() {
            @Override
            public void getPostion(int position) {
                // Positions 1 to 12 lock the crop box to width:height ratios, for example 9:16 for
                // portrait and 16:9 for landscape. Position 0 and any other value clear the ratio
                // for a free crop.
                if (position == 1) {
                    binding.imgRllCrop.setShowCropOverlay(true);
                    binding.imgRllCrop.setAspectRatio(1, 1);
                } else if (position == 2) {
                    binding.imgRllCrop.setShowCropOverlay(true);
                    binding.imgRllCrop.setAspectRatio(1, 2);
                } else if (position == 3) {
                    binding.imgRllCrop.setShowCropOverlay(true);
                    binding.imgRllCrop.setAspectRatio(2, 3);
                } else if (position == 4) {
                    binding.imgRllCrop.setShowCropOverlay(true);
                    binding.imgRllCrop.setAspectRatio(3, 2);
                } else if (position == 5) {
                    binding.imgRllCrop.setShowCropOverlay(true);
                    binding.imgRllCrop.setAspectRatio(3, 4);
                } else if (position == 6) {
                    binding.imgRllCrop.setShowCropOverlay(true);
                    binding.imgRllCrop.setAspectRatio(4, 3);
                } else if (position == 7) {
                    binding.imgRllCrop.setShowCropOverlay(true);
                    binding.imgRllCrop.setAspectRatio(4, 5);
                } else if (position == 8) {
                    binding.imgRllCrop.setShowCropOverlay(true);
                    binding.imgRllCrop.setAspectRatio(5, 4);
                } else if (position == 9) {
                    binding.imgRllCrop.setShowCropOverlay(true);
                    binding.imgRllCrop.setAspectRatio(9, 16);
                } else if (position == 10) {
                    binding.imgRllCrop.setShowCropOverlay(true);
                    binding.imgRllCrop.setAspectRatio(16, 9);
                } else if (position == 11) {
                    binding.imgRllCrop.setShowCropOverlay(true);
                    binding.imgRllCrop.setAspectRatio(10, 16);
                } else if (position == 12) {
                    binding.imgRllCrop.setShowCropOverlay(true);
                    binding.imgRllCrop.setAspectRatio(16, 10);
                } else {
                    binding.imgRllCrop.setShowCropOverlay(true);
                    binding.imgRllCrop.clearAspectRatio();
                }                

                // Scrolls ahead to the next ratio, except after position 12.
                if (position < 12) {
                    binding.rclCropImage.smoothScrollToPosition(position + 1);
                }

            }
        });

        binding.rclCropImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rclCropImage.setAdapter(radioCropAdapter);
    }

    private void setupRclCustomLight() {
        setupData();

        customLightAdapter = new CustomLightAdapter(listTitle, this, listDrawable, new GetPositionListener() {
            @Override
            public void getPostion(int position) {
                // Positions 0 to 5 follow the order in setupData. Each one switches the slider to
                // that adjustment's stored value, so switching does not lose earlier edits.
                if (position == 0) {
                    checkCustomLight = Constant.BRIGHTNESS;
                    binding.sbCustomlight.setProgress(brightness);
                    binding.txtNumberCustomlight.setText("" + brightness);
                } else if (position == 1) {
                    checkCustomLight = Constant.CONTRAST;
                    binding.sbCustomlight.setProgress(contrast);
                    binding.txtNumberCustomlight.setText("" + contrast);
                } else if (position == 2) {
                    checkCustomLight = Constant.HIGHLIGHT;
                    binding.sbCustomlight.setProgress(highlight);
                    binding.txtNumberCustomlight.setText("" + highlight);
                } else if (position == 3) {
                    checkCustomLight = Constant.SHADOWS;
                    binding.sbCustomlight.setProgress(shadow);
                    binding.txtNumberCustomlight.setText("" + shadow);
                } else if (position == 4) {
                    checkCustomLight = Constant.SATURATION;
                    binding.sbCustomlight.setProgress(satturation);
                    binding.txtNumberCustomlight.setText("" + satturation);
                } else if (position == 5) {
                    checkCustomLight = Constant.SHARPEN;
                    binding.sbCustomlight.setProgress(sharpen);
                    binding.txtNumberCustomlight.setText("" + sharpen);
                }

                if (position < 5) {
                    binding.rclCustomlight.smoothScrollToPosition(position + 1);
                }
            }
        });

        binding.rclCustomlight.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rclCustomlight.setAdapter(customLightAdapter);
    }

    private void setupData() {
        // Titles and icons are parallel lists, indexed by the same adapter position that the
        // callback above maps to an adjustment.
        listTitle = new ArrayList<>();
        listDrawable = new ArrayList<>();

        listTitle.add("Brightness");
        listTitle.add("Contrast");
        listTitle.add("Highlight");
        listTitle.add("Shadows");
        listTitle.add("Saturation");
        listTitle.add("Sharpen");

        listDrawable.add(R.drawable.brightness);
        listDrawable.add(R.drawable.contrast);
        listDrawable.add(R.drawable.hightlight);
        listDrawable.add(R.drawable.shadow);
        listDrawable.add(R.drawable.saturation);
        listDrawable.add(R.drawable.sharpent);
    }

    private Bitmap reSizeRelativeLayout(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Caps the longer side at 2000 px. Example: 4000x3000 gives height 2000*3000/4000 = 1500,
        // so 2000x1500.
        if (width > height) {
            if (width > 2000) {
                height = 2000 * height / width;
                width = 2000;
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
            }
        } else {
            if (height > 2000) {
                width = 2000 * width / height;
                height = 2000;
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
            }
        }


        // Starts from the measured container size and shrinks one side so the box has the image's
        // aspect ratio.
        int w = wR, h = hR;

        // fit the image's aspect ratio inside the container
        if ((w * height) - (h * width) >= 0) {
            w = (h * width) / height;
        } else {
            h = (w * height) / width;
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        params.gravity = Gravity.CENTER;

        binding.rllSave.setLayoutParams(params);

        return bitmap;
    }

    private void addFilterGPU(int magic, int brightness, int contrast, int highlight, int shadow, int satturation, int sharpen, Bitmap overLight, Bitmap overDust, Bitmap overSky) {
        // A fresh group is built on every call. The same filter instances are re-added with
        // updated parameters.
        gpuImageFilterGroup = new GPUImageFilterGroup();

        // Examples: brightness 50 gives 0 and 100 gives 0.5. Contrast 30 gives 1.0, and anything
        // below 15 is held at 15/30 = 0.5. Highlight 0 gives 1.0. Saturation 50 gives 1.0. Sharpen
        // 50 gives 0 and 100 gives about 3.85.
        float b = (brightness - 50) / 100f;
        float c = contrast < 15 ? 15 / 30f : contrast / 30f;
        float h = (100 - highlight) / 100f;
        float s = shadow / 100f;
        float saturationValue = satturation / 50f;
        float sharpenValue = (sharpen - 50) / 13f;

        gpuImageBrightnessFilter.setBrightness(b);
        gpuImageContrastFilter.setContrast(c);
        gpuImageHighlightShadowFilter.setHighlights(h);
        gpuImageHighlightShadowFilter.setShadows(s);
        gpuImageSaturationFilter.setSaturation(saturationValue);
        gpuImageSharpenFilter.setSharpness(sharpenValue);

        // The preset must be added first, because the sbFilter listener reads index 0 of the group
        // as that filter.
        gpuImageFilterGroup.addFilter(FilterManager.getInstance().getFilter(magicFilterTypes[magic]));
        gpuImageFilterGroup.addFilter(gpuImageBrightnessFilter);
        gpuImageFilterGroup.addFilter(gpuImageContrastFilter);
        gpuImageFilterGroup.addFilter(gpuImageHighlightShadowFilter);
        gpuImageFilterGroup.addFilter(gpuImageSaturationFilter);
        gpuImageFilterGroup.addFilter(gpuImageSharpenFilter);

        // Each blend filter gets its overlay bitmap, and they are added last so they apply after
        // all the colour adjustments.
        gpuImageScreenBlendFilter.setBitmap(overLight);
        gpuImageScreenBlendFilter1.setBitmap(overDust);
        gpuImageScreenBlendFilter2.setBitmap(overSky);
        gpuImageFilterGroup.addFilter(gpuImageScreenBlendFilter);
        gpuImageFilterGroup.addFilter(gpuImageScreenBlendFilter1);
        gpuImageFilterGroup.addFilter(gpuImageScreenBlendFilter2);


        binding.gpuImage.setFilter(gpuImageFilterGroup);

    }

    /**
     * Builds asset URIs that Glide can load from the app's asset folder. If listing fails, the
     * error is printed and whatever was collected so far is returned.
     */
    private ArrayList<String> readAllAssetImage(Context context, String folder) {
        ArrayList<String> listPath = new ArrayList<>();

        try {
            for (String s : context.getAssets().list(folder)) {
                listPath.add("file:///android_asset/" + folder + File.separator + s);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return listPath;
    }

    private void setupDialog() {
        // Shown by both back paths. Yes sets checkBack and re-enters onBackPressed so that it
        // actually leaves.
        builder = new AlertDialog.Builder(this, R.style.dialogTheme);
        builder.setTitle(getResources().getString(R.string.press_back));
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkBack = true;
                onBackPressed();
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @SuppressLint("WrongThread")
    private String saveImage() {
        // Paints the rllSave hierarchy, at its current on-screen size, into a bitmap, which is
        // then written as a JPEG under external storage.
        Bitmap bitmap = Bitmap.createBitmap(binding.rllSave.getWidth(), binding.rllSave.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        binding.rllSave.draw(canvas);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        return saveImageinFolder(bitmap);
    }

    private Bitmap getBitmapBlur() {
        // Same container snapshot as saveImage, but returned in memory so the save handler can
        // composite it.
        Bitmap bitmap = Bitmap.createBitmap(binding.rllSave.getWidth(), binding.rllSave.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        binding.rllSave.draw(canvas);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        return bitmap;
    }

    private String saveImageinFolder(Bitmap bitmap) {
        // Writes into a PhotoEditor folder at the external storage root, creating it first if
        // needed.
        String StrDirectory = Environment.getExternalStorageDirectory().toString();
        File f = new File(StrDirectory + "/" + "PhotoEditor");

        if (!f.exists()) {
            f.mkdirs();
        }

        // The file name is the current time in milliseconds. An existing file with that name is
        // deleted before writing.
        String name = Calendar.getInstance().getTimeInMillis() + ".jpg";

        File file = new File(f, name);

        if (file.exists()) file.delete();
        try (OutputStream outputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } catch (Exception e) {
            // A write failure is only printed. The path is still returned.
            e.printStackTrace();
        }

        return file.getAbsolutePath();
    }

    public String saveBitmapToLocal(Context context) {
        Bitmap bitmap = Bitmap.createBitmap(binding.rllSave.getWidth(), binding.rllSave.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        binding.rllSave.draw(canvas);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        // Writes into the app cache directory. Returns null if the file cannot be created or
        // written.
        File file = new File(context.getCacheDir(), Calendar.getInstance().getTimeInMillis() + ".jpg");

        try {
            if (!file.exists())
                file.createNewFile();


            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

                fileOutputStream.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return file.getAbsolutePath();
    }

    private void setupDialogSave() {
        dialogSave = new Dialog(this);
        dialogSave.setContentView(R.layout.item_dialog_save);
        dialogSave.setCanceledOnTouchOutside(false);

        // The dialog is 90% of the screen width, for example 972 px on a 1080 px screen. The
        // transparent window background lets the layout's own shape show.
        int width = (int) ((getResources().getDisplayMetrics().widthPixels) * 0.9);
        dialogSave.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogSave.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        txtTitle = dialogSave.findViewById(R.id.txt_title);
        txtNo = dialogSave.findViewById(R.id.txtNo);
        txtYes = dialogSave.findViewById(R.id.txtYes);

        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSave.dismiss();
            }
        });

        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the crop view before the container is drawn.
                binding.imgRllCrop.setVisibility(View.GONE);

                // b is the GPU-filtered image and bb is the container snapshot. b is stretched to
                // bb's size and drawn first, then bb is painted over it.
                Bitmap b = binding.gpuImage.getGPUImage().getBitmapWithFilterApplied();

                Bitmap bb = getBitmapBlur();
                Bitmap bitmap = Bitmap.createBitmap(bb.getWidth(), bb.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(b, new Rect(0, 0, b.getWidth(), b.getHeight()), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
                canvas.drawBitmap(bb, 0, 0, null);

                binding.imgSave.setVisibility(View.VISIBLE);
                binding.imgSave.setImageBitmap(bitmap);

                // Posted so the save runs after imgSave has taken the composite. edit/camera saves
                // to storage and opens InformationActivity; other modes save to the cache and
                // return the path as RESULT_OK.
                binding.imgSave.post(new Runnable() {
                    @Override
                    public void run() {
                        if (keyEdit.equals("edit") || keyEdit.equals("camera")) {
                            String path = saveImage();
                            Intent intent = new Intent(EditImageActivity.this, InformationActivity.class);
                            intent.putExtra("path", path);
                            startActivity(intent);
                        } else {
                            String path = saveBitmapToLocal(EditImageActivity.this);
                            Intent intent = new Intent();
                            intent.putExtra("result", path);
                            setResult(RESULT_OK, intent);
                        }
                        dialogSave.dismiss();
                        finish();
                    }
                });

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // In camera mode the source image is deleted when the activity is destroyed.
        // Uri.parse(...).getPath() turns a file URI or a plain path into a file path.
        if (keyEdit.equals("camera")) {
            File file = new File(Objects.requireNonNull(Uri.parse(path).getPath()));
            if (file.exists()) {
                file.delete();
            }
        }
    }

}
