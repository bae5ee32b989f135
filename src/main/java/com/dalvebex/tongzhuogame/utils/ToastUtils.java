/*
 * Shows a short toast built from the ui_center_toast layout, with its text view set from the given
 * string resource.
 */
package com.dalvebex.tongzhuogame.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;

final class ToastUtils {

    private ToastUtils() {
    }

    static void showToast(Context context, int stringId) {
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.ui_center_toast, null);
        ((TextView) toastRoot.findViewById(R.id.mToast)).setText(stringId);
        Toast toast = new Toast(context);
        toast.setView(toastRoot);
        toast.setDuration(Toast.LENGTH_SHORT);
        // With CENTER gravity, the negative y offset lifts the toast 100 dp above the middle of
        // the screen.
        toast.setGravity(Gravity.CENTER, 0, -DisplayUtils.dpToPx(100));
        toast.show();
    }
}
