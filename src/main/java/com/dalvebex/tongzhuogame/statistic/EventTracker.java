/*
 * Builds and sends analytics records. Device fields gathered once into commonParams are copied
 * into a fresh map for each event, joined by network, language, optional location, event_key and
 * optional event_detail_json, then passed with the current user id to StatisticRepo.clientRecord.
 * Constructing the singleton records APP_START, so initCommonParams must run first.
 */
package com.dalvebex.tongzhuogame.statistic;

import android.text.TextUtils;

import com.dalvebex.common.utils.device.DeviceUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.app.AppLike;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class EventTracker {

    private final StatisticRepo statisticRepo;
    /**
     * Filled only by initCommonParams. Each event copies it, so per-call keys never land here.
     */
    private Map<String, Object> commonParams = new HashMap<>();


    @Inject
    public EventTracker(StatisticRepo statisticRepo) {
        this.statisticRepo = statisticRepo;

        initCommonParams();

        trackEvent(EventConstants.EventName.APP_START);
    }

    /**
     * imei, iccid, carrier and mac_addr are put only when non-empty, so a missing value leaves the
     * key out rather than sending an empty string.
     */
    private void initCommonParams() {
        commonParams.put("os_type", "android");
        commonParams.put("os_version", DeviceUtils.getOsVersion());

        String imei = DeviceUtils.getImei(AppLike.getContext());
        if (!TextUtils.isEmpty(imei)) {
            commonParams.put("imei", imei);
        }

        String iccid = DeviceUtils.getIccid(AppLike.getContext());
        if (!TextUtils.isEmpty(iccid)) {
            commonParams.put("iccid", iccid);
        }

        commonParams.put("model", DeviceUtils.getModel());
        commonParams.put("channel", AppLike.getInstance().getChannel());

        String carrier = DeviceUtils.getCarrier(AppLike.getContext());
        if (!TextUtils.isEmpty(carrier)) {
            commonParams.put("carrier", carrier);
        }

        // A screen 1080 wide and 1920 high gives "1080x1920".
        commonParams.put("resolution", DisplayUtils.getDeviceWidth() + "x" + DisplayUtils.getScreenHeight());

        String macAddr = DeviceUtils.getMacAddress(AppLike.getContext());
        if (!TextUtils.isEmpty(macAddr)) {
            commonParams.put("mac_addr", macAddr);
        }

        commonParams.put("timezone", DeviceUtils.getTimezone());
    }

    public void trackEvent(String event, String eventDetailJson) {
        Timber.d("track event:" + event + "\n" + eventDetailJson);

        Map<String, Object> params = new HashMap<>();
        params.putAll(commonParams);

        // 加入可能会改变项
        params.put("network", DeviceUtils.getNetworkType(AppLike.getContext()));
        params.put("language", DeviceUtils.getLanguage());

        // Longitude and latitude are added together, and only when both selfInfo and its
        // latest_location are non-null.
        if (AppLike.selfInfo() != null
                && AppLike.selfInfo().latest_location() != null) {
            params.put("longitude", AppLike.selfInfo().latest_location().lon());
            params.put("latitude", AppLike.selfInfo().latest_location().lat());
        }

        // 加入event字段
        params.put("event_key", event);
        // A null or empty detail, as from the one-argument overload, omits event_detail_json.
        if (!TextUtils.isEmpty(eventDetailJson)) {
            params.put("event_detail_json", eventDetailJson);
        }

        statisticRepo.clientRecord(AppLike.selfUid(), AppLike.getContext(), params);
    }

    public void trackEvent(String event) {
        trackEvent(event, null);
    }

    /**
     * Forwards the reward alone; no common params are added.
     */
    public void trackMarketTask(long reward) {
        statisticRepo.marketTask(reward);
    }

}
