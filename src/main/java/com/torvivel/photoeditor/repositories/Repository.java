/*
 * Builds the fixed lists behind the editor's control menus when constructed: edit and collage
 * controls, each an ItemControl pairing a label with an icon, parallel lists of "choose" icons for
 * them, and asset URIs for the color folder. All lists are filled in the constructor and the
 * getters return the same instances, so every caller shares them and any change one makes is seen
 * by all. Each choose list lines up by index with its control list; index 2 of listControlEdit is
 * EDIT_LIGHT with ic_light, and index 2 of listControlEditChoose is ic_light_choose, so adding or
 * reordering an entry must be done in both.
 */
package com.torvivel.photoeditor.repositories;

import android.content.Context;

import com.torvivel.photoeditor.R;
import com.torvivel.photoeditor.models.ItemControl;
import com.torvivel.photoeditor.utils.Constant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Repository {

    private Context context;

    private ArrayList<ItemControl> listControlEdit;

    private ArrayList<ItemControl> listControlCollage;

    private ArrayList<Integer> listControlEditChoose;

    private ArrayList<Integer> listControlCollageChoose;

    private ArrayList<String> listColor;

    public Repository(Context context) {
        // Context must be stored before setupListColor runs, because reading the assets depends on
        // it.
        this.context = context;
        setupListControlEdit();
        setupListControlChoose();
        setupListControlCollage();
        setupListControlCollageChoose();
        setupListColor();
    }

    /**
     * Ten entries, whose order must match setupListControlChoose.
     */
    private void setupListControlEdit() {
        listControlEdit = new ArrayList<>();
        listControlEdit.add(new ItemControl(Constant.EDIT_CROP,R.drawable.ic_crop));
        listControlEdit.add(new ItemControl(Constant.EDIT_FILTER,R.drawable.ic_filter));
        listControlEdit.add(new ItemControl(Constant.EDIT_LIGHT,R.drawable.ic_light));
        listControlEdit.add(new ItemControl(Constant.EDIT_DUST,R.drawable.ic_dust));
        listControlEdit.add(new ItemControl(Constant.EDIT_LOMO,R.drawable.ic_lomo));
        listControlEdit.add(new ItemControl(Constant.EDIT_SKY,R.drawable.ic_sky));
        listControlEdit.add(new ItemControl(Constant.EDIT_GRADIENT,R.drawable.ic_gradient));
        listControlEdit.add(new ItemControl(Constant.EDIT_COLOR,R.drawable.ic_color));
        listControlEdit.add(new ItemControl(Constant.EDIT_ADJUST,R.drawable.ic_adjust));
        listControlEdit.add(new ItemControl(Constant.EDIT_BLUR,R.drawable.ic_blur));
    }

    /**
     * Nine entries with literal labels; "Background" reuses ic_color and pairs with
     * ic_color_choose, the same icons as the edit COLOR control.
     */
    private void setupListControlCollage() {
        listControlCollage = new ArrayList<>();
        listControlCollage.add(new ItemControl("Collage",R.drawable.ic_collage));
        listControlCollage.add(new ItemControl("Edit Image",R.drawable.ic_edit));
        listControlCollage.add(new ItemControl("Change Image",R.drawable.ic_image));
        listControlCollage.add(new ItemControl("Rotate",R.drawable.ic_rotate));
        listControlCollage.add(new ItemControl("Vertical Image",R.drawable.ic_vertical));
        listControlCollage.add(new ItemControl("Horizontal Image",R.drawable.ic_horizontal));
        listControlCollage.add(new ItemControl("Border Collage",R.drawable.ic_border));
        listControlCollage.add(new ItemControl("Corner Image",R.drawable.ic_corner));
        listControlCollage.add(new ItemControl("Background",R.drawable.ic_color));
    }

    private void setupListControlChoose() {
        listControlEditChoose = new ArrayList<>();
        listControlEditChoose.add( R.drawable.ic_crop_choose);
        listControlEditChoose.add( R.drawable.ic_filter_choose);
        listControlEditChoose.add( R.drawable.ic_light_choose);
        listControlEditChoose.add( R.drawable.ic_dust_choose);
        listControlEditChoose.add( R.drawable.ic_lomo_choose);
        listControlEditChoose.add( R.drawable.ic_sky_choose);
        listControlEditChoose.add( R.drawable.ic_gradient_choose);
        listControlEditChoose.add( R.drawable.ic_color_choose);
        listControlEditChoose.add( R.drawable.ic_adjust_choose);
        listControlEditChoose.add( R.drawable.ic_blur_choose);
    }

    private void setupListControlCollageChoose() {
        listControlCollageChoose = new ArrayList<>();
        listControlCollageChoose.add( R.drawable.ic_collage_choose);
        listControlCollageChoose.add( R.drawable.ic_edit_choose);
        listControlCollageChoose.add( R.drawable.ic_image_choose);
        listControlCollageChoose.add( R.drawable.ic_rotate_choose);
        listControlCollageChoose.add( R.drawable.ic_vertical_choose);
        listControlCollageChoose.add( R.drawable.ic_horizontal_choose);
        listControlCollageChoose.add( R.drawable.ic_border_choose);
        listControlCollageChoose.add( R.drawable.ic_corner_choose);
        listControlCollageChoose.add( R.drawable.ic_color_choose);
    }

    private void setupListColor() {
        listColor = new ArrayList<>();
        // The empty list created just above is replaced by the result of the asset scan.
        listColor = readAllAssetImage(context,"color");
    }

    /**
     * Returns the shared list itself, so changes made by a caller persist for all other callers.
     */
    public ArrayList<String> getListColor() {
        return listColor;
    }

    public ArrayList<ItemControl> getListControlEdit() {
        return listControlEdit;
    }

    public ArrayList<ItemControl> getListControlCollage() {
        return listControlCollage;
    }

    public ArrayList<Integer> getListControlEditChoose() {
        return listControlEditChoose;
    }

    public ArrayList<Integer> getListControlCollageChoose() {
        return listControlCollageChoose;
    }

    /**
     * Lists the names in the given asset folder and turns each into a URI. On IOException the
     * trace is printed and whatever was collected so far is returned, so the result may be empty
     * but never null.
     */
    private ArrayList<String> readAllAssetImage(Context context, String file){
        ArrayList<String> arrayList = new ArrayList<>();
        String[] list = new String[0];
        try {
            list = context.getAssets().list(file);
            for (String f : list) {
                arrayList.add("file:///android_asset/" + file + File.separator + f);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return arrayList;
    }
}
