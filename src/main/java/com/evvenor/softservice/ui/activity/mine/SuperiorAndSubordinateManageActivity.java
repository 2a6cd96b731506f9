/*
 * Shows two lists for the current user, superiors and subordinates, each in its own RecyclerView.
 * load() runs once per list with a different URL and flag. It builds an adapter, then requests the
 * first page and either fills the adapter or reports the failure.
 */
package com.evvenor.softservice.ui.activity.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.BaseListAdapter;
import com.evvenor.softservice.bean.ReportRelInfo;
import com.evvenor.softservice.tools.AccountUtils;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;

//上下级管理
public class SuperiorAndSubordinateManageActivity extends MineBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_superior_and_subordinate_manage, "上下级管理");
        // The flag picks the text shown: true shows username for superiors, false shows partyname
        // for subordinates.
        load(R.id.recycler_superior, HttpSetUitl.GET_SHANGJI_URL, true);
        load(R.id.recycler_subordinate, HttpSetUitl.GET_XIAJI_URL, false);
    }

    /** superior为true时显示上级username，否则显示下级partyname */
    private void load(int recyclerId, String url, boolean superior) {
        BaseListAdapter<ReportRelInfo.ObjBean.RecordsBean> adapter = new BaseListAdapter<ReportRelInfo.ObjBean.RecordsBean>(this) {
            @Override
            protected void onBind(ViewHolder holder, ReportRelInfo.ObjBean.RecordsBean item, int position) {
                // Only the first text slot is used; the second and third are passed null.
                holder.setTexts(superior ? item.getUsername() : item.getPartyname(), null, null);
            }
        };
        RecyclerView recyclerView = findViewById(recyclerId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The user id is appended straight to the URL. Only page 1 with size 100 is requested, so
        // at most 100 records appear.
        request(url + AccountUtils.getsUserId(), map("current", 1, "size", 100), false, result -> {
            ReportRelInfo info = GsonUtil.GsonToBean(result, ReportRelInfo.class);
            // The list is filled only when status is "200" and obj is non-null. A null parse
            // result reports the raw response; any other failure reports the server msg.
            if (info != null && "200".equals(info.getStatus()) && info.getObj() != null) {
                adapter.setList(info.getObj().getRecords());
            } else {
                fail(info == null ? result : info.getMsg());
            }
        });
    }
}
