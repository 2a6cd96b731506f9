/*
 * Builds a one-line row in code: a gray label TextView on the left, a black value TextView pinned
 * to the right edge, and a one-pixel light gray line along the bottom. Callers fill the two texts
 * through the setters and can hide the line; no XML attributes are read.
 */
package com.evvenor.softservice.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 一行：左边标签，右边内容，下面一条线
 */
public class MultiRelativeLayout extends RelativeLayout {
    /**
     * Left-hand label. It is added with no layout rules, so RelativeLayout places it at the
     * top-left, inside the padding.
     */
    private final TextView mContext;
    private final TextView mIntro;
    private final View mBottomLine;

    public MultiRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Padding is in raw pixels, not dp, so the row's spacing changes with screen density.
        setPadding(30, 24, 30, 24);
        mContext = new TextView(context);
        mContext.setTextColor(Color.GRAY);
        addView(mContext);
        mIntro = new TextView(context);
        mIntro.setTextColor(Color.BLACK);
        LayoutParams introParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        introParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mIntro, introParams);
        mBottomLine = new View(context);
        mBottomLine.setBackgroundColor(0xFFE5E5E5);
        // A height of 1 is one pixel. RelativeLayout lays children out inside its padding, so the
        // line is inset 30 px from each side and sits above the 24 px bottom padding.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mBottomLine, lineParams);
    }

    public void setViewContext(String text) {
        mContext.setText(text);
    }

    public void setViewIntro(String text) {
        mIntro.setText(text);
    }

    public void hideBottomLine() {
        mBottomLine.setVisibility(View.GONE);
    }
}
