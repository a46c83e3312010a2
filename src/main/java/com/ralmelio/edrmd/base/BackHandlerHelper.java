/*
 * Gives an activity's fragments the first chance to consume the back key before the activity
 * handles it.
 */
package com.ralmelio.edrmd.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.List;

/**
 * 功能：把返回键先交给当前可见、实现了 FragmentBackHandler 的 Fragment。
 */
public class BackHandlerHelper {

    /**
     * @return true 表示某个 Fragment 已处理返回键，Activity 不再处理
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Walks backwards from the last-added fragment, so the most recently added visible handler
        // is asked first. The first one that returns true ends the search.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.isVisible() && fragment.getUserVisibleHint()
                    && fragment instanceof FragmentBackHandler
                    && ((FragmentBackHandler) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
