// Small working replacement for the com.filter image-filter library, which no registry serves;
// called members only, written for this project (not copied); it filters on the CPU.
package com.filter.advanced.glitch;

import com.filter.base.GPUImageFilter;

/** Embosses: edges lit from the top left, flat areas keep their colour. */
public class GPUImageEmbossFilter extends GPUImageFilter {

    @Override
    public int[] process(int[] p, int w, int h) {
        return convolve(p, w, h, new float[]{-2, -1, 0, -1, 1, 1, 0, 1, 2});
    }
}
