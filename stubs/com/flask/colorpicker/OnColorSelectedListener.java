/*
 * A small working replacement for the OnColorSelectedListener of the colour-picker library
 * (com.flask.colorpicker), which no registry serves. Called members only; written for this project (not copied).
 */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
