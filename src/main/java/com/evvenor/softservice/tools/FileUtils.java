/*
 * Creates the softservice folder, with any missing parents, at the root of external storage when
 * it does not exist yet.
 */
package com.evvenor.softservice.tools;

import android.os.Environment;

import java.io.File;

public class FileUtils {
    /** 外部存储上的应用目录 */
    public static void createFiles() {
        File dir = new File(Environment.getExternalStorageDirectory(), "softservice");
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
