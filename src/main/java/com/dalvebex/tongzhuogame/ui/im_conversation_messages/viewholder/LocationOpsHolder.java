/*
 * Manages the distance label in an IM conversation and the flow for turning location sharing on.
 * The holder registers itself on the event bus when constructed. The first location event stores
 * the device position and asks the fragment to send a location toggle. From then on,
 * updateDistance prefers that position over the latest one saved in the user's profile. A tap on
 * the show-distance label opens a dialog, then a location permission request: success makes the
 * fragment send a location, while failure opens a second dialog leading to the app's system
 * settings page.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.viewholder;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseHolder;
import com.dalvebex.common.utils.prefs.PrefsUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesFragment;
import com.dalvebex.tongzhuogame.utils.location.LocationChangedEvent;
import com.dalvebex.tongzhuogame.utils.location.LocationUtils;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class LocationOpsHolder extends BaseHolder {

    /**
     * Request code sent with the app-settings intent, so the result returns to the fragment under
     * this code.
     */
    public static final int REQUEST_APP_SETTINGS = 0x393;

    private final IMConversationMessagesFragment fragment;
    @BindView(R.id.mDistance)
    TextView mDistance;
    /**
     * Device position from the first LocationChangedEvent; it stays null until that event arrives.
     */
    private Location location;
    private final EventBus eventBus;

    public LocationOpsHolder(View view, IMConversationMessagesFragment imConversationMessagesFragment, EventBus eventBus) {
        super(view);
        this.fragment = imConversationMessagesFragment;
        this.eventBus = eventBus;
        this.eventBus.register(this);
    }

    public void hideDistance() {
        mDistance.setVisibility(View.INVISIBLE);
    }

    /**
     * Does nothing unless the SETTING_LOCATION preference is true (it defaults to false). The
     * origin is the event position if one is stored, else the profile's latest_location, else the
     * label is hidden. LocationUtils receives longitude before latitude for both points, so
     * destLong is passed before destLat.
     */
    public void updateDistance(double destLat, double destLong) {
        if (PrefsUtils.getBoolean("SETTING_LOCATION", false)) {
            // Removes any tap listener that showDistance set, since the label now shows an actual
            // distance.
            mDistance.setOnClickListener(null);
            // Only GONE is reverted here, so a label made INVISIBLE by hideDistance stays
            // invisible even after its text is updated.
            if (mDistance.getVisibility() == View.GONE) {
                mDistance.setVisibility(View.VISIBLE);
            }
            if (location != null) {
                mDistance.setText(LocationUtils.formatDistance(location.getLongitude(), location.getLatitude(), destLong,
                        destLat));
                updateDistanceStyle(LocationUtils.isFarAway(location.getLongitude(), location.getLatitude(), destLong,
                        destLat));
            } else if (AppLike.selfInfo().latest_location() != null) {
                mDistance.setText(LocationUtils.formatDistance(AppLike.selfInfo().latest_location().lon(),
                        AppLike.selfInfo().latest_location().lat(),
                        destLong, destLat));
                updateDistanceStyle(LocationUtils.isFarAway(AppLike.selfInfo().latest_location().lon(),
                        AppLike.selfInfo().latest_location().lat(), destLong, destLat));
            } else {
                mDistance.setVisibility(View.GONE);
            }
        }
    }

    /**
     * b is true when the destination is far. Far shows the far icon with one fixed text colour and
     * leaves the view unselected; near selects the view and shows the near icon with another fixed
     * colour.
     */
    private void updateDistanceStyle(boolean b) {
        mDistance.setSelected(!b);
        if (b) {
            mDistance.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_far, 0, 0, 0);
            mDistance.setTextColor(0xFF63637C);
        } else {
            mDistance.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_im_location_near, 0, 0, 0);
            mDistance.setTextColor(0xFFFFFFFF);
        }
    }

    /**
     * Like updateDistance, this acts only when SETTING_LOCATION is true, and it also drops any tap
     * listener left by showDistance.
     */
    public void showHiddenLocation() {
        if (PrefsUtils.getBoolean("SETTING_LOCATION", false)) {
            mDistance.setOnClickListener(null);
            mDistance.setText(R.string.location_other_side_stealth);
            mDistance.setTextColor(0x8063637C);
            mDistance.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_hide, 0, 0, 0);
        }
    }

    /**
     * Unlike the other states, this one ignores SETTING_LOCATION, re-enables the view and makes it
     * tappable to start the dialog-then-permission flow.
     */
    public void showDistance() {
        mDistance.setEnabled(true);
        mDistance.setText(R.string.location_show_distance);
        mDistance.setTextColor(ContextCompat.getColor(mDistance.getContext(), R.color.text_online));
        mDistance.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_far, 0, 0, 0);
        mDistance.setOnClickListener(view -> showLocationSettingDialog());
    }

    private void showLocationSettingDialog() {

        new TipsFragment.Builder(fragment.getContext())
                .setMessageRes(R.string.location_setting_dialog_content)
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.text_to_open)
                .setRightListener(this::requestLocationPermission)
                .show(fragment.getChildFragmentManager());
    }

    /**
     * Observable.just(0) only triggers the request, and ensure emits one combined result that is
     * true only when both fine and coarse location are granted. Even when both are granted, a
     * false SETTING_AMAP_LOCATION preference (default true) leads to the denied dialog instead of
     * sending a location.
     */
    private void requestLocationPermission(View view) {
        RxPermissions rxPermissions = new RxPermissions(fragment.getActivity());
        Observable.just(0)
                .compose(rxPermissions.ensure(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION))
                .subscribe(isGranted -> {

                    boolean isSupportAMapLocation = PrefsUtils.getBoolean("SETTING_AMAP_LOCATION", true);

                    if (isGranted && isSupportAMapLocation) {
                        fragment.sendLocation();
                    } else {
                        showPermissionDeniedDialog();
                    }

                }, RxUtils.IgnoreErrorProcessor);
    }

    public void showPermissionDeniedDialog() {
        new TipsFragment.Builder(fragment.getContext())
                .setMessageRes(R.string.location_permission_setting_dialog_content)
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.text_go_setting)
                .setRightListener(this::openAppSettings)
                .show(fragment.getChildFragmentManager());
    }

    private void openAppSettings(View view) {
        // The package URI points at this app's own details page in system settings.
        Uri packageUri = Uri.parse("package:" + fragment.getActivity().getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        fragment.startActivityForResult(intent, REQUEST_APP_SETTINGS);
    }

    // Only the first location update is needed, so the holder unregisters right away
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(LocationChangedEvent locationEvent) {
        eventBus.unregister(this);
        location = locationEvent.getLocation();
        fragment.sendLocationToggle();
    }

    /**
     * Covers teardown when no location event has arrived yet, since otherwise only
     * onLocationChanged removes the holder from the bus.
     */
    public void unregisterBus() {
        eventBus.unregister(this);
    }
}
