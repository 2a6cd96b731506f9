/*
 * Gives the profile-area tests UI shortcuts on top of AppTestBase: clicks by view or id, typing by
 * id, tapping the first TextView with exactly matching text, and opening the activity another one
 * started last. user() reads user 1001 through the server's GET route and parses it with GsonUtil,
 * so tests can check what the app saved.
 */
package com.evvenor.softservice.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvenor.softservice.AppTestBase;
import com.evvenor.softservice.bean.UserInfo;
import com.evvenor.softservice.tools.GsonUtil;

import java.time.Duration;

abstract class MineTestBase extends AppTestBase {
    static void tap(View v) {
        // Runs one second of queued main-looper work first, so posted or delayed UI tasks settle
        // before the click lands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static void tapText(View root, String s) {
        tap(views(root, v -> v instanceof TextView && s.contentEquals(((TextView) v).getText())).get(0));
    }

    /** Starts the activity that from started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from) throws Exception {
        Intent i = started(from);
        return start((Class<T>) Class.forName(i.getComponent().getClassName()), i);
    }

    String userJson() {
        try {
            return http("GET", "/member/user/1001", null);
        } catch (Exception e) {
            // Wraps the checked exception so that user() and waitUntil lambdas can call this
            // directly.
            throw new RuntimeException(e);
        }
    }

    UserInfo.ObjBean user() {
        return GsonUtil.GsonToBean(userJson(), UserInfo.class).getObj();
    }
}
