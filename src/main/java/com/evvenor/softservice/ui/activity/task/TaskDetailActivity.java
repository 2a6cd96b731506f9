/*
 * Shows one task's details: it reads the task record, its level and an optional name from the
 * launching Intent, fills the header views, and pages three fragments (daily hours, reported
 * hours, subtasks) under a tab strip. onCreate must read the level before initViewPager, because
 * ChildTaskFragment receives the level when it is created. It must also create the fragments
 * before the header code hands the record to the subtask fragment. getHoursList runs last, after
 * the name view is filled, and posts one request. Both hour fragments then get the same returned
 * records.
 */
package com.evvenor.softservice.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.TigerViewPagerAdapter;
import com.evvenor.softservice.base.DSBaseActivity;
import com.evvenor.softservice.bean.task.TaskHourInfo;
import com.evvenor.softservice.bean.task.TitaTaskInfo;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.DSDataUtil;
import com.evvenor.softservice.tools.DensityUtil;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.ZJToastUtil;
import com.evvenor.softservice.tools.okhttp.OkHttpManager;
import com.evvenor.softservice.ui.fragement.task.ChildTaskFragment;
import com.evvenor.softservice.ui.fragement.task.DailyWorkHourFragment;
import com.evvenor.softservice.ui.fragement.task.ProjectInfoFragment;
import com.evvenor.softservice.ui.fragement.task.ReportTimeFragment;
import com.evvenor.softservice.ui.widget.MultiRelativeLayout;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;
import okhttp3.Response;

public class TaskDetailActivity extends DSBaseActivity {
    /**
     * Intent extra keys: TASK_INFO carries a serializable RecordsBean, TASK_LEVEL a level string
     * matched against ChildTaskFragment's LEVEL_ constants, and TASK_NAME an optional name that
     * overrides the level-based choice of title.
     */
    public static final String TASK_INFO = "task_info";
    public static final String TASK_LEVEL = "task_level";
    public static final String TASK_NAME = "task_name";
    private MagicIndicator magic_indicator;
    private ViewPager viewpager;
    private TextView tv_task_name;
    private TextView tv_task_state;
    private TextView tv_time;
    private TextView tv_time_state;
    private TextView tv_task_descript;
    private MultiRelativeLayout rl_yugu_time;
    private MultiRelativeLayout rl_suoshu_project;
    private MultiRelativeLayout rl_fuzeren;
    /**
     * Tab titles, in the same order as the fragment list built in initViewPager; the indicator's
     * title count and the click-to-page index both rely on that match.
     */
    private final List<String> typeStr = new ArrayList<>();
    private DailyWorkHourFragment mDailyWorkHourFragment;
    private ProjectInfoFragment projectInfoFragment;
    private ReportTimeFragment mReportTimeFragment;
    private ChildTaskFragment mChildTaskFragment;
    /**
     * Set only when the TASK_INFO extra is present; getHoursList dereferences it, so it is only
     * called from inside that branch.
     */
    private TitaTaskInfo.ObjBean.RecordsBean mTaskInfo;
    private String mLevel;//任务等级

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusbarColor(getResources().getColor(R.color.main_title_blue));
        setContentView(R.layout.activity_task_detail);
        initTitleView();
        tv_main_title.setText("任务详情");
        typeStr.add("日报工时");
        typeStr.add("报工工时");
        typeStr.add("子任务");
        magic_indicator = findViewById(R.id.magic_indicator);
        viewpager = findViewById(R.id.viewpager);

        Intent intent = getIntent();
        // The level is read before initViewPager so ChildTaskFragment.newInstance receives it;
        // without the extra, mLevel stays null.
        if (intent.hasExtra(TaskDetailActivity.TASK_LEVEL)) {
            mLevel = intent.getStringExtra(TaskDetailActivity.TASK_LEVEL);
        }
        // Creates mChildTaskFragment, which the TASK_INFO branch below calls setTaskInfo on, and
        // sets the adapter that initMagicIndicator binds to.
        initViewPager();

