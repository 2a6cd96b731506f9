package com.evvenor.softservice.rules;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.evvenor.softservice.AppTestBase;
import com.evvenor.softservice.R;
import com.evvenor.softservice.ui.activity.home.ApprovalBaseActivity;
import org.junit.Test;

public class ApprovalPagingTest extends AppTestBase {
    @Test // paging (job 8's refresh and load more): page 1 replaces, load more appends, the last page stops it, refresh goes back to page 1
    public void pages() throws Exception {
        login();
        Activity a = start(ApprovalBaseActivity.class, new Intent().putExtra(ApprovalBaseActivity.TYPE_INFO, ApprovalBaseActivity.TYPE_JIEKUAN));
        waitUntil(() -> a.findViewById(R.id.recycler_view) != null); // the loading page stands in for the list until the answer
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        waitUntil(() -> rv.getAdapter().getItemCount() == 20);
        rv.scrollToPosition(19);
        waitUntil(() -> rv.getAdapter().getItemCount() == 23);
        rv.scrollToPosition(22);
        waitForText(a, "借款申请23|");
        pull(a.findViewById(R.id.smart_refresh));
        waitUntil(() -> rv.getAdapter().getItemCount() == 20 && mRequests.stream().filter(r -> r.contains("loanmanage")).count() == 3);
    }
}
