/*
 * Static helpers for starting activities: building a scale-up transition bundle from a view, and
 * checking whether the app a share platform needs is installed. Platforms 1 and 2 are checked
 * directly against the QQ package; every other platform is handed to ShareAppChecker.
 */
package com.dalvebex.tongzhuogame.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.dalvebex.tongzhuogame.shareutil.ShareAppChecker;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static Bundle makeScaleUpOptions(View v) {
        // The animation grows from the view's center, starting at zero size: a 200 by 80 view
        // starts it at (100, 40).
        return ActivityOptionsCompat.makeScaleUpAnimation(
                v, v.getWidth() / 2, v.getHeight() / 2, 0, 0).toBundle();
    }

    public static boolean isShareAppInstalled(int platform, Context context) {
        // platforms 1 and 2 both need the QQ app
        if (platform != 1 && platform != 2) {
            return ShareAppChecker.isInstalled(platform, context);
        } else {
            // getApplicationInfo throws when the package is not installed, and the catch turns
            // that into false.
            try {
                context.getPackageManager().getApplicationInfo("com.tencent.mobileqq", 8192);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }
}
