// Small working replacement for the com.filter image-filter library, which no registry serves;
// called members only, written for this project (not copied); it filters on the CPU.
package com.filter.helper;

/** The editor's filters: NONE leaves the photo unchanged, each other one is a tone curve (see FilterManager). */
public enum MagicFilterType {
    NONE, WARM, COOL, VINTAGE, FADE, CONTRAST, BRIGHT, SUNSET
}
