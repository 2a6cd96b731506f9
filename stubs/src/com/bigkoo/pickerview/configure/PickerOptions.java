// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** What the builders collect for the picker views. Colours are applied as given. */
public class PickerOptions {
    public Context context;
    public ViewGroup decorView;
    public String textTitle = "", textSubmit = "确定", textCancel = "取消";
    public int colorTitle = 0xFF000000, colorSubmit = 0xFF1381F0, colorCancel = 0xFF909090;
    public int bgColorTitle = 0xFFF5F5F5, bgColorWheel = 0xFFFFFFFF;
    public int textSizeTitle = 18, textSizeSubmitCancel = 17;
    public boolean cancelable = true;
    public String[] labels = new String[0];
    // time picker
    public OnTimeSelectListener timeSelectListener;
    public Calendar date, startDate, endDate;
    // options picker
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public boolean[] cyclic = new boolean[3];
    public int[] options = new int[3];
}
