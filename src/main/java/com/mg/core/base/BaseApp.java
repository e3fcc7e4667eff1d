/*
 * Keeps a process-wide handle on the application: onCreate stores the instance and the application
 * context in statics, then registers lifecycle callbacks that add each activity when created and
 * remove it when destroyed, so exit() can finish those still open. Both statics stay null until
 * onCreate runs, so static helpers such as BaseViewUtil.getString must not be called before that.
 */
package com.mg.core.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class BaseApp extends Application {
    public static Context AppContext;

    private static BaseApp instance;

    /**
     * Holds the open activities in creation order, filled and emptied only by the lifecycle
     * callbacks below.
     */
    private final List<Activity> activities = new ArrayList<Activity>();

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** 退出: finishes every open activity. */
    public void exit() {
        // Iterates over a copy because finishing an activity may lead to onActivityDestroyed
        // removing it from the live list, which would break iteration over that list.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
    }
}
