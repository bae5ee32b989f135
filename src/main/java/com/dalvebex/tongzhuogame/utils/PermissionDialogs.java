/*
 * Helpers around runtime permissions: dialogs that send the user to system settings, direct
 * settings launches, and grant checks through ContextCompat. Settings launches try the app's own
 * details page first and fall back to the general settings screen when that intent fails to start.
 * openPermissionManager first tries a component in another package when RomUtils.isVivo() is true.
 * showVoiceGameTips shows a non-cancelable tips fragment that only reports the user's choice back
 * through two callbacks.
 */
package com.dalvebex.tongzhuogame.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import com.dalvebex.common.utils.rom.RomUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.CustomDialog;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import rx.functions.Action0;

public final class PermissionDialogs {

    private PermissionDialogs() {
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch; only the positive button opens
     * settings.
     */
    public static void showGoSettingDialog(@NonNull final Context context, @StringRes int messageResId, FragmentManager fm) {
        new CustomDialog.Builder(context)
                .setCanceledOnBackPressed(false)
                .setCanceledOnTouchOutside(false)
                .setContentRes(messageResId)
                .setButtonOrientation(1)
                .setPositiveTextRes(R.string.text_go_setting)
                .setNegativeTextRes(R.string.text_next_time)
                .setContentTextColor(context.getResources().getColor(R.color.dialog_title_color))
                .setPositiveListener(v -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                    intent.setData(uri);
                    // NEW_TASK lets the launch work from a non-Activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        context.startActivity(new Intent(Settings.ACTION_SETTINGS));
                    }
                })
                .show(fm);
    }

    public static void openPermissionManager(Context context) {
        if (RomUtils.isVivo()) {
            try {
                Intent localIntent = new Intent();
                localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.setAction("com.iqoo.secure.PERMISSION_MANAGER");
                // Targets an explicit component in another package; any failure to start it, such
                // as a missing package, drops through to openAppSettings.
                localIntent.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.safeguard.PurviewTabActivity"));
                context.startActivity(localIntent);
            } catch (Exception e2) {
                openAppSettings(context);
            }
        } else {
            openAppSettings(context);
        }
    }

    public static boolean hasPermission(Context context, String permissionName) {
        return ContextCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasAllPermissions(Context context, String[] permissionNames) {
        int granted = 0;
        for (String s : permissionNames) {
            granted += ContextCompat.checkSelfPermission(context, s);
        }
        // This works because PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0
        // only if every permission is granted. For example, two granted and one denied sum to -1.
        // An empty array also gives true.
        return granted == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both actions must be non-null, since each button calls its action directly; the right button
     * runs positiveAction and the left one runs negativeAction.
     */
    public static void showVoiceGameTips(@NonNull Context context, Action0 positiveAction, Action0 negativeAction, FragmentManager fm) {
        new TipsFragment.Builder(context)
                .setMessageRes(R.string.voice_game_play_hint)
                .setConfirmTextRes(R.string.text_go_open)
                .setLeftTextRes(R.string.go_game)
                .setCancelable(false)
                .setCancelableOnTouchOutside(false)
                .setRightListener(v -> {
                    positiveAction.call();
                })
                .setLeftListener(v -> {
                    negativeAction.call();
                })
                .show(fm);
    }

    private static void openAppSettings(Context context) {
        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI scopes the details screen to this app.
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));

        try {
            context.startActivity(localIntent);
        } catch (Exception e) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
