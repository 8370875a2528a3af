// Small working replacement for the com.filter image-filter library, which no registry serves;
// called members only, written for this project (not copied); it filters on the CPU.
package com.filter.advanced;

import android.graphics.Bitmap;

import com.filter.base.GPUImageFilter;

/** Screen-blends an overlay, stretched over the photo: 1 - (1 - photo)(1 - overlay x its alpha). */
public class GPUImageScreenBlendFilter extends GPUImageFilter {

    private int[] over;
    private int ow, oh, w, h;
    private boolean transparent = true;

    public void setBitmap(Bitmap bitmap) {
        ow = bitmap.getWidth();
        oh = bitmap.getHeight();
        over = new int[ow * oh];
        bitmap.getPixels(over, 0, ow, 0, 0, ow, oh);
        transparent = true;
        for (int v : over) {
            transparent &= v >>> 24 == 0;
        }
    }

    @Override
    public int[] process(int[] p, int w, int h) {
        this.w = w;
        this.h = h;
        return super.process(p, w, h);
    }

    @Override
    protected boolean neutral() {
        return transparent;
    }

    @Override
    protected void color(float[] c, int i) {
        int v = over[(i / w) * oh / h * ow + (i % w) * ow / w];
        float a = (v >>> 24) / 255f / 255f;
        c[0] = 1 - (1 - c[0]) * (1 - (v >> 16 & 255) * a);
        c[1] = 1 - (1 - c[1]) * (1 - (v >> 8 & 255) * a);
        c[2] = 1 - (1 - c[2]) * (1 - (v & 255) * a);
    }
}
