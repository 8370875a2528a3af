// Small working replacement for the com.filter image-filter library, which no registry serves;
// called members only, written for this project (not copied); it filters on the CPU.
package com.filter.advanced;

import com.filter.base.GPUImageFilter;

/** A tone curve per channel (r, g, b), blended with the unchanged photo by its strength. */
public class JSToneCurved extends GPUImageFilter {

    private final float[][] lut = new float[3][256];
    private float strength = 1;

    /** curve: for r, g, b the output at inputs spread evenly over 0..255 (at least 2 points each). */
    public JSToneCurved(int[][] curve) {
        for (int k = 0; k < 3; k++) {
            int n = curve[k].length - 1;
            for (int x = 0; x < 256; x++) {
                float t = x * n / 255f;
                int j = Math.min((int) t, n - 1);
                lut[k][x] = (curve[k][j] + (t - j) * (curve[k][j + 1] - curve[k][j])) / 255f;
            }
        }
    }

    /** Strength in percent: 100 is the curve as defined, 50 half of it, 150 beyond it. */
    public void setProgress(int progress) {
        strength = progress / 100f;
    }

    @Override
    protected boolean neutral() {
        return strength == 0;
    }

    @Override
    protected void color(float[] c, int i) {
        for (int k = 0; k < 3; k++) {
            c[k] += strength * (lut[k][Math.round(c[k] * 255)] - c[k]);
        }
    }
}
