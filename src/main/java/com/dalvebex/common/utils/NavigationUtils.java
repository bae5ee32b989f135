package com.dalvebex.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;

public final class NavigationUtils {

    private NavigationUtils() {
        // Empty
    }

    /**
     * Being the task root also rebuilds the stack, because the parent is not below this activity
     * in the current task.
     */
    public static void navigateUp(Activity activity) {
        Intent upIntent = NavUtils.getParentActivityIntent(activity);
        if (NavUtils.shouldUpRecreateTask(activity, upIntent) || activity.isTaskRoot()) {
            // This activity is not part of the application's task, or is its root,
            // so create a new task with a synthesized back stack.
            TaskStackBuilder.create(activity).addNextIntent(upIntent).startActivities();
        } else {
            // This activity is part of the application's task, so simply
            // navigate up to the hierarchical parent activity.
            NavUtils.navigateUpFromSameTask(activity);
        }
    }
}
