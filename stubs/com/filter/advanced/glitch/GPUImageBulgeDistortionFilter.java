// Small working replacement for the com.filter image-filter library, which no registry serves;
// called members only, written for this project (not copied); it filters on the CPU.
package com.filter.advanced.glitch;

import com.filter.base.GPUImageFilter;

/** Bulges the centre out: the circle of radius 0.3 of the shorter side is magnified, most at the centre. */
public class GPUImageBulgeDistortionFilter extends GPUImageFilter {

    @Override
    public int[] process(int[] p, int w, int h) {
        return remap(p, w, h);
    }

    @Override
    protected void source(float[] v) {
        float d = (float) Math.hypot(v[0], v[1]);
        if (d < 0.3f) {
            float f = 1 - (0.3f - d) / 0.3f * 0.5f;
            v[0] *= f * f;
            v[1] *= f * f;
        }
    }
}
