package com.evvenor.softservice;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvenor.softservice.bean.UserInfo;
import com.evvenor.softservice.tools.AccountUtils;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.okhttp.ServerSetting;
import com.evvenor.softservice.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in (stubs/server) for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private Process mServer;
    /** Request lines the stand-in logged: "METHOD /path?query". */
    protected final List<String> mRequests = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        mServer = new ProcessBuilder("python3", "stubs/server/server.py", "--port", "0").start();
        String line = new BufferedReader(new InputStreamReader(mServer.getInputStream())).readLine();
        System.setProperty(ServerSetting.PROPERTY, line.substring(line.lastIndexOf(' ') + 1));
        Thread log = new Thread(() -> {
            try (BufferedReader err = new BufferedReader(new InputStreamReader(mServer.getErrorStream(), StandardCharsets.UTF_8))) {
                for (String l; (l = err.readLine()) != null; ) {
                    int start = l.indexOf('"');
                    if (start >= 0) mRequests.add(java.net.URLDecoder.decode(l.substring(start + 1, l.indexOf(" HTTP/", start)), "UTF-8"));
                }
            } catch (Exception ignored) {
            }
        });
        log.setDaemon(true);
        log.start();
    }

    @After
    public void stopServer() throws Exception {
        mServer.destroy();
        System.clearProperty(ServerSetting.PROPERTY);
        // What a test leaves behind must not reach the next one: each MainActivity's endless 10 s timer and
        // websocket, and the subscribers on the default EventBus.
        for (Thread timer : Thread.getAllStackTraces().keySet()) {
            if (timer.getClass().getName().startsWith(MainActivity.class.getName() + "$")) {
                Object main = field(timer.getClass(), "this$0").get(timer);
                field(main.getClass(), "mMyHandler").set(main, null);
                Object client = field(main.getClass(), "mEmptyClient").get(main);
                client.getClass().getMethod("close").invoke(client);
            }
        }
        field(EventBus.class, "defaultInstance").set(null, null);
    }

    private static Field field(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Logs in as 张三 through the stand-in, as LoginActivity does. */
    protected void login() throws Exception {
        AccountUtils.saveUserInfo(GsonUtil.GsonToBean(http("POST", "/member/home/wxbackAjaxLogin",
                "{\"account\":\"zhangsan\",\"password\":\"123456\"}"), UserInfo.class));
    }

    /** A request straight to the stand-in, bypassing the app. */
    protected String http(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + System.getProperty(ServerSetting.PROPERTY) + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Runs the step with the stand-in out of reach, as when the network is down; requests made in it fail. */
    protected static void offline(Runnable step) {
        String server = System.getProperty(ServerSetting.PROPERTY);
        System.setProperty(ServerSetting.PROPERTY, "127.0.0.1:1");
        try {
            step.run();
        } finally {
            System.setProperty(ServerSetting.PROPERTY, server);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** All text the view tree shows, each TextView's text followed by '|'. */
    protected static String textOf(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(textOf(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    protected static String textOf(Activity activity) {
        return textOf(activity.getWindow().getDecorView());
    }

    /** Waits until the activity shows the text. */
    protected static void waitForText(Activity activity, String text) {
        try {
            waitUntil(() -> textOf(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + textOf(activity));
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The activity that the given one started last, or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Views under root that pass the test, depth first. */
    protected static List<View> views(View root, java.util.function.Predicate<View> test) {
        List<View> found = new java.util.ArrayList<>();
        if (test.test(root)) found.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), test));
        return found;
    }

    /** Clicks the shown TextView with exactly this text, or its nearest ancestor that listens for clicks. */
    protected static void click(Activity activity, String text) {
        View v = views(activity.getWindow().getDecorView(), x -> x.isShown() && x instanceof TextView && text.equals(((TextView) x).getText().toString())).get(0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Pulls a SmartRefreshLayout down: runs its SwipeRefreshLayout listener. */
    protected static void pull(View layout) throws Exception {
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) field(
                androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class, "mListener").get(layout)).onRefresh();
    }

    /** CommonUtils.isFastDoubleClick's static outlives a test's clock: start each test as a fresh app would. */
    @Before
    public void resetClickTime() throws Exception {
        field(com.evvenor.softservice.tools.CommonUtils.class, "sLastClickTime").setLong(null, -500);
    }
}
