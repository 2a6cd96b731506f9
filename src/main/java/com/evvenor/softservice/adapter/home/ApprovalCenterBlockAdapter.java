/*
 * Offers the five approval categories as blocks. Tapping one opens ApprovalBaseActivity with the
 * matching type code.
 */
package com.evvenor.softservice.adapter.home;

import android.content.Context;
import android.content.Intent;

import com.evvenor.softservice.adapter.BlockAdapter;
import com.evvenor.softservice.ui.activity.home.ApprovalBaseActivity;

/**
 * 审批中心的五个审批类型
 */
public class ApprovalCenterBlockAdapter extends BlockAdapter {
    /**
     * Indexed by block position, so this order must match the titles in the constructor; e.g.
     * position 2, "物品申领", sends TYPE_WUPIN_SHENLING.
     */
    private static final int[] TYPES = {ApprovalBaseActivity.TYPE_JIEKUAN, ApprovalBaseActivity.TYPE_TRAIN,
            ApprovalBaseActivity.TYPE_WUPIN_SHENLING, ApprovalBaseActivity.TYPE_WAI_CHU, ApprovalBaseActivity.TYPE_YONG_ZHANG};

    public ApprovalCenterBlockAdapter(Context context) {
        super(context, "借款", "培训", "物品申领", "外出", "用章");
    }

    @Override
    protected Intent getIntent(int position) {
        return new Intent(mContext, ApprovalBaseActivity.class).putExtra(ApprovalBaseActivity.TYPE_INFO, TYPES[position]);
    }
}
