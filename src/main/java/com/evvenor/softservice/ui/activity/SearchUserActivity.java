/*
 * Searches members by name. A button posts the trimmed name with a pager asking for page 1 of up
 * to 100. The reply's records are put into a simple list adapter that shows name, group and phone.
 * A bad reply, an empty result or a failure each shows a toast.
 */
package com.evvenor.softservice.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.BaseListAdapter;
import com.evvenor.softservice.base.DSBaseActivity;
import com.evvenor.softservice.bean.UserInfo;
import com.evvenor.softservice.bean.UserListInfo;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.ZJToastUtil;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;
import com.evvenor.softservice.tools.okhttp.OkHttpManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

//按姓名搜索成员
public class SearchUserActivity extends DSBaseActivity {
    private EditText et_search;
    /**
     * The adapter is created inline with a bind step for one row.
     */
    private BaseListAdapter<UserInfo.ObjBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
        setStatusbarColor(getResources().getColor(R.color.main_title_blue));
        initTitleView();
        tv_main_title.setText("搜索");
        et_search = findViewById(R.id.et_search);
        findViewById(R.id.btn_search).setOnClickListener(this);
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseListAdapter<UserInfo.ObjBean>(this) {
            @Override
            protected void onBind(ViewHolder holder, UserInfo.ObjBean item, int position) {
                // Passes the real name, group name and phone number in that order to the row
                // holder.
                holder.setTexts(item.getTrueName(), item.getGroupName(), item.getTellPhone());
            }
        };
        recycler_view.setAdapter(mAdapter);
    }

    private void search() {
        String q = et_search.getText().toString().trim();
        // An empty or space-only query shows a toast and sends nothing.
        if (q.isEmpty()) {
            ZJToastUtil.showShort("请输入姓名");
            return;
        }
        Map<String, Object> entity = new HashMap<>();
        entity.put("trueName", q);
        Map<String, Object> pager = new HashMap<>();
        // Only the first page is fetched; any match beyond the first 100 is not shown, and there
        // is no load-more.
        pager.put("current", 1);
        pager.put("size", 100);
        mLoadingDialog.show();
        OkHttpManager.getInstance().postJson(HttpSetUitl.GET_USER_LIST, entity, pager, new CallBackUTF8() {
            @Override
            public void onSuccess(Response response, String result) {
                mLoadingDialog.dismiss();
                UserListInfo info = GsonUtil.GsonToBean(result, UserListInfo.class);
                // The list is null when the reply cannot be parsed or the status is not "200".
                // Otherwise it holds the records, for example all members whose name matches.
                List<UserInfo.ObjBean> list = info != null && "200".equals(info.getStatus()) ? info.getObj().getRecords() : null;
                mAdapter.setList(list);
                // Both a null list and an empty list show "no member found".
                if (list == null || list.isEmpty()) {
                    ZJToastUtil.showShort("没有找到成员");
                }
            }

            @Override
            public void onComplete(String result) {
                // This path is handled like a network error.
                onError(null, null);
            }

            @Override
            public void onError(Call call, IOException e) {
                mLoadingDialog.dismiss();
                ZJToastUtil.showShort("搜索失败");
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.btn_search) {
            search();
        }
    }
}
