/*
 * A small working replacement for the PuzzleLayout of the puzzle library (com.xiaopo.flying.puzzle),
 * which no registry serves. Called members only; written for this project (not copied).
 * A layout is a list of areas, each a rectangle in fractions (0..1) of the view's width and height.
 */
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class PuzzleLayout {

    private final List<RectF> areas;

    public PuzzleLayout(List<RectF> areas) {
        this.areas = new ArrayList<>(areas);
    }

    public int getAreaCount() {
        return areas.size();
    }

    RectF getArea(int index) {
        return areas.get(index);
    }
}
