// Small working replacement for the com.filter image-filter library, which no registry serves;
// called members only, written for this project (not copied); it filters on the CPU.
package com.filter.advanced.glitch;

import com.filter.base.GPUImageFilter;

/** Swirls the circle (half the shorter side) about the centre, most at the centre. */
public class GPUImageSwirlFilter extends GPUImageFilter {

    @Override
    public int[] process(int[] p, int w, int h) {
        return remap(p, w, h);
    }

    @Override
    protected void source(float[] v) {
        float d = (float) Math.hypot(v[0], v[1]);
        if (d < 0.5f) {
            double a = Math.pow((0.5f - d) / 0.5f, 2) * 4, x = v[0];
            v[0] = (float) (x * Math.cos(a) - v[1] * Math.sin(a));
            v[1] = (float) (x * Math.sin(a) + v[1] * Math.cos(a));
        }
    }
}
