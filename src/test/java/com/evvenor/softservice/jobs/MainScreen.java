package com.evvenor.softservice.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evvenor.softservice.AppTestBase;
import com.evvenor.softservice.R;
import com.evvenor.softservice.ui.activity.MainActivity;

/** MainActivity started logged in as 张三, its views, taps and the page it shows. */
public abstract class MainScreen extends AppTestBase {
    MainActivity mMain;

    void main() throws Exception {
        login();
        mMain = start(MainActivity.class);
    }

    <V extends View> V v(int id) {
        return mMain.findViewById(id);
    }

    void tap(int id) {
        v(id).performClick();
        waitUntil(() -> true);
    }

    /** The Intent the activity started last, checked to open the class. */
    static Intent next(Activity activity, Class<?> cls) {
        Intent intent = started(activity);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    Fragment shown() {
        return mMain.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).findFirst().orElse(null);
    }

    ViewPager pager() {
        return shown().getView().findViewById(R.id.viewpager);
    }
}
