/*
 * Keeps one process-wide list of activities: each added activity stays until finishActivity
 * finishes and clears them all, and destroyed ones are pruned whenever a new one is added.
 */
package com.ralmelio.edrmd.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 已打开的 Activity，退出登录或登录失效时全部关闭。
 */
public class ActivityUtil {

    /**
     * Created eagerly; the list has no synchronization, so it stays consistent only when every
     * call comes from one thread.
     */
    private static final ActivityUtil instance = new ActivityUtil();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityUtil getInstance() {
        return instance;
    }

    /**
     * 同时去掉已销毁的，列表里不留旧的 Activity。
     */
    public void addActivity(Activity activity) {
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            if (it.next().isDestroyed()) {
                it.remove();
            }
        }
        activities.add(activity);
    }

    /**
     * 关闭全部 Activity
     */
    public void finishActivity() {
        for (Activity activity : activities) {
            // Activities that are already finishing are skipped, so finish is not called on them
            // again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop rather than inside it, because removing during a for-each would
        // throw ConcurrentModificationException.
        activities.clear();
    }
}
