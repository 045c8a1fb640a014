package com.garvevo.utils;

import android.content.Context;

import java.io.File;

public class FileWriteUtils {

    /**
     * The app's private files folder, ending with the separator so file names can be appended.
     */
    public static String getFileDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator;
    }
}
