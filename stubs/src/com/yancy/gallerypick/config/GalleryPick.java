// Stand-in for GalleryPick (com.yancy.gallerypick): only the members this app calls.
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Environment;

import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * open(): a list dialog of the .jpg/.jpeg/.png files in the public Pictures folder.
 * openCamera(): stands in for the camera by writing a small new JPEG into the app's external
 * Pictures dir. Either way: onStart, then onSuccess([path]) / onCancel / onError, then onFinish.
 */
public class GalleryPick {
    private static final GalleryPick sInstance = new GalleryPick();
    private GalleryConfig mConfig;

    public static GalleryPick getInstance() {
        return sInstance;
    }

    public GalleryPick setGalleryConfig(GalleryConfig config) {
        mConfig = config;
        return this;
    }

    public void open(Activity activity) {
        IHandlerCallBack cb = mConfig.getIHandlerCallBack();
        cb.onStart();
        // Only the top level of the public Pictures folder is listed; GalleryPick queries the
        // device's MediaStore images instead.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles(
                (dir, name) -> name.toLowerCase().matches(".*\\.(jpg|jpeg|png)"));
        if (files == null || files.length == 0) {
            cb.onError();
            cb.onFinish();
            return;
        }
        Arrays.sort(files);
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) names[i] = files[i].getName();
        new AlertDialog.Builder(activity)
                .setTitle("选择图片")
                .setItems(names, (d, which) -> {
                    cb.onSuccess(new ArrayList<>(Collections.singletonList(files[which].getAbsolutePath())));
                    cb.onFinish();
                })
                .setNegativeButton("取消", (d, which) -> d.cancel())
                .setOnCancelListener(d -> {
                    cb.onCancel();
                    cb.onFinish();
                })
                .show();
    }

    public void openCamera(Activity activity) {
        IHandlerCallBack cb = mConfig.getIHandlerCallBack();
        cb.onStart();
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF1381F0);
        try {
            File file = File.createTempFile("IMG_", ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            cb.onSuccess(new ArrayList<>(Collections.singletonList(file.getAbsolutePath())));
        } catch (IOException e) {
            cb.onError();
        }
        cb.onFinish();
    }
}