        initMagicIndicator();
        tv_task_name = findViewById(R.id.tv_task_name);
        tv_task_state = findViewById(R.id.tv_task_state);
        tv_time = findViewById(R.id.tv_time);
        tv_time_state = findViewById(R.id.tv_time_state);
        tv_task_descript = findViewById(R.id.tv_task_descript);
        rl_yugu_time = findViewById(R.id.rl_yugu_time);
        rl_yugu_time.setViewContext("预估工时：");
        rl_yugu_time.hideBottomLine();
        rl_suoshu_project = findViewById(R.id.rl_suoshu_project);
        rl_suoshu_project.setViewContext("所属项目：");
        rl_suoshu_project.hideBottomLine();
        rl_fuzeren = findViewById(R.id.rl_fuzeren);
        rl_fuzeren.setViewContext("负责人：");
        rl_fuzeren.hideBottomLine();

        // Without TASK_INFO the header keeps its layout defaults and no hours request is made.
        if (intent.hasExtra(TASK_INFO)) {
            mTaskInfo = (TitaTaskInfo.ObjBean.RecordsBean) intent.getSerializableExtra(TASK_INFO);
            if (intent.hasExtra(TASK_NAME)) {
                tv_task_name.setText(intent.getStringExtra(TASK_NAME));
            } else {
                // The title field is one level above mLevel: LEVEL_TWO shows getFirstleveltask,
                // LEVEL_THREE getTwoleveltask, and so on up to LEVEL_SIX, which shows
                // getFiveleveltask. A null or unmatched level falls back to the first-level name.
                if (ChildTaskFragment.LEVEL_TWO.equals(mLevel)) {
                    tv_task_name.setText(mTaskInfo.getFirstleveltask());
                } else if (ChildTaskFragment.LEVEL_THREE.equals(mLevel)) {
                    tv_task_name.setText(mTaskInfo.getTwoleveltask());
                } else if (ChildTaskFragment.LEVEL_FOUR.equals(mLevel)) {
                    tv_task_name.setText(mTaskInfo.getThreeleveltask());
                } else if (ChildTaskFragment.LEVEL_FIVE.equals(mLevel)) {
                    tv_task_name.setText(mTaskInfo.getFourleveltask());
                } else if (ChildTaskFragment.LEVEL_SIX.equals(mLevel)) {
                    tv_task_name.setText(mTaskInfo.getFiveleveltask());
                } else {
                    tv_task_name.setText(mTaskInfo.getFirstleveltask());
                }
            }
            tv_task_state.setText(mTaskInfo.getTaskstatus());
            // Shown as the start date, the joining character, then the end date, each exactly as
            // the record stores it.
            tv_time.setText(mTaskInfo.getStartdate() + "到" + mTaskInfo.getEnddate());
            rl_yugu_time.setViewIntro(mTaskInfo.getEstimatehours());
            rl_suoshu_project.setViewIntro(mTaskInfo.getProjectname());
            rl_fuzeren.setViewIntro(mTaskInfo.getProjectleader());
            mChildTaskFragment.setTaskInfo(mTaskInfo);

            // From the branches below, a negative count means the end date has passed and a
            // positive one means days remain.
            long dayNum = DSDataUtil.getDayNum(DSDataUtil.getDateTime(), mTaskInfo.getEnddate());
            String timeState = "";
            // A null status is treated the same as a completed one, so the countdown is skipped.
            if (mTaskInfo.getTaskstatus() == null || mTaskInfo.getTaskstatus().contains("已完成")) {
                timeState = String.format("已完成");
            } else {
                // If getDayNum returns -3, the text becomes the overdue phrase with 3 in blue; 5
                // gives the remaining phrase with 5 in blue. A count of exactly 0 matches neither
                // branch, so timeState stays empty and the view shows nothing.
                if (dayNum < 0) {
                    timeState = String.format("已过期<font color=\"#1381F0\">" + Math.abs(dayNum) + "</font>天");
                } else if (dayNum > 0) {
                    timeState = String.format("还剩<font color=\"#1381F0\">" + dayNum + "</font>天");
                }
            }
            // Html.fromHtml turns the font tags into a colored number instead of literal markup.
            tv_time_state.setText(Html.fromHtml(timeState));
            String descriptHtml = String.format("<font color=\"#1381F0\">任务描述：</font>%s", mTaskInfo.getDescriberemarks());
            tv_task_descript.setText(Html.fromHtml(descriptHtml));
            // Must come after the name is set, because getHoursList reads the task name back from
            // tv_task_name.
            getHoursList();
        }
    }


    /**
     * Three fragments go into the pager, in the order of typeStr; the adapter is built from this
     * list, so adding a tab means changing both lists together.
     */
    private void initViewPager() {
        List<Fragment> list = new ArrayList<>();

        mDailyWorkHourFragment = DailyWorkHourFragment.newInstance("", "");
        projectInfoFragment = ProjectInfoFragment.newInstance("",
                "");
        mReportTimeFragment = ReportTimeFragment.newInstance("", "");
        mChildTaskFragment = ChildTaskFragment.newInstance(mLevel, "");

        list.add(mDailyWorkHourFragment);
        list.add(mReportTimeFragment);
        list.add(mChildTaskFragment);

        FragmentManager fm = getSupportFragmentManager();
        TigerViewPagerAdapter adapter = new TigerViewPagerAdapter(fm, list);
        viewpager.setAdapter(adapter);
    }

    /**
     * 根据任务名称、执行人和项目编号获取工时列表
     */
    private void getHoursList() {
        // The JSON body asks for page 1 with a size of 1000; no later page is requested, so the
        // fragments receive at most what that one page returns.
        Map<String, Object> param = new HashMap<>();
        param.put("current", 1);
        param.put("size", 1000);
        String taskName = tv_task_name.getText().toString();
        // Drops the first three characters of the displayed name before encoding it; a name
        // shorter than that is sent whole. projectno is appended without encoding.
        String urlParams = "?taskname=" + URLEncoder.encode(taskName.length() < 3 ? taskName : taskName.substring(3, taskName.length()))
                + "&executor=" + URLEncoder.encode(mTaskInfo.getExecutor()) + "&projectno=" + mTaskInfo.getProjectno();
        // The task name, executor and project number travel as query parameters, while the paging
        // fields go in the JSON body.
        OkHttpManager.getInstance().postJson("http://203.0.113.1:8999/anbao/taskhourinfo/list" + urlParams, param, new CallBackUTF8() {
            @Override
            public void onComplete(String s) {

            }

            @Override
            public void onSuccess(Response response, String result) {
                try {
                    Log.d("getHoursList", "result = " + result);
                    TaskHourInfo taskHourInfo = GsonUtil.GsonToBean(result, TaskHourInfo.class);
                    if (taskHourInfo != null) {
                        // The status is compared as the string "200"; any other status shows the
                        // server message as a toast. A null parse result is ignored; a parse
                        // exception, like a network error, shows a failure toast.
                        if ("200".equals(taskHourInfo.getStatus())) {
                            // Both hour fragments receive the same records list. A null getObj()
                            // would throw here and be caught below, which shows the failure toast.
                            mDailyWorkHourFragment.setList(taskHourInfo.getObj().getRecords());
                            mReportTimeFragment.setList(taskHourInfo.getObj().getRecords());
                        } else {
                            ZJToastUtil.showShort(taskHourInfo.getMsg());

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ZJToastUtil.showShort("获取工时失败");
                }

            }

            @Override
            public void onError(Call call, IOException e) {
                // A transport failure shows the same toast as a parse failure.
                ZJToastUtil.showShort("获取工时失败");
            }
        });
    }

    /**
     * Builds the tab strip: one title per typeStr entry, black when idle and blue when selected,
     * with a blue underline.
     */
    private void initMagicIndicator() {
        magic_indicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);  //是否平分
        // Controls the horizontal point the strip scrolls a selected title toward; with adjust
        // mode on and only three tabs, all titles fit without scrolling.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return typeStr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_title_blue));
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
                // MODE_EXACTLY keeps the underline at this fixed 65dp width instead of stretching
                // it to the title.
                linePagerIndicator.setLineWidth(DensityUtil.dip2px(65));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setYOffset(DensityUtil.dip2px(1));
                linePagerIndicator.setColors(getResources().getColor(R.color.main_title_blue));
                return linePagerIndicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Every title returns the same weight, so adjust mode splits the strip width
                // evenly among the three tabs.
                return 2 / 1f;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Keeps the tab selection and the underline in step with pager swipes; clicks go the other
        // way, through setCurrentItem.
        ViewPagerHelper.bind(magic_indicator, viewpager);

    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }

    }
}
