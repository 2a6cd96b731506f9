/*
 * One list fragment serves two record types, chosen by the param1 argument. It shows police
 * records when param1 equals RecordListActivity.TYPE_POLICE as text, and business opportunities
 * otherwise. isPolice() is checked again in request, showResult and the row click, so the URL, the
 * bean class and the detail screen all follow the same argument. Rows are bound by checking each
 * item's runtime class.
 */
package com.evvenor.softservice.ui.fragement;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.BaseListAdapter;
import com.evvenor.softservice.bean.CrmBusioppoInfo;
import com.evvenor.softservice.bean.PageBean;
import com.evvenor.softservice.bean.PoliceRecordInfo;
import com.evvenor.softservice.bean.ResBean;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;
import com.evvenor.softservice.tools.okhttp.OkHttpManager;
import com.evvenor.softservice.ui.activity.BusinessOpportunityActivity;
import com.evvenor.softservice.ui.activity.HandPoliceInfoActivity;
import com.evvenor.softservice.ui.activity.RecordListActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * RecordListActivity的列表：param1为类型，商机或警情记录，点击打开详情
 */
public class RecordListFragment extends BaseRefreshListFragment {
    /**
     * Typed as Object so one adapter can hold either record class.
     */
    private BaseListAdapter<Object> mAdapter;

    public static RecordListFragment newInstance(String param1, String param2) {
        return withArgs(new RecordListFragment(), param1, param2);
    }

    private boolean isPolice() {
        // TYPE_POLICE is turned into its text form before comparing, so param1 must hold that
        // number as a string.
        return String.valueOf(RecordListActivity.TYPE_POLICE).equals(getArguments().getString("param1"));
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        return mAdapter = new BaseListAdapter<Object>(getActivity()) {
            @Override
            protected void onBind(ViewHolder holder, Object item, int position) {
                if (item instanceof PoliceRecordInfo.ObjBean.RecordsBean) {
                    PoliceRecordInfo.ObjBean.RecordsBean r = (PoliceRecordInfo.ObjBean.RecordsBean) item;
                    holder.setTexts(r.getTitle(), r.getName() + "  " + r.getMobile(), r.getPolicetime());
                } else {
                    // Any item that is not a police record is cast to a business record.
                    CrmBusioppoInfo.ObjBean.RecordsBean r = (CrmBusioppoInfo.ObjBean.RecordsBean) item;
                    // The third text joins the sales stage and the estimated amount, e.g. stage +
                    // "  预计金额：" + amount.
                    holder.setTexts(r.getBusioppotitle(), r.getCustomer(), r.getSalesstage() + "  预计金额：" + r.getEstisalamount());
                }
                // Items are cast to Serializable for the extra, so both record classes must
                // implement it.
                holder.itemView.setOnClickListener(v -> mContext.startActivity(isPolice()
                        ? new Intent(mContext, HandPoliceInfoActivity.class).putExtra(HandPoliceInfoActivity.POLICE_INFO, (Serializable) item)
                        : new Intent(mContext, BusinessOpportunityActivity.class).putExtra(BusinessOpportunityActivity.BUSIOPPO_INFO, (Serializable) item)));
            }
        };
    }

    @Override
    protected void request(CallBackUTF8 callBack) {
        OkHttpManager.getInstance().postJson(isPolice() ? HttpSetUitl.POLICE_RECORD_LIST
                : HttpSetUitl.GET_CRM_BUSINESS_OPPOINFO_LIST, firstPage(), callBack);
    }

    @Override
    protected int showResult(String result) {
        // Both bean classes are ResBean over a PageBean, so one path reads status, msg and records
        // for either type.
        Class<? extends ResBean<? extends PageBean<?>>> cls = isPolice() ? PoliceRecordInfo.class : CrmBusioppoInfo.class;
        ResBean<? extends PageBean<?>> info = GsonUtil.GsonToBean(result, cls);
        if (!isOk(info.getStatus(), info.getMsg())) {
            return -1;
        }
        // The records are copied into a new list typed for the adapter's List<Object>, since the
        // wildcard-typed list cannot be passed directly.
        mAdapter.setList(new ArrayList<>(info.getObj().getRecords()));
        return mAdapter.getItemCount();
    }
}
