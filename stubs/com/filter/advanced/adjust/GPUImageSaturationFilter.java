// Small working replacement for the com.filter image-filter library, which no registry serves;
// called members only, written for this project (not copied); it filters on the CPU.
package com.filter.advanced.adjust;

import com.filter.base.GPUImageFilter;

/** Saturation 0..2: 1 none, 0 grey, above 1 stronger colours. */
public class GPUImageSaturationFilter extends GPUImageFilter {

    private float saturation = 1;

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    protected boolean neutral() {
        return saturation == 1;
    }

    @Override
    protected void color(float[] c, int i) {
        float l = luma(c);
        for (int k = 0; k < 3; k++) {
            c[k] = l + (c[k] - l) * saturation;
        }
    }
}
