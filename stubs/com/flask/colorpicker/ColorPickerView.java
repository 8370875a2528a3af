/*
 * A small working replacement for the ColorPickerView of the colour-picker library (com.flask.colorpicker),
 * which no registry serves. Called members only; written for this project (not copied).
 * Here it is a square grid of colour swatches: one column per hue and a last column of greys, rows from
 * light to dark; density is the number of columns and rows. A tap selects the swatch under the finger.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    /**
     * Only FLOWER is offered in this stub; the library's WHEEL_TYPE also has CIRCLE.
     */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private final int density;
    private final OnColorSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedColor;
    private int selectedCell = -1;

    public ColorPickerView(Context context, int density, int initialColor, OnColorSelectedListener listener) {
        super(context);
        this.density = Math.max(2, density);
        this.selectedColor = initialColor;
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    private int colorAt(int column, int row) {
        if (column == density - 1) {
            int grey = Math.round(255 * (1f - row / (density - 1f)));
            return Color.rgb(grey, grey, grey);
        }
        // Full saturation, lightness falling row by row (HSL given as HSV)
        float lightness = 1f - (row + 1f) / (density + 1f);
        float value = lightness + Math.min(lightness, 1f - lightness);
        float saturation = 2f * (1f - lightness / value);
        return Color.HSVToColor(new float[]{360f * column / (density - 1), saturation, value});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Math.round(288 * getResources().getDisplayMetrics().density)
                : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(side, resolveSize(side, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = (float) getWidth() / density;
        float cellHeight = (float) getHeight() / density;
        float stroke = 3 * getResources().getDisplayMetrics().density;
        for (int row = 0; row < density; row++) {
            for (int column = 0; column < density; column++) {
                float left = column * cellWidth;
                float top = row * cellHeight;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorAt(column, row));
                canvas.drawRect(left, top, left + cellWidth, top + cellHeight, paint);
                if (row * density + column == selectedCell) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(stroke);
                    paint.setColor(row < density / 2 ? Color.BLACK : Color.WHITE);
                    canvas.drawRect(left + stroke / 2, top + stroke / 2,
                            left + cellWidth - stroke / 2, top + cellHeight - stroke / 2, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int column = (int) (event.getX() * density / getWidth());
            int row = (int) (event.getY() * density / getHeight());
            if (column >= 0 && column < density && row >= 0 && row < density) {
                selectedCell = row * density + column;
                selectedColor = colorAt(column, row);
                invalidate();
                if (listener != null) {
                    listener.onColorSelected(selectedColor);
                }
            }
        }
        return true;
    }
}
