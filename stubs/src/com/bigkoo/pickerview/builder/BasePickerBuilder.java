// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;

/** Setters both builders share; B is the concrete builder. */
@SuppressWarnings("unchecked")
public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {
    protected final PickerOptions mOptions = new PickerOptions();

    BasePickerBuilder(Context context) {
        mOptions.context = context;
    }

    public B setDecorView(ViewGroup decorView) {
        mOptions.decorView = decorView;
        return (B) this;
    }

    public B setTitleText(String text) {
        mOptions.textTitle = text;
        return (B) this;
    }

    public B setSubmitText(String text) {
        mOptions.textSubmit = text;
        return (B) this;
    }

    public B setCancelText(String text) {
        mOptions.textCancel = text;
        return (B) this;
    }

    public B setTitleColor(int color) {
        mOptions.colorTitle = color;
        return (B) this;
    }

    public B setSubmitColor(int color) {
        mOptions.colorSubmit = color;
        return (B) this;
    }

    public B setCancelColor(int color) {
        mOptions.colorCancel = color;
        return (B) this;
    }

    public B setTitleSize(int size) {
        mOptions.textSizeTitle = size;
        return (B) this;
    }

    /**
     * Ignored in this stub; Android-PickerView uses it for the wheel text size.
     */
    public B setContentTextSize(int size) {
        return (B) this;
    }

    public B setOutSideCancelable(boolean cancelable) {
        mOptions.cancelable = cancelable;
        return (B) this;
    }

    public B isCenterLabel(boolean centerLabel) {
        return (B) this;
    }

    /**
     * Ignored here; Android-PickerView shows the picker in a dialog when true.
     */
    public B isDialog(boolean dialog) {
        return (B) this;
    }
}
