package com.dalvebex.tongzhuogame.utils.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.types.SelfUpdateParam;
import com.dalvebex.tongzhuogame.app.AppLike;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks the system for the device position once per start, posts it as {@link LocationChangedEvent}
 * and uploads it as the user's last location; {@link UploadLocationEvent} tells whether the upload
 * went through. {@link LocationErrorEvent} and a failed {@link UploadLocationEvent} when no position
 * can be had.
 */
public class LocationProvider {

    private final Context context;
    private final SelfInfoApi selfInfoApi;
    private final EventBus eventBus;
    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            stopLocation();
            eventBus.post(new LocationChangedEvent(location));
            selfInfoApi.updateLocation(AppLike.selfUid(), SelfUpdateParam.fake(),
                    (float) location.getLatitude(), (float) location.getLongitude())
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(self -> eventBus.post(new UploadLocationEvent(true)),
                            throwable -> eventBus.post(new UploadLocationEvent(false)));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationProvider(Context context, SelfInfoApi selfInfoApi, EventBus eventBus) {
        this.context = context.getApplicationContext();
        this.selfInfoApi = selfInfoApi;
        this.eventBus = eventBus;
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail();
            return;
        }
        String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER
                : manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
        if (provider == null) {
            fail();
            return;
        }
        manager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
    }

    public void requestLocation() {
        startLocation();
    }

    public void stopLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(listener);
        }
    }

    private void fail() {
        eventBus.post(new LocationErrorEvent());
        eventBus.post(new UploadLocationEvent(false));
    }
}
