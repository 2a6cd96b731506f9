// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** A row of title views sharing the width by their weights, with the indicator drawn over it. */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final LinearLayout mTitles;
    private IPagerIndicator mIndicator;
    private int mSelected;

    public CommonNavigator(Context context) {
        super(context);
        mTitles = new LinearLayout(context);
        addView(mTitles, -1, -1);
    }

    /** The titles always share the width (adjust mode). */
    public void setAdjustMode(boolean adjustMode) {
    }

    /**
     * Ignored here; MagicIndicator uses it to position the selected title when the bar scrolls.
     */
    public void setScrollPivotX(float scrollPivotX) {
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        Context c = getContext();
        removeAllViews();
        mTitles.removeAllViews();
        addView(mTitles, -1, -1);
        for (int i = 0; i < adapter.getCount(); i++) {
            mTitles.addView((View) adapter.getTitleView(c, i),
                    new LinearLayout.LayoutParams(0, -1, adapter.getTitleWeight(c, i)));
        }
        mIndicator = adapter.getIndicator(c);
        if (mIndicator instanceof View) addView((View) mIndicator, -1, -1);
        onPageSelected(mSelected);
    }

    @Override
    public void onPageSelected(int position) {
        mSelected = position;
        int n = mTitles.getChildCount();
        for (int i = 0; i < n; i++) {
            IPagerTitleView t = (IPagerTitleView) mTitles.getChildAt(i);
            if (i == position) t.onSelected(i, n);
            else t.onDeselected(i, n);
        }
        // Here the indicator only moves on selection; MagicIndicator's indicators also follow the
        // pager's scroll offset.
        if (mIndicator != null && position < n) mIndicator.onSelected(mTitles.getChildAt(position));
    }
}
