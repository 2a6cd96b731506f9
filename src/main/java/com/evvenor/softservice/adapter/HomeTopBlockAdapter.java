/*
 * Supplies the five home-screen entry blocks and maps each block position to the Activity it
 * opens.
 */
package com.evvenor.softservice.adapter;

import android.content.Context;
import android.content.Intent;

import com.evvenor.softservice.ui.activity.NoticeMessageActivity;
import com.evvenor.softservice.ui.activity.RecordListActivity;
import com.evvenor.softservice.ui.activity.home.ApprovalCenterActivity;
import com.evvenor.softservice.ui.activity.task.TigerListActivity;

/**
 * 首页顶部入口
 */
public class HomeTopBlockAdapter extends BlockAdapter {

    public HomeTopBlockAdapter(Context context) {
        super(context, "审批中心", "龙虎榜", "通知公告", "商机", "警情");
    }

    @Override
    protected Intent getIntent(int position) {
        // Positions follow the title order in the constructor: 0 opens the approval center, 1
        // opens TigerListActivity and 2 opens the notices.
        switch (position) {
            case 0:
                return new Intent(mContext, ApprovalCenterActivity.class);
            case 1:
                return new Intent(mContext, TigerListActivity.class);
            case 2:
                return new Intent(mContext, NoticeMessageActivity.class);
            default:
                // Positions 3 and 4 share RecordListActivity and differ only in TYPE_INFO: 3
                // passes TYPE_BUSINESS_OPPORTUNITY, while 4 and any higher index pass TYPE_POLICE.
                return new Intent(mContext, RecordListActivity.class).putExtra(RecordListActivity.TYPE_INFO,
                        position == 3 ? RecordListActivity.TYPE_BUSINESS_OPPORTUNITY : RecordListActivity.TYPE_POLICE);
        }
    }
}
