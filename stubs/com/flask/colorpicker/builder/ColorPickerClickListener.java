/*
 * A small working replacement for the ColorPickerClickListener of the colour-picker library
 * (com.flask.colorpicker), which no registry serves. Called members only; written for this project (not copied).
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
