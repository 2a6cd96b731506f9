/*
 * Ranks either project profit/loss records or personal performance records in one list typed as
 * Object. Project pages can replace the list or be appended for paging, while the personal list
 * always replaces it. onBind picks the row format by the item's runtime type and numbers the rows
 * from 1.
 */
package com.evvenor.softservice.adapter;

import android.content.Context;

import com.evvenor.softservice.bean.task.PersonalPerformance;
import com.evvenor.softservice.bean.task.ProejectProfitAndLossInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 龙虎榜：项目盈亏或个人业绩，按顺序排名
 */
public class TigerListAdapter extends BaseListAdapter<Object> {

    public TigerListAdapter(Context context) {
        super(context);
    }

    /** replace为true时替换原有数据，否则追加 */
    public void setmProfitAndLossList(List<ProejectProfitAndLossInfo.ObjBean.RecordsBean> list, boolean replace) {
        // Appending copies the current rows first, so mList is never changed in place. The
        // incoming list must not be null.
        List<Object> rows = replace ? new ArrayList<>() : new ArrayList<>(mList);
        rows.addAll(list);
        setList(rows);
    }

    public void setPersonalList(List<PersonalPerformance.ObjBean.RecordsBean> list) {
        setList(new ArrayList<>(list));
    }

    @Override
    protected void onBind(ViewHolder holder, Object item, int position) {
        // The rank comes from the position, e.g. position 0 shows "1. ".
        String rank = (position + 1) + ". ";
        if (item instanceof ProejectProfitAndLossInfo.ObjBean.RecordsBean) {
            ProejectProfitAndLossInfo.ObjBean.RecordsBean project = (ProejectProfitAndLossInfo.ObjBean.RecordsBean) item;
            holder.setTexts(rank + project.getProjectname(), "盈亏：" + project.getProfitloss(), null);
        } else {
            // Every item that is not a project record is cast here, so the list may hold only
            // these two record types.
            PersonalPerformance.ObjBean.RecordsBean person = (PersonalPerformance.ObjBean.RecordsBean) item;
            holder.setTexts(rank + person.getUsername(), "业绩：" + person.getAchievement(), null);
        }
    }
}
