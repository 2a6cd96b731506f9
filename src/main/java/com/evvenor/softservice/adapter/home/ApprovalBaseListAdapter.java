/*
 * Lists pending approvals as title, applicant with apply time, and an amount line that is hidden
 * when the amount is null.
 */
package com.evvenor.softservice.adapter.home;

import android.content.Context;

import com.evvenor.softservice.adapter.BaseListAdapter;
import com.evvenor.softservice.bean.home.ApprovalDataInfo;

import java.util.List;

/**
 * 待审批列表
 */
public class ApprovalBaseListAdapter extends BaseListAdapter<ApprovalDataInfo.ObjBean.RecordsBean> {

    public ApprovalBaseListAdapter(Context context, int type) {
        super(context);
    }

    public void setmList(List<ApprovalDataInfo.ObjBean.RecordsBean> list) {
        setList(list);
    }

    @Override
    protected void onBind(ViewHolder holder, ApprovalDataInfo.ObjBean.RecordsBean item, int position) {
        // Only the amount line can be hidden. A null applicant or apply time prints as "null".
        holder.setTexts(item.getTitle(), "申请人：" + item.getApplicant() + "  " + item.getApplytime(),
                item.getAmount() == null ? null : "金额：" + item.getAmount());
    }
}
