package jb.activity.mbook.business.setting.helper;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import jb.activity.mbook.utils.ViewMaskUtil;

/** The top bar colours of the reader's setting and web screens, by day and by night. */
public class ReadSettingHelper {

    public static Drawable getPrimaryStyle(Context context) {
        return new ColorDrawable(ViewMaskUtil.isNightMode(context) ? 0xFF1C1C1C : 0xFFFFFFFF);
    }

    /** The line under the bar. */
    public static Drawable getSecondaryStyle(Context context) {
        return new ColorDrawable(ViewMaskUtil.isNightMode(context) ? 0xFF2E2E2E : 0xFFE5E5E5);
    }

    public static Drawable getTopViewBackground(Context context) {
        return getPrimaryStyle(context);
    }

    public static Drawable getTopViewTextColor(Context context) {
        return getSecondaryStyle(context);
    }
}
