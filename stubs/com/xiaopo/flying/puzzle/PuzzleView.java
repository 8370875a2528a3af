/*
 * A small working replacement for the PuzzleView of the puzzle library (com.xiaopo.flying.puzzle),
 * which no registry serves. Called members only; written for this project (not copied).
 * Draws each piece centre-cropped into its area of the layout (inset by the piece padding, with
 * rounded corners) over the view's background colour; a tap selects a piece, which is outlined and
 * which rotate, the flips and replace act on.
 */
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {

    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);
    }

    private final List<PuzzlePiece> pieces = new ArrayList<>();
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PuzzleLayout puzzleLayout;
    private OnPieceSelectedListener onPieceSelectedListener;
    private boolean touchEnable = true;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private int handleBarColor;
    private int animateDuration;
    private float piecePadding;
    private float pieceRadian;
    private int selected = -1;
    private int downIndex = -1;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.BLACK);
    }

    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
        pieces.clear();
        selected = -1;
        invalidate();
    }

    /** Adds a photo to the next free area; photos beyond the layout's area count are ignored. */
    public void addPiece(Bitmap bitmap) {
        if (puzzleLayout != null && pieces.size() < puzzleLayout.getAreaCount()) {
            pieces.add(new PuzzlePiece(bitmap, null));
            invalidate();
        }
    }

    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            addPiece(bitmap);
        }
    }

    /** Puts a new photo in the selected piece, upright and unflipped. */
    public void replace(Bitmap bitmap, String path) {
        if (selected >= 0) {
            PuzzlePiece piece = pieces.get(selected);
            piece.bitmap = bitmap;
            piece.path = path;
            piece.turn.reset();
            invalidate();
        }
    }

    public void rotate(float degrees) {
        if (selected >= 0) {
            pieces.get(selected).turn.postRotate(degrees);
            invalidate();
        }
    }

    public void flipHorizontally() {
        if (selected >= 0) {
            pieces.get(selected).turn.postScale(-1, 1);
            invalidate();
        }
    }

    public void flipVertically() {
        if (selected >= 0) {
            pieces.get(selected).turn.postScale(1, -1);
            invalidate();
        }
    }

    /** The selected piece's index, -1 when none is selected. */
    public int getItemChoose() {
        return selected;
    }

    public void hidePiece() {
        selected = -1;
        invalidate();
    }

    /** Readies the view to be drawn into an image: no selection outline. */
    public void save() {
        hidePiece();
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
    }

    public void setSelectedLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setHandleBarColor(int handleBarColor) {
        this.handleBarColor = handleBarColor;
    }

    public void setAnimateDuration(int animateDuration) {
        this.animateDuration = animateDuration;
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        this.onPieceSelectedListener = listener;
    }

    public void setPiecePadding(float padding) {
        this.piecePadding = padding;
        invalidate();
    }

    public void setPieceRadian(float radian) {
        this.pieceRadian = radian;
        invalidate();
    }

    public float getPieceRadian() {
        return pieceRadian;
    }

    /** Area of piece {@code index} in view pixels, inset by the padding. */
    private RectF areaRect(int index) {
        RectF area = puzzleLayout.getArea(index);
        int w = getWidth();
        int h = getHeight();
        return new RectF(area.left * w + piecePadding, area.top * h + piecePadding,
                area.right * w - piecePadding, area.bottom * h - piecePadding);
    }

    private int pieceAt(float x, float y) {
        for (int i = 0; i < pieces.size(); i++) {
            if (areaRect(i).contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < pieces.size(); i++) {
            RectF rect = areaRect(i);
            if (rect.width() <= 0 || rect.height() <= 0) {
                continue;
            }
            Bitmap bitmap = pieces.get(i).bitmap;
            // Centre crop: turn the photo about its centre, scale it to cover the area, centre it there
            Matrix matrix = new Matrix();
            matrix.setTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
            matrix.postConcat(pieces.get(i).turn);
            RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(bounds);
            float scale = Math.max(rect.width() / bounds.width(), rect.height() / bounds.height());
            matrix.postScale(scale, scale);
            matrix.postTranslate(rect.centerX(), rect.centerY());
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(matrix);
            piecePaint.setShader(shader);
            canvas.drawRoundRect(rect, pieceRadian, pieceRadian, piecePaint);
            if (i == selected) {
                canvas.drawRoundRect(rect, pieceRadian, pieceRadian, linePaint);
            }
        }
        piecePaint.setShader(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || puzzleLayout == null) {
            return super.onTouchEvent(event);
        }
        int index = pieceAt(event.getX(), event.getY());
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downIndex = index;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && index >= 0 && index == downIndex) {
            selected = index;
            invalidate();
            if (onPieceSelectedListener != null) {
                onPieceSelectedListener.onPieceSelected(pieces.get(index), index);
            }
        }
        return true;
    }
}
