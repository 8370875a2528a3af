// Small working replacement for the com.filter image-filter library, which no registry serves;
// called members only, written for this project (not copied); it filters on the CPU.
package com.filter.advanced.adjust;

import com.filter.base.GPUImageFilter;

/** Scales each channel's distance from mid grey by the contrast (1 none). */
public class GPUImageContrastFilter extends GPUImageFilter {

    private float contrast = 1;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected boolean neutral() {
        return contrast == 1;
    }

    @Override
    protected void color(float[] c, int i) {
        for (int k = 0; k < 3; k++) {
            c[k] = (c[k] - 0.5f) * contrast + 0.5f;
        }
    }
}
