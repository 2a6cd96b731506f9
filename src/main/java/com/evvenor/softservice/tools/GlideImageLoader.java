/*
 * Lets the gallery picker show images through DSImageUtils, with center cropping and the same
 * ServerSetting url mapping as the rest of the app.
 */
package com.evvenor.softservice.tools;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.yancy.gallerypick.inter.ImageLoader;

/**
 * 图片选择器的图片加载
 */
public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, Context context, String path, ImageView imageView, int width, int height) {
        DSImageUtils.loadCenterCrop(context, path, imageView);
    }
}
