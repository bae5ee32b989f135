/*
 * Sends statistics reports through StatisticApi and keeps one piece of state: the id of the
 * current game record. The void methods subscribe on the RxUtils.rxSchedulerHelper schedulers and
 * drop errors through IgnoreErrorProcessor. The ob-prefixed methods and schemeRecord return the
 * Observable unsubscribed. gameRecords stores the returned record_id; the patch methods use it and
 * do nothing, or return an empty Observable, while it is 0. getParamsMap supplies the shared uid,
 * app_version and app_platform fields for map-based endpoints.
 */
package com.dalvebex.model.statistic;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.statistic.types.GameRecord;
import com.dalvebex.model.statistic.types.GameRecordBody;
import com.dalvebex.model.statistic.types.IMRecords;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class StatisticRepo {

    private final StatisticApi mStatisticApi;
    /**
     * A value of 0 means no game record is open. It is set from the gameRecords response or by
     * setRecordId, and cleared only by a patch with clear set.
     */
    private long record_id;

    @Inject
    public StatisticRepo(StatisticApi mStatisticApi) {
        this.mStatisticApi = mStatisticApi;
    }

    public void voiceLiveTitleRecord(long roomId, String title, long uid, Context context) {
        mStatisticApi.voiceLiveTitleRecord(getParamsMap(context, uid), roomId, title).
                compose(RxUtils.rxSchedulerHelper()).
                subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);
    }

    public void marketTask(long roomId) {
        mStatisticApi.marketTask(roomId).
                compose(RxUtils.rxSchedulerHelper()).
                subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);
    }

    public void matchVoiceFailed(long uid, Context context, String content) {
        mStatisticApi.voiceMatchFailed(getParamsMap(context, uid), content).
                compose(RxUtils.rxSchedulerHelper()).
                subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);
    }

    /**
     * putAll runs after the shared fields are added, so a caller key such as uid or app_version
     * overrides the default value.
     */
    public void clientRecord(long uid, Context context, Map<String, Object> params) {
        Map<String, Object> finalParams = getParamsMap(context, uid);
        finalParams.putAll(params);
        mStatisticApi.clientRecords(finalParams).
                compose(RxUtils.rxSchedulerHelper()).
                subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);
    }

    /**
     * from is sent as msg_id and may be null, in which case the form omits it.
     */
    public void backendMsgRecord(String typeId, Long from, long uid, Context context) {
        mStatisticApi.backendMsgRecords(getParamsMap(context, uid),
                typeId, from).
                compose(RxUtils.rxSchedulerHelper()).
                subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);
    }

    /**
     * The subscriber stores the server's record_id. If the request fails, the previous record_id
     * stays unchanged.
     */
    public void gameRecords(String gameId, String from, Long inviteId, String inviteGameType, long uid, Context context) {
        mStatisticApi.gameRecords(gameId, from, inviteId, inviteGameType, uid, "android", getAppVersionName(context))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(record -> record_id = record.record_id(), RxUtils.IgnoreErrorProcessor);
    }

    /**
     * Returns the same request unsubscribed and does not store record_id. A caller that needs
     * later patches must pass the id to setRecordId.
     */
    public Observable<GameRecord> obGameRecords(String gameId, String from, Long inviteId, String inviteGameType, long uid, Context context) {
        return mStatisticApi.gameRecords(gameId, from, inviteId, inviteGameType, uid, "android", getAppVersionName(context));
    }

    /**
     * With record_id still 0, this returns Observable.empty, which completes without emitting, and
     * no request is made.
     */
    public Observable<Object> obPatchGameRecords(GameRecordBody gameRecordBody, long uid, Context context) {
        if (record_id != 0)
            return mStatisticApi.patchGameRecords(record_id, gameRecordBody, uid, "android", getAppVersionName(context));
        else
            return Observable.empty();
    }

    /**
     * An empty or null scheme or channel is left out of the map. Nothing is sent until the caller
     * subscribes.
     */
    public Observable<Object> schemeRecord(Context context, String scheme, String channel, long uid) {
        Map<String, Object> map = getParamsMap(context, uid);
        if (!TextUtils.isEmpty(scheme))
            map.put("scheme", scheme);
        if (!TextUtils.isEmpty(channel))
            map.put("channel", channel);
        return mStatisticApi.schemeRecord(map);
    }

    /**
     * Patches without clearing, so the same record_id stays available for further updates.
     */
    public void patchGameRecords(GameRecordBody gameRecordBody, long uid, Context context) {
        if (record_id != 0)
            patchGameRecords(gameRecordBody, uid, context, false);
    }

    public long getRecordId() {
        return record_id;
    }

    public void setRecordId(long record_id) {
        this.record_id = record_id;
    }

    /**
     * When clear is true, record_id resets to 0 only inside the success callback. For example, a
     * final patch with clear true and a successful reply makes every later patch a no-op until a
     * new record id is stored. A failed final patch leaves the id set.
     */
    public void patchGameRecords(GameRecordBody gameRecordBody, long uid, Context context, boolean clear) {
        if (record_id != 0)
            mStatisticApi.patchGameRecords(record_id, gameRecordBody, uid, "android", getAppVersionName(context))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(o -> {
                                if (clear) {
                                    record_id = 0;
                                }
                            },
                            RxUtils.IgnoreErrorProcessor);
    }

    public void voiceChatRecords(String with_uid, long duration, long uid, Context context, long initiator_uid, long end_uid) {
        mStatisticApi.voiceChatRecords(with_uid, duration, uid, "android", getAppVersionName(context), initiator_uid, end_uid)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);

    }

    public void imRecords(final IMRecords records, long uid, Context context) {
        mStatisticApi.imRecords(records.with_uid(), records.from(), records.duration(),
                records.double_game_count(), records.send_txt_count(),
                records.send_image_count(), records.send_voice_count(),
                records.receive_txt_count(), records.receive_image_count(),
                records.receive_voice_count(), uid, "android", getAppVersionName(context))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(),
                        RxUtils.IgnoreErrorProcessor);
    }

    /**
     * Falls back to an empty string if the package lookup throws. versionName itself can still be
     * null for a package that declares none.
     */
    private String getAppVersionName(Context context) {

        String versionName = "";

        PackageManager packageManager = context.getPackageManager();


        PackageInfo packageInfo = null;


        try {

            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);

        } catch (Exception e) {
        }
        if (null != packageInfo) {

            versionName = packageInfo.versionName;

        }
        return versionName;

    }

    /**
     * uid is added only when positive. For example, uid 0 yields a map with just app_version and
     * app_platform.
     */
    private Map<String, Object> getParamsMap(Context context, long uid) {
        Map<String, Object> map = new HashMap<>();
        if (uid > 0)
            map.put("uid", uid);
        map.put("app_version", getAppVersionName(context));
        map.put("app_platform", "android");
        return map;
    }

}
