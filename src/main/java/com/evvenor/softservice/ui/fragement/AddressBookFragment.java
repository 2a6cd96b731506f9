/*
 * Shows the group tree fetched from the server as a vertical list inside a pull-to-refresh layout,
 * with loading, empty and error status screens placed over it. initView wires the views and starts
 * the first fetch. Pull-to-refresh and taps on the empty or error screen all run the same
 * getAddressBookList request. Its callbacks switch the status screen and stop the refresh
 * animation. Tapping the search row opens SearchUserActivity.
 */
package com.evvenor.softservice.ui.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.adapter.AddressBookListAdapter;
import com.evvenor.softservice.base.BaseLazyLoadFragment;
import com.evvenor.softservice.bean.GroupInfo;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.DSFactory;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.ZJToastUtil;
import com.evvenor.softservice.tools.okhttp.OkHttpManager;
import com.evvenor.softservice.ui.activity.SearchUserActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.IOException;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;
import okhttp3.Response;

public class AddressBookFragment extends BaseLazyLoadFragment {

    /**
     * Bundle keys under which newInstance stores its two string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private RelativeLayout rl_search_parent;

    private SmartRefreshLayout smart_refresh;
    private RecyclerView recycler_view;
    private AddressBookListAdapter mAddressBookListAdapter;
    private StatusLayoutManager mStatusLayoutManager;

    /**
     * Factory that puts both strings into the argument Bundle, which the Android framework keeps
     * when it recreates the fragment.
     */
    public static AddressBookFragment newInstance(String param1, String param2) {
        AddressBookFragment fragment = new AddressBookFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        smart_refresh = findViewById(R.id.smart_refresh);
        // Load-more is switched off right after the listener is attached, so only pull-down
        // refresh reaches mOnRefreshLoadmoreListener.
        smart_refresh.setOnRefreshLoadmoreListener(mOnRefreshLoadmoreListener);
        smart_refresh.setEnableLoadmore(false);
        recycler_view = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(manager);

        // The status manager is built around smart_refresh, so its loading, empty and error
        // screens take the place of the refreshable list. Taps on those screens go to
        // mOnStatusChildClickListener.
        mStatusLayoutManager = DSFactory.getStatusLayoutManager(smart_refresh, mOnStatusChildClickListener);
        //加载适配器
        mAddressBookListAdapter = new AddressBookListAdapter(getActivity());
        recycler_view.setAdapter(mAddressBookListAdapter);

        // Starts the first fetch and shows the loading screen. The callbacks in getAddressBookList
        // later replace it with the list, empty or error screen.
        getAddressBookList();
        mStatusLayoutManager.showLoadingLayout();

        rl_search_parent = findViewById(R.id.rl_search_parent);
        // The fragment itself is the click listener, and onViewClick below handles this row.
        rl_search_parent.setOnClickListener(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_address_book;
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Only the search row id is matched here; any other id gets just the handling from
        // super.onViewClick.
        switch (v.getId()) {
            case R.id.rl_search_parent:
                startActivity(new Intent(getActivity(), SearchUserActivity.class));
                break;
        }
    }

    /**
     * onLoadmore does nothing because load-more is disabled in initView. onRefresh clears any
     * no-more-data flag and fetches the whole tree again.
     */
    private OnRefreshLoadmoreListener mOnRefreshLoadmoreListener = new OnRefreshLoadmoreListener(){

        @Override
        public void onLoadmore(RefreshLayout refreshLayout) {
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            smart_refresh.resetNoMoreData();
            getAddressBookList();
        }
    };

    private void getAddressBookList() {
        // A plain GET with no paging or parameters, so each successful response hands the adapter
        // the complete group list.
        OkHttpManager.getInstance().get("http://203.0.113.1:8999/member/group/getGroupTree",
                new CallBackUTF8() {
                    @Override
                    public void onSuccess(Response response, String content) {
                        try {
                            // The content screen is shown and the refresh stopped before the body
                            // is parsed, so this happens whatever status the body carries.
                            mStatusLayoutManager.showSuccessLayout();
                            smart_refresh.finishRefresh();

                            GroupInfo mGroupInfo = GsonUtil.GsonToBean(content, GroupInfo.class);
                            if (mGroupInfo != null) {
                                // The constant is compared first, so a missing status counts as
                                // failure instead of throwing. For example, a status of "500" with
                                // msg "error" shows a short toast reading "error".
                                if("200".equals(mGroupInfo.getStatus())){
                                    //成功
                                    List<GroupInfo.ObjBean> obj = mGroupInfo.getObj();
                                    // A null or zero-length obj shows the empty screen, and
                                    // tapping that screen retries through onEmptyChildClick.
                                    if(obj != null && obj.size() > 0) {
                                        mAddressBookListAdapter.setList(obj);
                                    } else {
                                        //如果没有数据，就显示缺省页
                                        mStatusLayoutManager.showEmptyLayout();
                                    }
                                } else {
                                    //失败
                                    ZJToastUtil.showShort(mGroupInfo.getMsg());
                                }
                            }

                        } catch (Exception e) {
                            // Any exception during parsing or the adapter update is only printed.
                            // The screen already switched above stays as it is.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, IOException e) {
                        // On a network failure the error screen is shown, and tapping it retries
                        // through onErrorChildClick. The refresh animation is also stopped so the
                        // pull gesture can be used again.
                        mStatusLayoutManager.showErrorLayout();
                        smart_refresh.finishRefresh();
                    }

                    @Override
                    public void onComplete(String content) {
                        mStatusLayoutManager.showErrorLayout();
                        smart_refresh.finishRefresh();
                    }
                });
    }

    /**
     * 状态布局的点击事件
     */
    private OnStatusChildClickListener mOnStatusChildClickListener = new OnStatusChildClickListener() {
        // Both retry paths fetch again and show the loading screen until a callback replaces it.
        // Custom child clicks are ignored.
        @Override
        public void onEmptyChildClick(View view) {
            getAddressBookList();
            mStatusLayoutManager.showLoadingLayout();
        }

        @Override
        public void onErrorChildClick(View view) {
            getAddressBookList();
            mStatusLayoutManager.showLoadingLayout();
        }

        @Override
        public void onCustomerChildClick(View view) {

        }
    };
}
