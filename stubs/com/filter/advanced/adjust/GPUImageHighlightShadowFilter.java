// Small working replacement for the com.filter image-filter library, which no registry serves;
// called members only, written for this project (not copied); it filters on the CPU.
package com.filter.advanced.adjust;

import com.filter.base.GPUImageFilter;

/** Highlights 0..1 (1 none, lower darkens the bright tones); shadows 0..1 (0 none, higher lifts the dark tones). */
public class GPUImageHighlightShadowFilter extends GPUImageFilter {

    private float highlights = 1, shadows;

    public void setHighlights(float highlights) {
        this.highlights = highlights;
    }

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }

    @Override
    protected boolean neutral() {
        return highlights == 1 && shadows == 0;
    }

    @Override
    protected void color(float[] c, int i) {
        float l = luma(c);
        if (l <= 0) {
            return;
        }
        float n = l + 1.5f * l * (1 - l) * (shadows * (1 - l) - (1 - highlights) * l);
        for (int k = 0; k < 3; k++) {
            c[k] *= n / l;
        }
    }
}
