/*
 * Checks how OkHttpManager hands results to CallBackUTF8: a 2xx answer goes to onSuccess, a
 * non-2xx answer to onComplete, and no connection to onError, each on the main thread. call()
 * installs a callback that records which method ran, prefixed by whether it ran on the main
 * looper, and waits for it.
 */
package com.evvenor.softservice.rules;

import static java.util.Collections.singletonMap;
import static org.junit.Assert.*;

import android.os.Looper;
import com.evvenor.softservice.AppTestBase;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.okhttp.OkHttpManager;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.Consumer;
import okhttp3.Call;
import okhttp3.Response;
import org.junit.Test;

public class OkHttpManagerTest extends AppTestBase {
    private String mOut;

    private String call(Consumer<CallBackUTF8> request) {
        mOut = null;
        request.accept(new CallBackUTF8() {
            public void onSuccess(Response r, String s) { out("S" + s); }
            public void onComplete(String s) { out("C" + s); }
            public void onError(Call c, IOException e) { out("E"); }
        });
        waitUntil(() -> mOut != null);
        return mOut;
    }

    private void out(String s) {
        mOut = (Looper.myLooper() == Looper.getMainLooper()) + s;
    }

    @Test // OkHttpManager: 2xx, non-2xx, no answer -> onSuccess, onComplete, onError on the main thread; both hosts; entity+pager
    public void outcomes() throws Exception {
        OkHttpManager m = OkHttpManager.getInstance();
        String h = "http://203.0.113.10:8999", list = h + "/anbao/educationid/list";
        assertTrue(call(b -> m.get("http://203.0.113.1:8999/member/user/1001", b)).matches("trueS.*\"张三\".*"));
        assertTrue(call(b -> m.get(h + "/nope", b)).matches("trueC.*接口不存在: /nope.*"));
        // A pager size of 1 limits the answer to one of user 1001's two education records, while
        // total still reports 2.
        assertTrue(call(b -> m.postJson(list, singletonMap("userid", "1001"), singletonMap("size", 1), b)).matches("trueS.*9601.*\"total\": 2, \"size\": 1.*"));
        assertTrue(call(b -> m.postJson(list, singletonMap("userid", "1002"), singletonMap("size", 1), b)).contains("\"total\": 0"));
        ServerSocket s = new ServerSocket(0);
        // Pointing softservice.server at a local port that was just freed leaves nothing to
        // answer, and the final call expects that to end in onError.
        System.setProperty("softservice.server", "127.0.0.1:" + s.getLocalPort());
        s.close();
        assertEquals("trueE", call(b -> m.get(h, b)));
    }
}
