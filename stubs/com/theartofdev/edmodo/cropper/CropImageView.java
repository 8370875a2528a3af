/*
 * A small working replacement for the CropImageView of the Android-Image-Cropper library
 * (com.theartofdev.edmodo.cropper), which no registry serves (its served successor needs a newer
 * androidx than this build compiles). Called members only; written for this project (not copied).
 * It shows the image fitted into the view with a crop window over it; the window can be moved by
 * dragging inside it and resized by dragging a corner (keeping the ratio when one is set).
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A plain View that draws the bitmap, dim overlay and frame itself, whereas the library's
 * CropImageView is a FrameLayout holding a separate image view and crop overlay view.
 */
public class CropImageView extends View {

    private static final int NONE = -2, MOVE = -1;

    private Bitmap bitmap;
    private final RectF window = new RectF();   // in the bitmap's pixels
    private final RectF image = new RectF(), frame = new RectF();   // in view pixels
    private int ratioX, ratioY;                  // 0 = free
    private boolean showOverlay = true;
    private int drag = NONE;                     // MOVE, or the corner 0..3 (TL, TR, BR, BL)
    private float lastX, lastY;
    private final float density;
    private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        dimPaint.setColor(0x99000000);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetWindow();
    }

    public void setShowCropOverlay(boolean show) {
        showOverlay = show;
        invalidate();
    }

    public void setAspectRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
        resetWindow();
    }

    public void clearAspectRatio() {
        ratioX = 0;
        ratioY = 0;
        resetWindow();
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int w = Math.max(1, Math.min(bitmap.getWidth(), Math.round(window.width())));
        int h = Math.max(1, Math.min(bitmap.getHeight(), Math.round(window.height())));
        int x = Math.max(0, Math.min(bitmap.getWidth() - w, Math.round(window.left)));
        int y = Math.max(0, Math.min(bitmap.getHeight() - h, Math.round(window.top)));
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    /** The largest centred window of the ratio, or the whole image when free. */
    private void resetWindow() {
        if (bitmap != null) {
            float bw = bitmap.getWidth(), bh = bitmap.getHeight(), w = bw, h = bh;
            if (ratioX > 0 && ratioY > 0) {
                if (bw * ratioY > bh * ratioX) {
                    w = bh * ratioX / ratioY;
                } else {
                    h = bw * ratioY / ratioX;
                }
            }
            // With a free ratio the window covers the whole bitmap, unlike the library, which
            // insets its first crop window by a padding ratio (a tenth per side by default).
            window.set((bw - w) / 2, (bh - h) / 2, (bw + w) / 2, (bh + h) / 2);
        }
        invalidate();
    }

    /** Fits the image centre-inside the view; returns the scale from bitmap to view pixels. */
    private float layoutImage() {
        float s = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float left = (getWidth() - bitmap.getWidth() * s) / 2, top = (getHeight() - bitmap.getHeight() * s) / 2;
        image.set(left, top, left + bitmap.getWidth() * s, top + bitmap.getHeight() * s);
        frame.set(left + window.left * s, top + window.top * s, left + window.right * s, top + window.bottom * s);
        return s;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        layoutImage();
        canvas.drawBitmap(bitmap, null, image, imagePaint);
        if (!showOverlay) {
            return;
        }
        canvas.drawRect(image.left, image.top, image.right, frame.top, dimPaint);
        canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, dimPaint);
        canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, dimPaint);
        canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, dimPaint);
        // Only the window's outline is drawn here, while the library also draws corner handles and
        // guidelines.
        canvas.drawRect(frame, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || !showOverlay || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float s = layoutImage(), x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float slop = 24 * density;
                drag = NONE;
                for (int c = 0; c < 4; c++) {
                    float cx = c == 0 || c == 3 ? frame.left : frame.right;
                    float cy = c < 2 ? frame.top : frame.bottom;
                    if (Math.abs(x - cx) < slop && Math.abs(y - cy) < slop) {
                        drag = c;
                        break;
                    }
                }
                if (drag == NONE && frame.contains(x, y)) {
                    drag = MOVE;
                }
                lastX = x;
                lastY = y;
                return drag != NONE;
            case MotionEvent.ACTION_MOVE:
                if (drag == MOVE) {
                    float dx = Math.max(-window.left, Math.min(bitmap.getWidth() - window.right, (x - lastX) / s));
                    float dy = Math.max(-window.top, Math.min(bitmap.getHeight() - window.bottom, (y - lastY) / s));
                    window.offset(dx, dy);
                } else if (drag != NONE) {
                    resize((x - image.left) / s, (y - image.top) / s, 32 * density / s);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drag = NONE;
                return true;
            default:
                return true;
        }
    }

    /** Moves the dragged corner to (px, py) in bitmap pixels; the opposite corner stays. */
    private void resize(float px, float py, float minSize) {
        boolean left = drag == 0 || drag == 3, top = drag < 2;
        float ax = left ? window.right : window.left, ay = top ? window.bottom : window.top;
        float maxW = left ? ax : bitmap.getWidth() - ax, maxH = top ? ay : bitmap.getHeight() - ay;
        float min = Math.min(minSize, Math.min(maxW, maxH));
        float w = Math.min(maxW, Math.max(min, left ? ax - px : px - ax));
        float h = Math.min(maxH, Math.max(min, top ? ay - py : py - ay));
        if (ratioX > 0 && ratioY > 0) {
            h = w * ratioY / ratioX;
            if (h > maxH) {
                h = maxH;
                w = h * ratioX / ratioY;
            }
        }
        window.set(left ? ax - w : ax, top ? ay - h : ay, left ? ax : ax + w, top ? ay : ay + h);
    }
}
