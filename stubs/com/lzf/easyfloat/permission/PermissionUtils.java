// Stand-in for EasyFloat's PermissionUtils (io.github.princekin-f:EasyFloat, not served): checks
// and asks for the "draw over other apps" permission the float needs.
package com.lzf.easyfloat.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

public final class PermissionUtils {

    private static final int REQUEST_CODE = 199;

    private PermissionUtils() {
    }

    public static boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** Opens the system setting, then reports the permission when the user comes back. */
    public static void requestPermission(Activity activity, OnPermissionResult result) {
        if (checkPermission(activity)) {
            result.permissionResult(true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.result = result;
        activity.getFragmentManager().beginTransaction().add(fragment, "EasyFloatPermission")
                .commitAllowingStateLoss();
    }

    /** Headless fragment that receives the setting screen's result. */
    public static final class PermissionFragment extends Fragment {
        OnPermissionResult result;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getActivity().getPackageName()));
            startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_CODE && result != null) {
                result.permissionResult(checkPermission(getActivity()));
                result = null;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
