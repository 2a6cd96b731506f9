/*
 * Loads images into ImageViews with Glide after passing each url through ServerSetting.map. Using
 * the application context ties each request to the app's lifecycle rather than the screen's, so
 * the request is not cancelled when the activity stops.
 */
package com.evvenor.softservice.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.evvenor.softservice.tools.okhttp.ServerSetting;

public class DSImageUtils {
    public static void loadCenterCrop(Context context, String url, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(ServerSetting.map(url)).centerCrop().into(imageView);
    }

    public static void loadCenterCropDefault(Context context, String url, ImageView imageView, int defaultResId) {
        // The same drawable serves as the placeholder while loading and as the fallback when
        // loading fails.
        Drawable defaultDrawable = ContextCompat.getDrawable(context, defaultResId);
        Glide.with(context.getApplicationContext()).load(ServerSetting.map(url)).centerCrop()
                .placeholder(defaultDrawable).error(defaultDrawable).into(imageView);
    }

    public static void loadFitCenter(Context context, String url, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(ServerSetting.map(url)).fitCenter().into(imageView);
    }
}
