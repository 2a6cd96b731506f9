/*
 * Shows the approval center screen, a titled page whose RecyclerView lays out the blocks from
 * ApprovalCenterBlockAdapter in a four-column grid. The adapter is created with this activity as
 * its only argument and set on the list once in onCreate. onViewClick passes each click to the
 * base class first, then closes the screen when the back image is pressed.
 */
package com.evvenor.softservice.ui.activity.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.home.ApprovalCenterBlockAdapter;
import com.evvenor.softservice.base.DSBaseActivity;

/**
 * 审批中心
 */
public class ApprovalCenterActivity extends DSBaseActivity {
    //区块状态列表
    private RecyclerView recycler_view;
    private ApprovalCenterBlockAdapter mApprovalCenterBlockAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_center);
        setStatusbarColor(getResources().getColor(R.color.main_title_blue));

        initTitleView();
        tv_main_title.setText("审批中心");

        recycler_view = findViewById(R.id.recycler_view);
        // The span count of 4 sets how many blocks fit in each row of the grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4);
        recycler_view.setLayoutManager(gridLayoutManager);

        /**
         * 审批列表区块详情适配器
         */
        mApprovalCenterBlockAdapter = new ApprovalCenterBlockAdapter(this);
        recycler_view.setAdapter(mApprovalCenterBlockAdapter);
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
        }
    }
}
