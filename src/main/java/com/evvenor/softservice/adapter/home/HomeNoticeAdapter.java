/*
 * Shows notices on the home screen as title and creation time. Tapping one opens
 * NoticeMessageDetailActivity with the record.
 */
package com.evvenor.softservice.adapter.home;

import android.content.Context;
import android.content.Intent;

import com.evvenor.softservice.adapter.BaseListAdapter;
import com.evvenor.softservice.bean.MsgInfo;
import com.evvenor.softservice.ui.activity.NoticeMessageDetailActivity;

import java.util.List;

/**
 * 首页通知公告
 */
public class HomeNoticeAdapter extends BaseListAdapter<MsgInfo.ObjBean.RecordsBean> {

    public HomeNoticeAdapter(Context context) {
        super(context);
    }

    public void setmList(List<MsgInfo.ObjBean.RecordsBean> list) {
        setList(list);
    }

    @Override
    protected void onBind(ViewHolder holder, MsgInfo.ObjBean.RecordsBean item, int position) {
        holder.setTexts(item.getTitle(), item.getCreateTime(), null);
        holder.itemView.setOnClickListener(v -> mContext.startActivity(
                new Intent(mContext, NoticeMessageDetailActivity.class).putExtra("msg_info", item)));
    }
}
