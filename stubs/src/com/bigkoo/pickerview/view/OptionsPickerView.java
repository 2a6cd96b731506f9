// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/** One framework NumberPicker per non-empty list of setNPicker, each followed by its label. */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] mPickers = new NumberPicker[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        mWheels.removeAllViews();
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            mPickers[i] = null;
            if (lists[i] == null || lists[i].isEmpty()) continue;
            String[] values = new String[lists[i].size()];
            // Items are shown with String.valueOf here; Android-PickerView first uses
            // getPickerViewText for items that implement its IPickerViewData.
            for (int j = 0; j < values.length; j++) values[j] = String.valueOf(lists[i].get(j));
            NumberPicker np = mPickers[i] = new NumberPicker(mContext);
            np.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            np.setMinValue(0);
            np.setMaxValue(values.length - 1);
            np.setDisplayedValues(values);
            np.setWrapSelectorWheel(mOptions.cyclic[i]);
            np.setValue(mOptions.options[i]);
            np.setOnValueChangedListener((p, oldVal, newVal) -> {
                if (mOptions.optionsSelectChangeListener != null)
                    mOptions.optionsSelectChangeListener.onOptionsSelectChanged(value(0), value(1), value(2));
            });
            mWheels.addView(np);
            if (i < mOptions.labels.length) mWheels.addView(text(mOptions.labels[i], 0xFF333333, 16));
        }
    }

    private int value(int i) {
        return mPickers[i] == null ? 0 : mPickers[i].getValue();
    }

    @Override
    protected void onSubmit(View submit) {
        if (mOptions.optionsSelectListener != null)
            mOptions.optionsSelectListener.onOptionsSelect(value(0), value(1), value(2), submit);
    }
}
