// Small working replacement for the com.filter image-filter library, which no registry serves;
// called members only, written for this project (not copied); it filters on the CPU.
package com.filter.advanced.adjust;

import com.filter.base.GPUImageFilter;

/** Sharpness about -3.8..3.8: 0 none, above 0 sharpens, below 0 softens (towards the neighbours' mean). */
public class GPUImageSharpenFilter extends GPUImageFilter {

    private float sharpness;

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    public int[] process(int[] p, int w, int h) {
        if (sharpness == 0) {
            return p;
        }
        float t = sharpness > 0 ? sharpness : Math.max(sharpness / 4.75f, -0.8f), e = -t / 4;
        return convolve(p, w, h, new float[]{0, e, 0, e, 1 + t, e, 0, e, 0});
    }
}
