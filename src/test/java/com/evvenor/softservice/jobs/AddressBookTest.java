/*
 * Opens the address-book tab of the main screen and waits for the department tree sent by the
 * server. It checks that pull-to-refresh requests the tree again. It then searches users by a
 * one-character name and expects only the matching person, not the logged-in user.
 */
package com.evvenor.softservice.jobs;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import com.evvenor.softservice.R;
import com.evvenor.softservice.ui.activity.SearchUserActivity;
import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The 1600dp height gives lists room to create rows for the whole tree. textOf can only read rows
 * that exist.
 */
@Config(qualifiers = "h1600dp")
public class AddressBookTest extends MainScreen {
    @Test // The group tree, pull to refresh, the search bar; "李" finds 李四
    public void addressBook() throws Exception {
        main();
        tap(R.id.ll_recommend_btn_parent);
        View book = shown().getView();
        waitUntil(() -> textOf(book).contains("研发中心|2个下级部门|软件一部|软件二部|综合管理部|2个下级部门|财务部|行政部|"));
        // Cleared so the following wait sees only the refresh's request, not the identical one
        // from the first load.
        mRequests.clear();
        pull(book.findViewById(R.id.smart_refresh));
        waitUntil(() -> mRequests.contains("GET /member/group/getGroupTree"));
        book.findViewById(R.id.rl_search_parent).performClick();
        SearchUserActivity s = start(SearchUserActivity.class, next(mMain, SearchUserActivity.class));
        ((EditText) s.findViewById(R.id.et_search)).setText("李");
        s.findViewById(R.id.btn_search).performClick();
        waitForText(s, "李四|");
        assertFalse(textOf(s).contains("张三"));
    }
}
