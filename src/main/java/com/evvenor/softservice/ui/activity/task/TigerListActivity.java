/*
 * Shows a leaderboard screen with two pages, project profit/loss and personal performance, each
 * handled by a TigerFragment of a different type under a tab strip. Both fragments start on a
 * default period string. The calendar icon in the title bar opens a year/month/week picker, and
 * its choice becomes one period string that is pushed to both fragments at once. The picker is
 * built on first use and reused afterward, so its lists are fixed from that moment.
 */
package com.evvenor.softservice.ui.activity.task;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.TigerViewPagerAdapter;
import com.evvenor.softservice.base.DSBaseActivity;
import com.evvenor.softservice.tools.DSDataUtil;
import com.evvenor.softservice.tools.DensityUtil;
import com.evvenor.softservice.ui.fragement.task.TigerFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TigerListActivity extends DSBaseActivity {
    private MagicIndicator magic_indicator;
    private ViewPager viewpager;
    /**
     * Tab titles: project first, then personal, matching the fragment order in initViewPager.
     */
    private final List<String> typeStr = new ArrayList<>();
    /**
     * Null until the calendar icon is first tapped; showPeriodPickView builds it once and then
     * only reshows it.
     */
    private OptionsPickerView mTimePickerView;
    private TigerFragment mPersonalFragment;
    private TigerFragment mProjectFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusbarColor(getResources().getColor(R.color.main_title_blue));
        setContentView(R.layout.activity_tiger_list);
        initTitleView();
        // Puts the calendar icon on the right title image; tapping it reaches showPeriodPickView
        // through onViewClick.
        img_right.setImageResource(R.drawable.small_rili);
        tv_main_title.setText("龙虎榜");
        magic_indicator = findViewById(R.id.magic_indicator);
        viewpager = findViewById(R.id.viewpager);
        typeStr.add("项目盈亏榜");
        typeStr.add("个人绩效排行榜");
        initViewPager();
        initMagicIndicator();
    }


    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                showPeriodPickView();
                break;
        }

    }

    private void showPeriodPickView() {
        // The lists and picker are built only on the first call; later calls reuse the same
        // instance and keep the last selection because isRestoreItem is true.
        if (mTimePickerView == null) {
            List yueList = new ArrayList<>();
            yueList.add("1");
            yueList.add("2");
            yueList.add("3");
            yueList.add("4");
            yueList.add("5");
            yueList.add("6");
            yueList.add("7");
            yueList.add("8");
            yueList.add("9");
            yueList.add("10");
            yueList.add("11");
            yueList.add("12");
            List zhouList = new ArrayList<>();
            zhouList.add("第一");
            zhouList.add("第二");
            zhouList.add("第三");
            zhouList.add("第四");
            zhouList.add("第五");
            // The year list is computed once, when the picker is built, so it starts from the year
            // current at that time.
            List years = getYearList();
            mTimePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The three indices pick from independent columns. For example (0, 2, 1) gives
                    // the first year (the current one), month 3 and the second week, joined with
                    // the year, month and week characters.
                    String year = (String) years.get(options1);
                    String time = year + "年" + yueList.get(option2) + "月" + zhouList.get(options3) + "周";
                    // Both fragments get the same period string, so the two leaderboards always
                    // show the same period after a choice.
                    mProjectFragment.setYear(time);
                    mPersonalFragment.setYear(time);
                }
            }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                @Override
                public void onOptionsSelectChanged(int i, int i1, int i2) {

                }
            })
                    .setDecorView(findViewById(R.id.rl_memeber_root1))
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .setTitleText("时间选择")
                    .setSubCalSize(18)
                    .setTitleSize(20)
                    .setTitleColor(getResources().getColor(R.color.main_title_blue))
                    .setSubmitColor(getResources().getColor(R.color.main_title_blue))
                    .setCancelColor(getResources().getColor(R.color.color_909090))
                    .setContentTextSize(18)
                    .setLabels("年", "月", "周")
                    .isCenterLabel(false)
                    .setCyclic(false, false, false)
                    .setSelectOptions(0, 0, 0)
                    .setOutSideCancelable(false)
                    .isDialog(false)
                    .isRestoreItem(true)
                    .build();
            // Passes three independent lists, so every month offers the same five week choices.
            mTimePickerView.setNPicker(years, yueList, zhouList);
        }
        // Appears inside the view set with setDecorView, with outside taps not dismissing it.
        mTimePickerView.show();
    }

    /**
     * 获取从当前年份倒序到1900年的年份列表
     *
     * @return 年份列表
     */
    public List<String> getYearList() {
        // Counts down from the current calendar year to 1900 inclusive, so index 0 is the current
        // year; that matches the picker's default selection of 0. The list holds nowYear − 1899
        // entries.
        List<String> result = new ArrayList<String>();
        int nowYear;
        try {
            nowYear = Calendar.getInstance().get(Calendar.YEAR);
            for (int i = nowYear; i >= 1900; i--) {
                result.add(String.valueOf(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void initViewPager() {
        // Both fragments start on the period DSDataUtil.getHanZiDateTime() plus "第一周" until a
        // picker choice replaces it. The list below puts the project fragment first to match
        // typeStr.
        mPersonalFragment = TigerFragment.newInstance(
                TigerFragment.TYPE_PERSONAL_PERFORMANCE,DSDataUtil.getHanZiDateTime()+"第一周");
        mProjectFragment = TigerFragment.newInstance(
                TigerFragment.TYPE_PROJECT_PROFIT_LOSS,DSDataUtil.getHanZiDateTime()+"第一周");
        List<Fragment> list = new ArrayList<>();
        list.add(mProjectFragment);
        list.add(mPersonalFragment);
        FragmentManager fm = getSupportFragmentManager();
        TigerViewPagerAdapter adapter = new TigerViewPagerAdapter(fm, list);

        viewpager.setAdapter(adapter);
    }


    /**
     * Builds the tab strip on the blue title background: white titles, a white 65dp underline set
     * 2dp from the bottom, and equal-width tabs.
     */
    private void initMagicIndicator() {
        magic_indicator.setBackgroundColor(getResources().getColor(R.color.main_title_blue));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);  //是否平分
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // typeStr is final and filled in onCreate before this adapter exists, so the count
                // here is always the two titles.
                return typeStr == null ? 0 : typeStr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                // Idle and selected colors are both white, so the underline, not the text color,
                // marks the current tab.
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                colorTransitionPagerTitleView.setText(typeStr.get(index));
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineWidth(DensityUtil.dip2px(65));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setYOffset(DensityUtil.dip2px(2));
                linePagerIndicator.setColors(getResources().getColor(R.color.white));
                return linePagerIndicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Equal weights let adjust mode split the strip evenly between the two tabs.
                return 2 / 1f;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Ties indicator position to pager swipes; title clicks move the pager directly through
        // setCurrentItem.
        ViewPagerHelper.bind(magic_indicator, viewpager);

    }
}
