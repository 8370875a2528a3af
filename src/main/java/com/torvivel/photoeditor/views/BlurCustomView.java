/*
 * Draws two layers each frame. First the cached blurred copy is stretched over the view; then a
 * circle is filled through a BitmapShader of the original bitmap scaled to the same size, so the
 * sharp disc lines up with the blurred picture beneath it. setImageBitmap and setBlur drop the
 * cache and onDraw rebuilds it lazily, while setRadius, showStroke and touches only move or
 * restyle the circle and trigger no new blur. blurCopy shrinks the source and runs three passes of
 * a two-way box blur built from boxBlurRows.
 */
package com.torvivel.photoeditor.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Focus blur: shows its bitmap stretched over the view, blurred everywhere except inside a sharp
 * circle centred where the person last touched (the middle at first).
 */
public class BlurCustomView extends ImageView {

    // the blur works on a copy whose longer side is at most this many pixels
    private static final int WORK_SIZE = 360;

    /**
     * blurred is a cache; null means onDraw must rebuild it from bitmap.
     */
    private Bitmap bitmap, blurred;
    private BitmapShader sharpShader;
    private int blur = 10;
    private int radius = 300;
    /**
     * -1 means there has been no touch yet, and onDraw then uses the view centre. Touches are
     * clamped to 0..width and 0..height, so a negative value only ever means unset.
     */
    private float centerX = -1, centerY = -1;
    private boolean stroke = false;
    private final Paint blurPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Anti-aliased so the edge of the sharp disc is smooth; the shader supplies the colours.
     */
    private final Paint sharpPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final Rect bounds = new Rect();

    public BlurCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        // 2 dp converted to pixels, for example 6 px at density 3.
        strokePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        blurred = null;
        // CLAMP repeats the edge pixels, so any part of the circle beyond the bitmap shows its
        // border colours.
        sharpShader = bm == null ? null : new BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        sharpPaint.setShader(sharpShader);
        invalidate();
    }

    public void setBlur(int n) {
        // Only a changed strength discards the cache; the same value just redraws.
        if (n != blur) {
            blur = n;
            blurred = null;
        }
        invalidate();
    }

    public void setRadius(int r) {
        radius = r;
        invalidate();
    }

    public void showStroke(boolean show) {
        stroke = show;
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            centerX = Math.max(0, Math.min(getWidth(), event.getX()));
            centerY = Math.max(0, Math.min(getHeight(), event.getY()));
            invalidate();
        }
        // Returns true for every action, so the view keeps receiving the MOVE events of the
        // gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // This early return also covers a null shader, because the shader and the bitmap are set
        // together.
        if (bitmap == null || w == 0 || h == 0) {
            return;
        }
        if (blurred == null) {
            // Built here rather than in the setters, so several changes before the next frame cost
            // a single blur.
            blurred = blurCopy(bitmap, blur);
        }
        bounds.set(0, 0, w, h);
        canvas.drawBitmap(blurred, null, bounds, blurPaint);

        float x = centerX < 0 ? w / 2f : centerX, y = centerY < 0 ? h / 2f : centerY;
        // Example: a 1000x500 bitmap in a 500x500 view scales by 0.5 and 1, matching how
        // drawBitmap stretched the blurred copy into bounds.
        matrix.setScale(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        sharpShader.setLocalMatrix(matrix);
        canvas.drawCircle(x, y, radius, sharpPaint);
        if (stroke) {
            canvas.drawCircle(x, y, radius, strokePaint);
        }
    }

    /** A blurred, downscaled copy: three box blurs of radius ~n each way (close to a Gaussian). */
    private static Bitmap blurCopy(Bitmap source, int n) {
        // Example: a 3000x2000 source gives scale 0.12 and a 360x240 copy, and at blur 10 it gets
        // r = 10. A 200x100 source keeps scale 1 and gets r = round(10*200/360) = 6, so the blur
        // is about the same relative to the picture's size.
        float scale = Math.min(1f, WORK_SIZE / (float) Math.max(source.getWidth(), source.getHeight()));
        int w = Math.max(1, Math.round(source.getWidth() * scale));
        int h = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        if (small.getConfig() != Bitmap.Config.ARGB_8888) {
            small = small.copy(Bitmap.Config.ARGB_8888, false);
        }
        // The two buffers alternate: each boxBlurRows call reads one and writes the other,
        // transposed.
        int[] a = new int[w * h], b = new int[w * h];
        small.getPixels(a, 0, w, 0, 0, w, h);
        // r scales with the working copy's longer side and never falls below 1.
        int r = Math.max(1, Math.round(n * Math.max(w, h) / (float) WORK_SIZE));
        for (int i = 0; i < 3; i++) {
            boxBlurRows(a, b, w, h, r);   // rows of a into the columns of b
            boxBlurRows(b, a, h, w, r);   // and back: both directions done
        }
        return Bitmap.createBitmap(a, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Averages each row of in (w x h) over 2r+1 pixels, writing the result transposed into out (h x w). */
    private static void boxBlurRows(int[] in, int[] out, int w, int h, int r) {
        // A sliding-window sum: the window starts at x = 0 with its edges clamped, and each step
        // adds the pixel entering on the right and drops the one leaving on the left. Example with
        // r = 1: the output for x = 0 is (in[0] + in[0] + in[1]) / 3.
        int div = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w, sa = 0, sr = 0, sg = 0, sb = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[row + Math.max(0, Math.min(w - 1, i))];
                // >>> keeps alpha unsigned; with >> an opaque pixel would add a negative value.
                sa += p >>> 24;
                sr += (p >> 16) & 0xff;
                sg += (p >> 8) & 0xff;
                sb += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                // Writing at x*h+y transposes the image, so a second call with w and h swapped
                // blurs the other direction and restores the original orientation.
                out[x * h + y] = (sa / div) << 24 | (sr / div) << 16 | (sg / div) << 8 | sb / div;
                int add = in[row + Math.min(w - 1, x + r + 1)], sub = in[row + Math.max(0, x - r)];
                sa += (add >>> 24) - (sub >>> 24);
                sr += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                sg += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                sb += (add & 0xff) - (sub & 0xff);
            }
        }
    }
}
