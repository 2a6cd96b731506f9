// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** A framework DatePicker (spinners) limited to setRangDate, starting at setDate. */
public class TimePickerView extends BasePickerView {
    private final DatePicker mDatePicker;

    public TimePickerView(PickerOptions options) {
        super(options);
        // A framework DatePicker stands in for the library's own wheel views, so in this stub only
        // year, month and day can be picked.
        mDatePicker = new DatePicker(mContext, null, 0, android.R.style.Widget_DatePicker);
        mDatePicker.setCalendarViewShown(false);
        if (options.startDate != null) mDatePicker.setMinDate(options.startDate.getTimeInMillis());
        if (options.endDate != null) mDatePicker.setMaxDate(options.endDate.getTimeInMillis());
        Calendar d = options.date != null ? options.date : Calendar.getInstance();
        mDatePicker.updateDate(d.get(Calendar.YEAR), d.get(Calendar.MONTH), d.get(Calendar.DAY_OF_MONTH));
        mWheels.addView(mDatePicker);
    }

    @Override
    protected void onSubmit(View submit) {
        if (mOptions.timeSelectListener != null) mOptions.timeSelectListener.onTimeSelect(new GregorianCalendar(
                mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth()).getTime(), submit);
    }
}
