// Small working replacement for the com.filter image-filter library, which no registry serves;
// called members only, written for this project (not copied); it filters on the CPU.
package com.filter.base;

import android.graphics.Bitmap;

/** The plain filter (identity) and the shared pixel helpers of the other filters. */
public class GPUImageFilter {

    /** Returns a new bitmap: the input with this filter applied. */
    public Bitmap apply(Bitmap src) {
        if (src.getConfig() != Bitmap.Config.ARGB_8888) {
            src = src.copy(Bitmap.Config.ARGB_8888, false);
        }
        int w = src.getWidth(), h = src.getHeight();
        int[] p = new int[w * h];
        src.getPixels(p, 0, w, 0, 0, w, h);
        p = process(p, w, h);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(p, 0, w, 0, 0, w, h);
        return out;
    }

    /** Maps the ARGB pixels (row by row, w x h); colour filters change them through color(). */
    public int[] process(int[] p, int w, int h) {
        if (neutral()) {
            return p;
        }
        float[] c = new float[3];
        for (int i = 0; i < p.length; i++) {
            int v = p[i];
            c[0] = (v >> 16 & 255) / 255f;
            c[1] = (v >> 8 & 255) / 255f;
            c[2] = (v & 255) / 255f;
            color(c, i);
            p[i] = v & 0xff000000 | ch(c[0]) << 16 | ch(c[1]) << 8 | ch(c[2]);
        }
        return p;
    }

    /** True when color() would change nothing. */
    protected boolean neutral() {
        return true;
    }

    /** Changes one pixel's r, g, b (0..1); i is its index. */
    protected void color(float[] c, int i) {
    }

    protected static float luma(float[] c) {
        return 0.299f * c[0] + 0.587f * c[1] + 0.114f * c[2];
    }

    protected static int ch(float v) {
        return Math.max(0, Math.min(255, Math.round(v * 255)));
    }

    /** 3x3 convolution of r, g, b with kernel k (9 weights, row by row); edges repeat. */
    protected static int[] convolve(int[] p, int w, int h, float[] k) {
        int[] o = new int[p.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float r = 0, g = 0, b = 0;
                for (int j = 0; j < 9; j++) {
                    int sx = Math.max(0, Math.min(w - 1, x + j % 3 - 1));
                    int sy = Math.max(0, Math.min(h - 1, y + j / 3 - 1));
                    int v = p[sy * w + sx];
                    r += k[j] * (v >> 16 & 255);
                    g += k[j] * (v >> 8 & 255);
                    b += k[j] * (v & 255);
                }
                o[y * w + x] = p[y * w + x] & 0xff000000 | ch(r / 255) << 16 | ch(g / 255) << 8 | ch(b / 255);
            }
        }
        return o;
    }

    /** Moves pixels: each output pixel takes the one source() gives for its offset from the centre (in units of the shorter side). */
    protected int[] remap(int[] p, int w, int h) {
        int[] o = new int[p.length];
        float m = Math.min(w, h), v[] = new float[2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                v[0] = (x + 0.5f - w / 2f) / m;
                v[1] = (y + 0.5f - h / 2f) / m;
                source(v);
                int sx = Math.max(0, Math.min(w - 1, (int) Math.floor(v[0] * m + w / 2f)));
                int sy = Math.max(0, Math.min(h - 1, (int) Math.floor(v[1] * m + h / 2f)));
                o[y * w + x] = p[sy * w + sx];
            }
        }
        return o;
    }

    /** For remap(): turns an output offset into the source offset. */
    protected void source(float[] v) {
    }
}
