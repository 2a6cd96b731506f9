/*
 * Builds shared UI pieces: a StatusLayoutManager around a content view, a plain loading Dialog,
 * and a tab bar that ties a MagicIndicator to a ViewPager. In bindTabs, the adapter makes one
 * title view per entry in titles, and each title click calls setCurrentItem with its own index.
 * ViewPagerHelper.bind then forwards page scroll events back to the indicator, so the title colors
 * and the line follow swipes as well as clicks.
 */
package com.evvenor.softservice.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evvenor.softservice.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class DSFactory {
    /** 内容外的加载中、空数据、出错页面，重试点击交给listener */
    public static StatusLayoutManager getStatusLayoutManager(View contentLayout, OnStatusChildClickListener listener) {
        return new StatusLayoutManager(contentLayout, listener);
    }

    /** 加载中对话框 */
    public static Dialog getLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        TextView textView = new TextView(context);
        textView.setText("加载中...");
        // Padding is in raw pixels, not dp, so the box looks smaller on denser screens.
        textView.setPadding(60, 40, 60, 40);
        dialog.setContentView(textView);
        return dialog;
    }

    /**
     * 标签栏：标题平分宽度，点击标题切换页面，选中的标题蓝色、下面有线
     */
    public static void bindTabs(Context context, MagicIndicator indicator, final ViewPager viewPager, final List<String> titles) {
        indicator.setBackgroundColor(context.getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the titles evenly over the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from titles on each call, so it must match the ViewPager's page
                // count for clicks and swipes to line up.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This title view blends between the normal and selected colors as the page
                // scrolls, instead of switching at once.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(context.getResources().getColor(R.color.black));
                titleView.setSelectedColor(context.getResources().getColor(R.color.main_title_blue));
                titleView.setText(titles.get(index));
                // Size is in sp, as with any TextView.
                titleView.setTextSize(15);
                // index is captured per view, so each title switches to its own page.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at this fixed 65dp width, converted to pixels,
                // whatever the title length.
                linePagerIndicator.setLineWidth(DensityUtil.dip2px(65));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(context.getResources().getColor(R.color.main_title_blue));
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Without this binding, swiping pages would not move the indicator; only title clicks
        // would be linked.
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
