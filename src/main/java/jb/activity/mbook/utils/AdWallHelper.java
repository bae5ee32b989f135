package jb.activity.mbook.utils;

import android.app.Activity;

import ad.sdk.helper.GdpHelper;

/** The ad wall, shown by the ad SDK. */
public class AdWallHelper {

    public static void show(Activity activity) {
        new GdpHelper(activity).show(activity, GdpHelper.DEFAULT_MODE);
    }
}
