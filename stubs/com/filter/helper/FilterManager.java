// Small working replacement for the com.filter image-filter library, which no registry serves;
// called members only, written for this project (not copied); it filters on the CPU.
package com.filter.helper;

import android.content.Context;

import com.filter.advanced.JSToneCurved;
import com.filter.base.GPUImageFilter;

/** Makes the filter of each MagicFilterType. */
public class FilterManager {

    private static FilterManager instance;

    // r, g, b outputs at the inputs 0, 64, 128, 191, 255, for each type after NONE
    private static final int[][][] CURVES = {
            {{0, 74, 148, 212, 255}, {0, 66, 132, 196, 255}, {0, 54, 112, 176, 232}},
            {{0, 54, 112, 176, 232}, {0, 64, 130, 194, 255}, {12, 78, 148, 210, 255}},
            {{34, 88, 146, 200, 238}, {22, 74, 130, 186, 224}, {44, 78, 116, 160, 198}},
            {{48, 90, 138, 190, 228}, {48, 90, 138, 190, 228}, {52, 94, 140, 190, 224}},
            {{0, 36, 128, 220, 255}, {0, 36, 128, 220, 255}, {0, 36, 128, 220, 255}},
            {{0, 96, 166, 218, 255}, {0, 92, 162, 216, 255}, {0, 88, 158, 214, 255}},
            {{16, 96, 168, 226, 255}, {0, 60, 122, 184, 238}, {0, 40, 96, 150, 204}},
    };

    public MagicFilterType[] types = MagicFilterType.values();

    public static void init(Context context) {
        if (instance == null) {
            instance = new FilterManager();
        }
    }

    public static FilterManager getInstance() {
        return instance;
    }

    /** A new filter for the type: plain for the first, a tone curve for the others. */
    public GPUImageFilter getFilter(MagicFilterType type) {
        int i = type.ordinal();
        return i == 0 ? new GPUImageFilter() : new JSToneCurved(CURVES[i - 1]);
    }
}
