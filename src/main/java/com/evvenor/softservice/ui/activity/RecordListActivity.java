package com.evvenor.softservice.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.BaseListAdapter;
import com.evvenor.softservice.base.DSBaseActivity;
import com.evvenor.softservice.bean.CrmBusioppoInfo;
import com.evvenor.softservice.bean.PoliceRecordInfo;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.DSFactory;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;
import com.evvenor.softservice.tools.okhttp.OkHttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import okhttp3.Call;
import okhttp3.Response;

//商机列表、警情记录列表
public class RecordListActivity extends DSBaseActivity implements OnRefreshLoadmoreListener, OnStatusChildClickListener {
    public static final String TYPE_INFO = "type";
    public static final int TYPE_BUSINESS_OPPORTUNITY = 1;
    public static final int TYPE_POLICE = 2;
    private boolean isPolice;
    private SmartRefreshLayout smart_refresh;
    private StatusLayoutManager mStatusLayoutManager;
    private BaseListAdapter<Object> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        setStatusbarColor(getResources().getColor(R.color.main_title_blue));
        initTitleView();
        isPolice = getIntent().getIntExtra(TYPE_INFO, TYPE_BUSINESS_OPPORTUNITY) == TYPE_POLICE;
        tv_main_title.setText(isPolice ? "警情记录" : "商机");
        smart_refresh = findViewById(R.id.smart_refresh);
        smart_refresh.setEnableLoadmore(false);
        smart_refresh.setOnRefreshLoadmoreListener(this);
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseListAdapter<Object>(this) {
            @Override
            protected void onBind(ViewHolder holder, Object item, int position) {
                bindRow(holder, item);
                holder.itemView.setOnClickListener(v -> openRecord(item));
            }
        };
        recycler_view.setAdapter(mAdapter);
        mStatusLayoutManager = DSFactory.getStatusLayoutManager(smart_refresh, this);
        mStatusLayoutManager.showLoadingLayout();
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", 1);
        map.put("size", 100);
        String url = isPolice ? HttpSetUitl.POLICE_RECORD_LIST : HttpSetUitl.GET_CRM_BUSINESS_OPPOINFO_LIST;
        OkHttpManager.getInstance().postJson(url, map, new CallBackUTF8() {
            @Override
            public void onSuccess(Response response, String result) {
                smart_refresh.finishRefresh();
                List<?> list = parse(result);
                if (list == null) {
                    mStatusLayoutManager.showErrorLayout();
                    return;
                }
                mAdapter.setList(new ArrayList<>(list));
                if (list.isEmpty()) {
                    mStatusLayoutManager.showEmptyLayout();
                } else {
                    mStatusLayoutManager.showSuccessLayout();
                }
            }

            @Override
            public void onComplete(String result) {
                onError(null, null);
            }

            @Override
            public void onError(Call call, IOException e) {
                smart_refresh.finishRefresh();
                mStatusLayoutManager.showErrorLayout();
            }
        });
    }

    /** 按类型解析出记录，失败为null */
    private List<?> parse(String result) {
        if (isPolice) {
            PoliceRecordInfo info = GsonUtil.GsonToBean(result, PoliceRecordInfo.class);
            return info != null && "200".equals(info.getStatus()) ? info.getObj().getRecords() : null;
        }
        CrmBusioppoInfo info = GsonUtil.GsonToBean(result, CrmBusioppoInfo.class);
        return info != null && "200".equals(info.getStatus()) ? info.getObj().getRecords() : null;
    }

    private void bindRow(BaseListAdapter.ViewHolder holder, Object item) {
        if (isPolice) {
            PoliceRecordInfo.ObjBean.RecordsBean r = (PoliceRecordInfo.ObjBean.RecordsBean) item;
            holder.setTexts(r.getTitle(), r.getName() + "  " + r.getMobile(), r.getPolicetime());
        } else {
            CrmBusioppoInfo.ObjBean.RecordsBean r = (CrmBusioppoInfo.ObjBean.RecordsBean) item;
            holder.setTexts(r.getBusioppotitle(), r.getCustomer(), r.getSalesstage() + "  预计金额：" + r.getEstisalamount());
        }
    }

    private void openRecord(Object item) {
        Intent intent = new Intent(this, isPolice ? HandPoliceInfoActivity.class : BusinessOpportunityActivity.class);
        intent.putExtra(isPolice ? HandPoliceInfoActivity.POLICE_INFO : BusinessOpportunityActivity.BUSIOPPO_INFO, (Serializable) item);
        startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        smart_refresh.finishLoadmore();
    }

    @Override
    public void onEmptyChildClick(View view) {
        mStatusLayoutManager.showLoadingLayout();
        getList();
    }

    @Override
    public void onErrorChildClick(View view) {
        onEmptyChildClick(view);
    }

    @Override
    public void onCustomerChildClick(View view) {
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }
}
