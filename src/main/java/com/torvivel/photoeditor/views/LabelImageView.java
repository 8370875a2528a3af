package com.torvivel.photoeditor.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image button that writes its content description, in white, across the middle of its image:
 * the word for a button that would otherwise show by its image alone.
 */
public class LabelImageView extends AppCompatImageView {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 sp is converted to pixels once, so the label follows the user's font scale.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics());
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        // Without a content description the view draws only its image.
        if (word == null) {
            return;
        }
        // the word shrinks to fit a narrow button
        textPaint.setTextSize(textSize);
        float width = textPaint.measureText(word.toString());
        // Example: a word 100 px wide on an 80 px button gets room 72, so the size becomes 12 sp ×
        // 0.72.
        float room = getWidth() * 0.9f;
        if (width > room) {
            textPaint.setTextSize(textSize * room / width);
        }
        // ascent is negative, so this centres the glyphs vertically. Example: height 100, ascent
        // -20, descent 5 gives baseline (100 + 20 - 5) / 2 = 57.5.
        canvas.drawText(word.toString(), getWidth() / 2f,
                (getHeight() - textPaint.ascent() - textPaint.descent()) / 2f, textPaint);
    }
}
