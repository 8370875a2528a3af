// Small working replacement for the com.filter image-filter library, which no registry serves;
// called members only, written for this project (not copied); it filters on the CPU.
package com.filter.advanced;

import com.filter.base.GPUImageFilter;

import java.util.ArrayList;

/** Applies its filters in the order they were added. */
public class GPUImageFilterGroup extends GPUImageFilter {

    private final ArrayList<GPUImageFilter> filters = new ArrayList<>();

    public void addFilter(GPUImageFilter filter) {
        filters.add(filter);
    }

    public int getSize() {
        return filters.size();
    }

    public GPUImageFilter getFilterWithPosition(int position) {
        return filters.get(position);
    }

    @Override
    public int[] process(int[] p, int w, int h) {
        for (GPUImageFilter f : filters) {
            p = f.process(p, w, h);
        }
        return p;
    }
}
