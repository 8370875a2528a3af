package com.torvivel.photoeditor.models;

/**
 * One control of the edit and collage screens: its title and icon.
 */
public class ItemControl {
    private String title;
    private int icon;

    public ItemControl(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
