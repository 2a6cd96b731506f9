/*
 * Lists projects for the home schedule as name, leader, and start–cutoff period. setmList only
 * forwards to setList, so a null list shows as empty.
 */
package com.evvenor.softservice.adapter;

import android.content.Context;

import com.evvenor.softservice.bean.task.TitaProjectInfo;

import java.util.List;

/**
 * 首页我的排班（参与的项目）
 */
public class MyPaiBanAdapter extends BaseListAdapter<TitaProjectInfo.ObjBean.RecordsBean> {

    public MyPaiBanAdapter(Context context) {
        super(context);
    }

    public void setmList(List<TitaProjectInfo.ObjBean.RecordsBean> list) {
        setList(list);
    }

    @Override
    protected void onBind(ViewHolder holder, TitaProjectInfo.ObjBean.RecordsBean item, int position) {
        holder.setTexts(item.getProjectname(), "负责人：" + item.getProjectleader(),
                item.getStarttime() + " - " + item.getCutofftime());
    }
}
