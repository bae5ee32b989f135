// Stand-in for RxPermissions 0.9 for RxJava 1 (com.tbruyelle.rxpermissions, not served): checks
// Android's runtime permissions and requests the missing ones through a headless fragment, emitting
// whether all the asked permissions are granted.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final Activity activity;
    private boolean logging;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    /** For compose(): each item of the trigger becomes true when all the permissions are granted. */
    public Observable.Transformer<Object, Boolean> ensure(final String... permissions) {
        return trigger -> trigger.flatMap(o -> request(permissions));
    }

    /** Asks for the permissions not yet granted; emits true when all of them are granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            if (logging) {
                Log.d(TAG, "Requesting permissions " + missing);
            }
            return RxPermissionsFragment.get(activity).request(missing.toArray(new String[0]))
                    .map(granted -> {
                        for (boolean g : granted) {
                            if (!g) {
                                return false;
                            }
                        }
                        return true;
                    });
        });
    }

    private boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The headless fragment that asks the system and receives its answer. */
    public static class RxPermissionsFragment extends android.app.Fragment {

        private static final int REQUEST_CODE = 42;
        private PublishSubject<boolean[]> pending;

        static RxPermissionsFragment get(Activity activity) {
            FragmentManager manager = activity.getFragmentManager();
            RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RxPermissionsFragment();
                manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
                manager.executePendingTransactions();
            }
            return fragment;
        }

        Observable<boolean[]> request(String[] permissions) {
            PublishSubject<boolean[]> subject = PublishSubject.create();
            pending = subject;
            requestPermissions(permissions, REQUEST_CODE);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            boolean[] granted = new boolean[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                granted[i] = grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<boolean[]> subject = pending;
            pending = null;
            subject.onNext(granted);
            subject.onCompleted();
        }
    }
}
