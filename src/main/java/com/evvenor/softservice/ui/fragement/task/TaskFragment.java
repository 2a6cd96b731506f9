/*
 * Hosts three pages in a ViewPager with tabs: projects, today's plan and delayed tasks. The two
 * plan fragments are kept in fields so the date picker can send the chosen day to both.
 * mCurrentIndex holds a requested page until the pager exists.
 */
package com.evvenor.softservice.ui.fragement.task;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.TigerViewPagerAdapter;
import com.evvenor.softservice.base.BaseLazyLoadFragment;
import com.evvenor.softservice.tools.DSFactory;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

/**
 * 任务：项目、今日计划、延期任务三页，右上角选日期
 */
public class TaskFragment extends BaseLazyLoadFragment {
    private ViewPager viewpager;
    /**
     * Defaults to 0, the projects page.
     */
    private int mCurrentIndex;
    private TodayPlanFragment mTodayPlanFragment;
    private ExtensionPlanFragment mExtensionPlanFragment;

    public static TaskFragment newInstance(String param1, String param2) {
        return withArgs(new TaskFragment(), param1, param2);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initView() {
        mTodayPlanFragment = TodayPlanFragment.newInstance("", "");
        mExtensionPlanFragment = ExtensionPlanFragment.newInstance("", "");
        viewpager = findViewById(R.id.viewpager);
        // A limit of 2 keeps both neighbours of any page alive, so none of the three pages is
        // destroyed while swiping.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(new TigerViewPagerAdapter(getChildFragmentManager(),
                Arrays.asList(ProjectInfoFragment.newInstance("", ""), mTodayPlanFragment, mExtensionPlanFragment)));
        DSFactory.bindTabs(getActivity(), findViewById(R.id.magic_indicator), viewpager, Arrays.asList("项目", "今日计划", "延期任务"));
        viewpager.setCurrentItem(mCurrentIndex);
        findViewById(R.id.iv_date).setOnClickListener(v -> new TimePickerBuilder(getActivity(), (date, view) -> {
            // The day is formatted as a four-digit year, two-digit month and two-digit day joined
            // by hyphens.
            String day = new SimpleDateFormat("yyyy-MM-dd").format(date);
            mTodayPlanFragment.onChangeDate(day);
            // Both plan pages get the same day; the project page is not told.
            mExtensionPlanFragment.onChangeDate(day);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择日期")
                .setSubmitText("确认")
                .setCancelText("取消")
                .setDate(Calendar.getInstance())
                .build().show());
    }

    /** 可在界面创建前调用，先保存，initView时切换 */
    public void setCurrentIndex(int index) {
        mCurrentIndex = index;
        if (viewpager != null) {
            viewpager.setCurrentItem(index);
        }
    }
}
