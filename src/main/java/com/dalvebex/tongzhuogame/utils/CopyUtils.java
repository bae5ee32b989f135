/*
 * Copies strings to the system clipboard as plain text under the label "text", replacing whatever
 * was there. The copy* methods copy at once and show a toast. The showCopyDialog* methods instead
 * open a TipsFragment with a copy button, and copy only when that button is pressed, then show a
 * success toast.
 */
package com.dalvebex.tongzhuogame.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;

import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

public final class CopyUtils {

    private CopyUtils() {
    }

    /**
     * Replaces whatever is on the clipboard with content under the label "text", then shows tips
     * as a centred toast. copyAndShowMessage differs only in using the success toast, which takes
     * no context.
     */
    public static void copyAndShowToast(@NonNull Context context, String content, @StringRes int tips) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", content);
        cm.setPrimaryClip(mClipData);
        // Calls the app's own ToastUtils by its full name; the imported common ToastUtils is the
        // one the other methods use.
        com.dalvebex.tongzhuogame.utils.ToastUtils.showToast(context, tips);
    }

    /**
     * Nothing is copied unless the right-hand button, labelled text_copy, is tapped. The listener
     * holds on to context until then, and the dialog is shown through fm.
     */
    public static void showCopyDialog(@NonNull Context context, String msg, String clip, FragmentManager fm) {
        new TipsFragment.Builder(context)
                .setMessage(msg)
                .setConfirmTextRes(R.string.text_copy)
                .setRightListener(v -> {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("text", clip);
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showSuccessToast(R.string.text_copy_success);
                }).show(fm);
    }

    /**
     * Same as showCopyDialog, with the message given as a string resource.
     */
    public static void showCopyDialogRes(@NonNull Context context, @StringRes int msgRes, String clip, FragmentManager fm) {
        new TipsFragment.Builder(context)
                .setMessageRes(msgRes)
                .setConfirmTextRes(R.string.text_copy)
                .setRightListener(v -> {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("text", clip);
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showSuccessToast(R.string.text_copy_success);
                }).show(fm);
    }

    public static void copyAndShowMessage(@NonNull Context context, String content, @StringRes int tips) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", content);
        cm.setPrimaryClip(mClipData);
        ToastUtils.showSuccessToast(tips);
    }

}
