/*
 * Base for a single-page list fragment that loads from the network. initView wraps the
 * RecyclerView in a pull-to-refresh layout, sets the subclass's adapter and starts the first load
 * through the retry path. Each load hands a CallBackUTF8 to the subclass's request(), and the
 * count from showResult picks the content, empty or error page. Pull-to-refresh and taps on the
 * empty or error page all run the same load. Load-more is turned off.
 */
package com.evvenor.softservice.ui.fragement;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.base.BaseLazyLoadFragment;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.DSFactory;
import com.evvenor.softservice.tools.ZJToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 一页列表：smart_refresh包着recycler_view，下拉刷新，加载中/空/出错页面，重试重新请求
 */
public abstract class BaseRefreshListFragment extends BaseLazyLoadFragment
        implements OnRefreshLoadmoreListener, OnStatusChildClickListener {
    private SmartRefreshLayout smart_refresh;
    private StatusLayoutManager mStatusLayoutManager;

    /**
     * Called once from initView; subclasses keep the returned adapter so showResult can fill it.
     */
    protected abstract RecyclerView.Adapter<?> createAdapter();

    /** 发出请求，应答交给callBack */
    protected abstract void request(CallBackUTF8 callBack);

    /** 解析应答并填充列表，返回条数，失败返回-1 */
    protected abstract int showResult(String result);

    /** {"current":1,"size":100} */
    protected static Map<String, Object> firstPage() {
        Map<String, Object> pager = new HashMap<>();
        pager.put("current", 1);
        pager.put("size", 100);
        return pager;
    }

    /** 状态是否为"200"，否则提示msg */
    protected static boolean isOk(String status, String msg) {
        // Only the exact string "200" passes; a null status shows msg and returns false.
        if ("200".equals(status)) {
            return true;
        }
        ZJToastUtil.showShort(msg);
        return false;
    }

    @Override
    protected void initView() {
        smart_refresh = findViewById(R.id.smart_refresh);
        smart_refresh.setOnRefreshLoadmoreListener(this);
        // With load-more off, only pull-down reaches load() through the listener.
        smart_refresh.setEnableLoadmore(false);
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(createAdapter());
        // The status pages wrap smart_refresh, so loading, empty and error pages replace the whole
        // list area.
        mStatusLayoutManager = DSFactory.getStatusLayoutManager(smart_refresh, this);
        // Passing null to the retry handler starts the first load: it shows the loading page, then
        // sends the request.
        onErrorChildClick(null);
    }

    private void load() {
        request(new CallBackUTF8() {
            @Override
            public void onSuccess(Response response, String result) {
                int count;
                // Any exception from showResult, such as a null parsed bean, counts as an error
                // and shows the error page.
                try {
                    count = showResult(result);
                } catch (Exception e) {
                    count = -1;
                }
                onLoaded(count);
            }

            @Override
            public void onComplete(String result) {
                // Any onComplete call is handled as a failure and shows the error page.
                onLoaded(-1);
            }

            @Override
            public void onError(Call call, IOException e) {
                onLoaded(-1);
            }
        });
    }

    private void onLoaded(int count) {
        // The refresh is finished on every result, including the first load that no pull started.
        smart_refresh.finishRefresh();
        // For example, a count of 3 shows the list, 0 shows the empty page and -1 shows the error
        // page.
        if (count > 0) {
            mStatusLayoutManager.showSuccessLayout();
        } else if (count == 0) {
            mStatusLayoutManager.showEmptyLayout();
        } else {
            mStatusLayoutManager.showErrorLayout();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        load();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
    }

    @Override
    public void onEmptyChildClick(View view) {
        // A tap on the empty page retries exactly as a tap on the error page does.
        onErrorChildClick(view);
    }

    @Override
    public void onErrorChildClick(View view) {
        mStatusLayoutManager.showLoadingLayout();
        load();
    }

    @Override
    public void onCustomerChildClick(View view) {
    }
}
