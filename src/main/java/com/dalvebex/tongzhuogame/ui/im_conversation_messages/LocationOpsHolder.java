/*
 * Drives a distance label on the conversation screen. The label shows the distance between the
 * user and the other side, a prompt to enable location, or a stealth notice. The holder subscribes
 * to an EventBus in its constructor. The first LocationChangedEvent stores the device location,
 * unsubscribes and asks the fragment to send a location toggle. Tapping the prompt leads the user
 * through a tips dialog and a permission request, and falls back to the system app-settings screen
 * when permissions are refused.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import rx.Observable;
import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.utils.location.LocationChangedEvent;
import com.dalvebex.tongzhuogame.utils.location.LocationUtils;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class LocationOpsHolder extends BaseViewHolder2 {

    /**
     * Passed to startActivityForResult when opening the app-settings screen, so the fragment can
     * recognise the result. It must not clash with the fragment's other request codes.
     */
    public static final int REQUEST_CODE_LOCATION_SETTINGS = 915;
    @BindView(R.id.mDistance)
    TextView mDistance;

    private IMConversationMessagesFragment fragment;
    private EventBus eventBus;
    /**
     * Latest device location from the event. While it is null, updateDistance falls back to the
     * location stored in AppLike.selfInfo().
     */
    private Location location;

    public LocationOpsHolder(View view, IMConversationMessagesFragment fragment, EventBus eventBus, boolean big) {
        super(view);
        this.fragment = fragment;
        this.eventBus = eventBus;

        // Registering here means the holder receives LocationChangedEvent until it gets one or
        // release is called.
        eventBus.register(this);

        // mDistance is used right after super(view), so it must already be bound by that point.
        mDistance.setVisibility(View.VISIBLE);

        if (big) {
            // Changes the margin on the existing LayoutParams object in place, with 105 dp
            // converted to pixels.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mDistance.getLayoutParams();
            params.topMargin = DisplayUtils.dpToPx(105);
        }
    }

    private void requestLocationPermission() {
        new TipsFragment.Builder(fragment.getContext())
                .setMessageRes(R.string.location_setting_dialog_content)
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.text_open_now)
                .setRightListener(v -> {
                    RxPermissions rxPermissions = new RxPermissions(fragment.getActivity());
                    // ensure emits true only when both fine and coarse location are granted, after
                    // asking the user for any that are missing.
                    Observable.just(0).compose(rxPermissions.ensure(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION)).subscribe(allGranted -> {
                        // A location is sent only when the permission result and the
                        // SETTING_AMAP_LOCATION preference (default true) both allow it. Otherwise
                        // the user is pointed to the settings screen.
                        boolean amapLocation = PreferenceUtils.getBoolean("SETTING_AMAP_LOCATION", true);
                        if (allGranted && amapLocation) {
                            fragment.sendLocation();
                        } else {
                            showPermissionSettingDialog();
                        }
                    }, RxUtils.IgnoreErrorProcessor);
                }).show(fragment.getChildFragmentManager());
    }

    /**
     * Does nothing unless the SETTING_LOCATION preference is true (default false). The other side
     * arrives as lat, lng, but the utility calls take longitude before latitude for both points,
     * so the argument order must not be flipped. It also clears any click listener left by
     * showDistance.
     */
    public void updateDistance(double lat, double lng) {
        if (PreferenceUtils.getBoolean("SETTING_LOCATION", false)) {
            mDistance.setOnClickListener(null);
            // A label hidden with GONE by an earlier call that had no own location is shown again
            // here. The INVISIBLE state set by hideDistance is left as it is.
            if (mDistance.getVisibility() == View.GONE) {
                mDistance.setVisibility(View.VISIBLE);
            }
            if (location != null) {
                mDistance.setText(LocationUtils.formatDistance(location.getLongitude(), location.getLatitude(), lng, lat));
                boolean isFar = LocationUtils.isFarAway(location.getLongitude(), location.getLatitude(), lng, lat);
                updateDistanceStyle(isFar);
            } else {
                if (AppLike.selfInfo().latest_location() != null) {
                    mDistance.setText(LocationUtils.formatDistance(AppLike.selfInfo().latest_location().lon(),
                            AppLike.selfInfo().latest_location().lat(), lng, lat));
                    boolean isFar = LocationUtils.isFarAway(AppLike.selfInfo().latest_location().lon(),
                            AppLike.selfInfo().latest_location().lat(), lng, lat);
                    updateDistanceStyle(isFar);
                } else {
                    // With neither the event location nor a stored latest location there is
                    // nothing to measure from, so the label is removed from the layout.
                    mDistance.setVisibility(View.GONE);
                }
            }
        }
    }

    public void hideDistance() {
        mDistance.setVisibility(View.INVISIBLE);
    }

    public void showDistance() {
        mDistance.setEnabled(true);
        mDistance.setText(R.string.location_show_distance);
        mDistance.setTextColor(ContextCompat.getColor(mDistance.getContext(), R.color.text_online));
        mDistance.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_far, 0, 0, 0);
        // The label is clickable only in this prompt state; updateDistance and showStealthStatus
        // remove the listener.
        mDistance.setOnClickListener(v -> requestLocationPermission());
    }

    public void showStealthStatus() {
        if (!PreferenceUtils.getBoolean("SETTING_LOCATION", false)) {
            return;
        }
        mDistance.setOnClickListener(null);
        mDistance.setText(R.string.location_other_side_stealth);
        mDistance.setTextColor(0x8063637C);
        mDistance.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_hide, 0, 0, 0);
    }

    public void showPermissionSettingDialog() {
        new TipsFragment.Builder(fragment.getContext())
                .setMessageRes(R.string.location_permission_setting_dialog_content)
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.text_go_setting)
                .setRightListener(v -> {
                    // The intent opens this app's own page in system settings, addressed by a
                    // package: URI.
                    Uri uri = Uri.parse("package:" + fragment.getActivity().getPackageName());
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                    fragment.startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS);
                }).show(fragment.getChildFragmentManager());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(LocationChangedEvent event) {
        // Unregistering first makes this handler run only once, on the first location event.
        eventBus.unregister(this);
        location = event.getLocation();
        fragment.sendLocationToggle();
    }

    public void unregisterLocationListener() {
        eventBus.unregister(this);
    }

    @Override
    public void release() {
        super.release();
        unregisterLocationListener();
    }

    /**
     * The view's selected state is true for a near distance and false for a far one, and the icon
     * and text colour switch along with it.
     */
    private void updateDistanceStyle(boolean isFar) {

        mDistance.setSelected(!isFar);
        if (isFar) {
            mDistance.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_far, 0, 0, 0);
            mDistance.setTextColor(0xFF63637C);
        } else {
            mDistance.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_im_location_near, 0, 0, 0);
            mDistance.setTextColor(0xFFFFFFFF);
        }
    }
}
