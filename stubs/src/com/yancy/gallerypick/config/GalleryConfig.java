// Stand-in for GalleryPick (com.yancy.gallerypick): only the members this app calls.
package com.yancy.gallerypick.config;

import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yancy.gallerypick.inter.ImageLoader;

import java.util.List;

/** Only the callback matters here: one picture is picked by name, never cropped, so no image is loaded. */
public class GalleryConfig {
    private final IHandlerCallBack mHandlerCallBack;

    private GalleryConfig(Builder builder) {
        mHandlerCallBack = builder.mHandlerCallBack;
    }

    public IHandlerCallBack getIHandlerCallBack() {
        return mHandlerCallBack;
    }

    public static class Builder {
        private IHandlerCallBack mHandlerCallBack;

        public Builder imageLoader(ImageLoader imageLoader) {
            return this;
        }

        public Builder iHandlerCallBack(IHandlerCallBack callBack) {
            mHandlerCallBack = callBack;
            return this;
        }

        public Builder provider(String provider) {
            return this;
        }

        public Builder pathList(List<String> pathList) {
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            return this;
        }

        public Builder multiSelect(boolean multiSelect, int maxSize) {
            return this;
        }

        public Builder maxSize(int maxSize) {
            return this;
        }

        public Builder crop(boolean crop) {
            return this;
        }

        public Builder crop(boolean crop, float aspectRatioX, float aspectRatioY, int maxWidth, int maxHeight) {
            return this;
        }

        public Builder isShowCamera(boolean isShowCamera) {
            return this;
        }

        /**
         * Ignored in this stub; in GalleryPick it sets where camera photos are saved, while
         * openCamera here always writes to the app's external Pictures dir.
         */
        public Builder filePath(String filePath) {
            return this;
        }

        public GalleryConfig build() {
            return new GalleryConfig(this);
        }
    }
}
