/*
 * Shows one training item in two swipeable pages, files and checklist, under a tab strip. The item
 * from the intent names the title and is given to both page fragments before they are attached.
 */
package com.evvenor.softservice.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.TigerViewPagerAdapter;
import com.evvenor.softservice.base.DSBaseActivity;
import com.evvenor.softservice.bean.learn.TrainInfo;
import com.evvenor.softservice.tools.DSFactory;
import com.evvenor.softservice.ui.fragement.learn.TrainCheckFragment;
import com.evvenor.softservice.ui.fragement.learn.TrainFileFragment;

import java.util.Arrays;

/**
 * 培训详情：资料、检查单两页
 */
public class TrainDetailActivity extends DSBaseActivity {
    /**
     * Intent extra key for a serialized `TrainInfo.ObjBean.RecordsBean`.
     */
    public static final String TRAIN_INFO = "train_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusbarColor(getResources().getColor(R.color.main_title_blue));
        setContentView(R.layout.activity_train_detail);
        initTitleView();
        TrainInfo.ObjBean.RecordsBean info = (TrainInfo.ObjBean.RecordsBean) getIntent().getSerializableExtra(TRAIN_INFO);
        // Falls back to the fixed title when there is no item or it has no name.
        tv_main_title.setText(info != null && info.getTrainname() != null ? info.getTrainname() : "培训详情");
        TrainFileFragment fileFragment = TrainFileFragment.newInstance("", "");
        // The item may be null here, and it is passed on unchanged to both fragments.
        fileFragment.setTrainInfo(info);
        TrainCheckFragment checkFragment = TrainCheckFragment.newInstance("", "");
        checkFragment.setTrainInfo(info);
        ViewPager viewpager = findViewById(R.id.viewpager);
        // The fragment order gives page 0 as files and page 1 as checklist, matching the tab
        // titles below.
        viewpager.setAdapter(new TigerViewPagerAdapter(getSupportFragmentManager(), Arrays.asList(fileFragment, checkFragment)));
        DSFactory.bindTabs(this, findViewById(R.id.magic_indicator), viewpager, Arrays.asList("资料", "检查单"));
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }
}
