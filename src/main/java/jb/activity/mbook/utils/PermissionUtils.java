package jb.activity.mbook.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Runtime permissions of the reader: true when held; otherwise, when ask is set, the system
 * asks for it under requestCode and the call answers false.
 */
public class PermissionUtils {

    public static boolean checkPhoneStatePermission(Activity activity, String reason, int requestCode, boolean ask) {
        return check(activity, Manifest.permission.READ_PHONE_STATE, requestCode, ask);
    }

    /** From Android 11 the reader's files are its own and need no storage permission. */
    public static boolean checkStoragePermission(Activity activity, String reason, int requestCode, boolean ask) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || check(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode, ask);
    }

    public static boolean request(Activity activity, String reason, int requestCode, boolean ask) {
        return checkStoragePermission(activity, reason, requestCode, ask);
    }

    private static boolean check(Activity activity, String permission, int requestCode, boolean ask) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (ask) {
            activity.requestPermissions(new String[]{permission}, requestCode);
        }
        return false;
    }
}
