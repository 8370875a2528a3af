// Small working replacement for the com.filter image-filter library, which no registry serves;
// called members only, written for this project (not copied); it filters on the CPU.
package com.filter.advanced.adjust;

import com.filter.base.GPUImageFilter;

/** Adds the brightness (-0.5..0.5, 0 none) to each channel. */
public class GPUImageBrightnessFilter extends GPUImageFilter {

    private float brightness;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected boolean neutral() {
        return brightness == 0;
    }

    @Override
    protected void color(float[] c, int i) {
        for (int k = 0; k < 3; k++) {
            c[k] += brightness;
        }
    }
}
