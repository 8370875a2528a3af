/*
 * A small working replacement for the PuzzlePiece of the puzzle library (com.xiaopo.flying.puzzle),
 * which no registry serves. Called members only; written for this project (not copied).
 * A piece is a photo placed in one area of a PuzzleView, with its rotation and flips.
 */
package com.xiaopo.flying.puzzle;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class PuzzlePiece {

    Bitmap bitmap;
    String path;
    /** Rotations and flips, applied about the photo's centre. */
    final Matrix turn = new Matrix();

    PuzzlePiece(Bitmap bitmap, String path) {
        this.bitmap = bitmap;
        this.path = path;
    }
}
