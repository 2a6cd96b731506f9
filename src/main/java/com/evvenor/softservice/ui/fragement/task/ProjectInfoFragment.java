/*
 * Loads the projects whose members include the current user's real name, using
 * BaseRefreshListFragment for refresh and status pages. The results are shown with
 * MyPaiBanAdapter.
 */
package com.evvenor.softservice.ui.fragement.task;

import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.MyPaiBanAdapter;
import com.evvenor.softservice.bean.task.TitaProjectInfo;
import com.evvenor.softservice.tools.AccountUtils;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;
import com.evvenor.softservice.tools.okhttp.OkHttpManager;
import com.evvenor.softservice.ui.fragement.BaseRefreshListFragment;

import java.net.URLEncoder;

/**
 * 项目：当前用户参与的项目
 */
public class ProjectInfoFragment extends BaseRefreshListFragment {
    private MyPaiBanAdapter mAdapter;

    public static ProjectInfoFragment newInstance(String param1, String param2) {
        return withArgs(new ProjectInfoFragment(), param1, param2);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        return mAdapter = new MyPaiBanAdapter(getActivity());
    }

    @Override
    protected void request(CallBackUTF8 callBack) {
        // The name goes into the query string via URLEncoder.encode(String), which uses the
        // platform default charset and turns spaces into '+'.
        OkHttpManager.getInstance().postJson(HttpSetUitl.GET_TODAY_PROJECT_LIST + "?projectmembers="
                + URLEncoder.encode(AccountUtils.getUser().getTrueName()), firstPage(), callBack);
    }

    @Override
    protected int showResult(String result) {
        TitaProjectInfo info = GsonUtil.GsonToBean(result, TitaProjectInfo.class);
        // A null parsed bean throws here; the base class catches it and shows the error page.
        if (!isOk(info.getStatus(), info.getMsg())) {
            return -1;
        }
        mAdapter.setmList(info.getObj().getRecords());
        // The count after filling decides between the list and the empty page.
        return mAdapter.getItemCount();
    }
}
