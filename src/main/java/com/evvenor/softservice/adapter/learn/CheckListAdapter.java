/*
 * Lists training checklists showing only the title line; the other two lines are passed as null
 * and are therefore hidden. Rows have no click action.
 */
package com.evvenor.softservice.adapter.learn;

import android.content.Context;

import com.evvenor.softservice.adapter.BaseListAdapter;
import com.evvenor.softservice.bean.learn.CheckInfo;

/**
 * 培训检查单
 */
public class CheckListAdapter extends BaseListAdapter<CheckInfo.ObjBean.RecordsBean> {

    public CheckListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBind(ViewHolder holder, CheckInfo.ObjBean.RecordsBean item, int position) {
        holder.setTexts(item.getTitle(), null, null);
    }
}
