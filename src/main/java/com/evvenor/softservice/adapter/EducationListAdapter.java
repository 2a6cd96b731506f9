/*
 * Lists education records as school, major with degree, and the start–end period. Tapping a row
 * opens EducationActivity with that record as an extra under EDUCATION_INFO.
 */
package com.evvenor.softservice.adapter;

import android.content.Context;
import android.content.Intent;

import com.evvenor.softservice.bean.EducationInfo;
import com.evvenor.softservice.ui.activity.EducationActivity;

/**
 * 教育经历，点击编辑
 */
public class EducationListAdapter extends BaseListAdapter<EducationInfo.ObjBean.RecordsBean> {

    public EducationListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBind(ViewHolder holder, EducationInfo.ObjBean.RecordsBean item, int position) {
        holder.setTexts(item.getSchool(), item.getMajor() + "  " + item.getDegree(),
                item.getStarttime() + " - " + item.getEndtime());
        holder.itemView.setOnClickListener(v -> mContext.startActivity(
                new Intent(mContext, EducationActivity.class).putExtra(EducationActivity.EDUCATION_INFO, item)));
    }
}
