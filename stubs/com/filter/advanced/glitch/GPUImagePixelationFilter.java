// Small working replacement for the com.filter image-filter library, which no registry serves;
// called members only, written for this project (not copied); it filters on the CPU.
package com.filter.advanced.glitch;

import com.filter.base.GPUImageFilter;

/** Pixelates: square blocks (1/25 of the shorter side) take their centre's colour. */
public class GPUImagePixelationFilter extends GPUImageFilter {

    @Override
    public int[] process(int[] p, int w, int h) {
        int s = Math.max(2, Math.min(w, h) / 25);
        int[] o = new int[p.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sx = Math.min(w - 1, x / s * s + s / 2), sy = Math.min(h - 1, y / s * s + s / 2);
                o[y * w + x] = p[sy * w + sx];
            }
        }
        return o;
    }
}
