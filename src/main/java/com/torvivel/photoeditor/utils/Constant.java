/*
 * Shared string keys with no behaviour: ten capitalised EDIT_ titles naming the editor's controls,
 * and twelve lower-case keys in two groups of six.
 */
package com.torvivel.photoeditor.utils;

/**
 * The control titles of the editor and the keys its panels switch on.
 */
public class Constant {
    /**
     * Values are compared as exact strings, so case matters: "Crop" and "crop" would be different
     * keys.
     */
    public static final String EDIT_CROP = "Crop";
    public static final String EDIT_FILTER = "Filter";
    public static final String EDIT_LIGHT = "Light";
    public static final String EDIT_DUST = "Dust";
    public static final String EDIT_LOMO = "Lomo";
    public static final String EDIT_SKY = "Sky";
    public static final String EDIT_GRADIENT = "Gradient";
    public static final String EDIT_COLOR = "Color";
    public static final String EDIT_ADJUST = "Adjust";
    public static final String EDIT_BLUR = "Blur";

    /**
     * These lower-case values differ in case from the titles above, so none of them equals a
     * title; for example, "light" is not "Light".
     */
    public static final String BRIGHTNESS = "brightness";
    public static final String CONTRAST = "contrast";
    public static final String HIGHLIGHT = "highlight";
    public static final String SHADOWS = "shadows";
    public static final String SATURATION = "saturation";
    public static final String SHARPEN = "sharpen";

    public static final String MAGIC = "magic";
    public static final String LIGHT = "light";
    public static final String DUST = "dust";
    public static final String SKY = "sky";
    public static final String GRADIENT = "gradient";
    public static final String COLOR = "color";
}
