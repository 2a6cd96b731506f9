/*
 * Shows one business-opportunity record in two swipeable pages, a detail page and a contract page,
 * under a tab strip. The record comes from the launching intent. The same record is handed to both
 * fragments before they go into the `ViewPager`.
 */
package com.evvenor.softservice.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.TigerViewPagerAdapter;
import com.evvenor.softservice.base.DSBaseActivity;
import com.evvenor.softservice.bean.CrmBusioppoInfo;
import com.evvenor.softservice.tools.DSFactory;
import com.evvenor.softservice.ui.fragement.BussinessOpportunityDetailFragment;
import com.evvenor.softservice.ui.fragement.ContractFragment;

import java.util.Arrays;

//商机详情：详情和合同两页
public class BusinessOpportunityActivity extends DSBaseActivity {
    /**
     * Intent extra key whose value must be a serialized `CrmBusioppoInfo.ObjBean.RecordsBean`.
     */
    public static final String BUSIOPPO_INFO = "busioppo_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_opportunity);
        setStatusbarColor(getResources().getColor(R.color.main_title_blue));
        initTitleView();
        tv_main_title.setText("商机详情");
        // The record is null if the extra is missing, and that null is still passed to both
        // fragments.
        CrmBusioppoInfo.ObjBean.RecordsBean record = (CrmBusioppoInfo.ObjBean.RecordsBean) getIntent().getSerializableExtra(BUSIOPPO_INFO);
        // 两页都只在创建视图时读记录，所以先setInfo再交给ViewPager
        BussinessOpportunityDetailFragment detailFragment = BussinessOpportunityDetailFragment.newInstance("", "");
        detailFragment.setInfo(record);
        ContractFragment contractFragment = ContractFragment.newInstance("", "");
        contractFragment.setInfo(record);
        ViewPager viewpager = findViewById(R.id.viewpager);
        // The order of this fragment list decides the page index: 0 is detail and 1 is contract.
        viewpager.setAdapter(new TigerViewPagerAdapter(getSupportFragmentManager(), Arrays.asList(detailFragment, contractFragment)));
        // The title list must match the fragment list in order and length so that each tab selects
        // its own page.
        DSFactory.bindTabs(this, findViewById(R.id.magic_indicator), viewpager, Arrays.asList("商机详情", "合同"));
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }
}
