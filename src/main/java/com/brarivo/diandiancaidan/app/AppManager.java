/*
 * Keeps one process-wide list of activities that callers add and remove, and can finish them all
 * in one call.
 */
package com.brarivo.diandiancaidan.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的 Activity，退出登录时全部关闭
 */
public class AppManager {

    /**
     * An eager singleton; the private constructor leaves this as the only instance.
     */
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivities() {
        // Looping over a copy keeps the loop from failing with a ConcurrentModificationException
        // if the list changes while it runs.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing drops the references to every activity, including ones that were already
        // finishing and were skipped above.
        activities.clear();
    }
}
