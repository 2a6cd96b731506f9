// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * A dimmed overlay with a bottom panel: a bar (cancel, title, submit) over the wheels. show() adds
 * it to the decor view given to the builder (else the activity's content view); dismiss() removes it.
 */
public abstract class BasePickerView {
    protected final PickerOptions mOptions;
    protected final Context mContext;
    protected final LinearLayout mWheels;
    private final FrameLayout mOverlay;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
        mContext = options.context;
        mOverlay = new FrameLayout(mContext);
        mOverlay.setBackgroundColor(0x60000000);
        mOverlay.setElevation(100);
        mOverlay.setOnClickListener(v -> {
            if (options.cancelable) dismiss();
        });
        LinearLayout panel = new LinearLayout(mContext);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(mContext);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = text(options.textCancel, options.colorCancel, options.textSizeSubmitCancel);
        cancel.setOnClickListener(v -> dismiss());
        bar.addView(cancel);
        TextView title = text(options.textTitle, options.colorTitle, options.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        TextView submit = text(options.textSubmit, options.colorSubmit, options.textSizeSubmitCancel);
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        bar.addView(submit);
        panel.addView(bar, -1, -2);
        mWheels = new LinearLayout(mContext);
        mWheels.setGravity(Gravity.CENTER);
        mWheels.setBackgroundColor(options.bgColorWheel);
        panel.addView(mWheels, -1, -2);
        mOverlay.addView(panel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
    }

    protected TextView text(String text, int color, int sizeSp) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(sizeSp);
        tv.setPadding(36, 24, 36, 24);
        return tv;
    }

    protected abstract void onSubmit(View submit);

    public void show() {
        if (isShowing()) return;
        ViewGroup decor = mOptions.decorView != null ? mOptions.decorView
                : (ViewGroup) ((Activity) mContext).findViewById(android.R.id.content);
        // Added at once, without the entry animation Android-PickerView plays.
        decor.addView(mOverlay, new ViewGroup.LayoutParams(-1, -1));
    }

    public boolean isShowing() {
        return mOverlay.getParent() != null;
    }

    /**
     * Removes the overlay at once; Android-PickerView plays its exit animation before removing the
     * view.
     */
    public void dismiss() {
        if (isShowing()) ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
    }
}
