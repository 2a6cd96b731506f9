/*
 * Lists training files by name and, on tap, hands the file's URL to any app that handles
 * ACTION_VIEW.
 */
package com.evvenor.softservice.adapter.learn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evvenor.softservice.adapter.BaseListAdapter;
import com.evvenor.softservice.bean.learn.LearnFileInfo;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;
import com.evvenor.softservice.tools.okhttp.ServerSetting;

/**
 * 培训资料，点击用外部应用查看文件
 */
public class LearnFileListAdapter extends BaseListAdapter<LearnFileInfo.ObjBean.RecordsBean> {

    public LearnFileListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBind(ViewHolder holder, LearnFileInfo.ObjBean.RecordsBean item, int position) {
        holder.setTexts(item.getName(), null, null);
        holder.itemView.setOnClickListener(v -> {
            // Relative paths get HttpSetUitl.Host prepended, while URLs starting with "http",
            // which includes "https", are used as they are. The result then goes through
            // ServerSetting.map before parsing.
            String url = item.getUrl().startsWith("http") ? item.getUrl() : HttpSetUitl.Host + item.getUrl();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ServerSetting.map(url)));
            if (!(mContext instanceof Activity)) {
                // Starting an Activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK; with an Activity context the viewer opens in the current
                // task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        });
    }
}
