/*
 * Serves a caller-owned list of fragments to a ViewPager, one page per list entry, with only the
 * visible page resumed.
 */
package com.evvenor.softservice.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 页签页面，按列表顺序。fm只放这些页面：重建时系统恢复的旧页面先移除，显示的就是调用方持有并更新的页面
 */
public class TigerViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    public TigerViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
        // Removes every fragment the manager already holds, committed synchronously. Restored
        // copies from a recreation are therefore gone before the pager asks getItem for the
        // caller's instances.
        for (Fragment restored : fm.getFragments()) {
            fm.beginTransaction().remove(restored).commitNow();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
