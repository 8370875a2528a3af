package com.torvivel.photoeditor.utils;

import android.graphics.RectF;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The collage layouts: for each photo count, eight different arrangements of that many areas
 * that together fill the view.
 * <p>
 * Each arrangement splits the view into strips (rows, or columns) and each strip into cells.
 * The candidates are tried in a fixed order (strip patterns x rows/columns, then with one end strip
 * made two or three times as big) and the distinct ones are numbered.
 */
public class PuzzleUtils {

    /**
     * Layout number {@code theme} (0..7) of {@code pieceCount} areas. {@code type} is the kind of
     * layout; only straight layouts exist here, so it is not used.
     */
    public static PuzzleLayout getPuzzleLayout(int type, int pieceCount, int theme) {
        int n = Math.max(1, pieceCount);
        List<int[]> patterns = patterns(n);
        Set<String> seen = new HashSet<>();
        List<RectF> last = null;
        for (int weight = 0; weight < 5; weight++) {
            for (int[] pattern : patterns) {
                for (int rows = 1; rows >= 0; rows--) {
                    List<RectF> areas = build(pattern, rows == 1, weights(pattern.length, weight));
                    if (seen.add(key(areas))) {
                        last = areas;
                        if (seen.size() > theme) {
                            return new PuzzleLayout(areas);
                        }
                    }
                }
            }
        }
        return new PuzzleLayout(last);
    }

    /** How many cells each strip holds: balanced grids, one piece on its own strip, one strip of all. */
    private static List<int[]> patterns(int n) {
        int grid = Math.max(1, Math.round((float) Math.sqrt(n)));
        List<int[]> list = new ArrayList<>();
        int[] a = spread(n, grid);
        int[] b = spread(n, grid + 1);
        int[] c = new int[0];
        if (n > 2) {
            int[] rest = spread(n - 1, Math.max(1, Math.round((float) Math.sqrt(n - 1))));
            c = new int[rest.length + 1];
            c[0] = 1;
            System.arraycopy(rest, 0, c, 1, rest.length);
        }
        for (int[] p : new int[][]{a, b, c}) {
            if (p.length > 0) {
                list.add(p);
                list.add(reverse(p));
            }
        }
        list.add(new int[]{n});
        return list;
    }

    /** n cells over k strips, the later strips taking the remainder. */
    private static int[] spread(int n, int k) {
        k = Math.min(k, n);
        int[] counts = new int[k];
        for (int i = 0; i < k; i++) {
            counts[i] = n / k + (i >= k - n % k ? 1 : 0);
        }
        return counts;
    }

    private static int[] reverse(int[] p) {
        int[] r = new int[p.length];
        for (int i = 0; i < p.length; i++) {
            r[i] = p[p.length - 1 - i];
        }
        return r;
    }

    /** Strip sizes: 0 all equal, 1/2 first/last twice as big, 3/4 first/last three times. */
    private static float[] weights(int strips, int variant) {
        float[] w = new float[strips];
        Arrays.fill(w, 1);
        if (variant > 0) {
            w[variant % 2 == 1 ? 0 : strips - 1] = variant < 3 ? 2 : 3;
        }
        return w;
    }

    private static List<RectF> build(int[] pattern, boolean rows, float[] weights) {
        float total = 0;
        for (float w : weights) {
            total += w;
        }
        List<RectF> areas = new ArrayList<>();
        float start = 0;
        for (int i = 0; i < pattern.length; i++) {
            float end = start + weights[i] / total;
            if (i == pattern.length - 1) {
                end = 1;
            }
            for (int j = 0; j < pattern[i]; j++) {
                float from = (float) j / pattern[i];
                float to = (float) (j + 1) / pattern[i];
                areas.add(rows ? new RectF(from, start, to, end) : new RectF(start, from, end, to));
            }
            start = end;
        }
        return areas;
    }

    private static String key(List<RectF> areas) {
        List<String> parts = new ArrayList<>();
        for (RectF r : areas) {
            parts.add(Math.round(r.left * 1000) + "," + Math.round(r.top * 1000) + ","
                    + Math.round(r.right * 1000) + "," + Math.round(r.bottom * 1000));
        }
        Collections.sort(parts);
        return parts.toString();
    }
}
