package com.torvivel.photoeditor.filter;

import android.app.Application;

/**
 * The application: holds the size of the photo being edited and counts the edits opened.
 */
public class MyApplication extends Application {
    public static int imgWidth;
    public static int imgHeight;
    public static int countAction;

    public static void addCountAction() {
        countAction++;
    }
}
