/*
 * A small builder for Android system alert dialogs. It passes each setting to an inner
 * `AlertDialog.Builder` and returns itself so calls can be chained.
 */
package com.evvenor.softservice.ui.Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 提示对话框
 */
public class Dialog_Model {
    /**
     * Each setter forwards one value to `mBuilder` and returns this builder. `create()` builds the
     * dialog but does not show it, so the caller must call `show()` on the result.
     */
    public static class Builder {
        /**
         * Holds every setting until `create()` is called; it is bound to the context passed to the
         * constructor.
         */
        private final AlertDialog.Builder mBuilder;

        public Builder(Context context) {
            mBuilder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            mBuilder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            mBuilder.setMessage(message);
            return this;
        }

        /**
         * Sets whether the back key or a tap outside can dismiss the dialog.
         */
        public Builder setCannel(boolean cancelable) {
            mBuilder.setCancelable(cancelable);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mBuilder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mBuilder.setPositiveButton(text, listener);
            return this;
        }

        /**
         * A new `AlertDialog` is built from the settings collected so far.
         */
        public AlertDialog create() {
            return mBuilder.create();
        }
    }
}
