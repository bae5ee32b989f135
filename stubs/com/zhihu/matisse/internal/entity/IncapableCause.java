// Stand-in for Matisse's IncapableCause (com.zhihu.android:matisse, not served): why a Filter
// refuses an item, and how (toast, dialog, none) to tell the user.
package com.zhihu.matisse.internal.entity;

import android.content.Context;
import android.widget.Toast;

public class IncapableCause {

    public static final int TOAST = 0x00;
    public static final int DIALOG = 0x01;
    public static final int NONE = 0x02;

    private final int form;
    private final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }

    /** Shows the cause to the user in its form (a dialog is shown as a long toast). */
    public static void handleCause(Context context, IncapableCause cause) {
        if (cause == null || cause.form == NONE) {
            return;
        }
        Toast.makeText(context, cause.message,
                cause.form == DIALOG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
