/*
 * Shows contract records in the three-line row: title, customer with its prefix, and amount plus
 * signing date. The values are concatenated as they are, so a null field prints "null".
 */
package com.evvenor.softservice.adapter;

import android.content.Context;

import com.evvenor.softservice.bean.task.CrmProject;

/**
 * 合同列表
 */
public class ContractListAdapter extends BaseListAdapter<CrmProject.ObjBean.RecordsBean> {

    public ContractListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBind(ViewHolder holder, CrmProject.ObjBean.RecordsBean item, int position) {
        holder.setTexts(item.getContracttitle(), "客户：" + item.getCustomer(),
                "金额：" + item.getContractamount() + "  签订日期：" + item.getSigndate());
    }
}
