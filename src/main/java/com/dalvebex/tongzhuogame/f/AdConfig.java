/*
 * Initializes the TTAdSdk ad library once per process and hands out its manager afterwards.
 * initInBackground moves onto an RxJava io thread and calls initSdk. initSdk builds a TTAdConfig
 * through buildConfig, with mediation on and a user segment carrying the channel and user id, then
 * calls init and start. One static flag, initialized, is the shared state: getAdManager returns
 * null until it is set, and the three boolean accessors only report it.
 */
package com.dalvebex.tongzhuogame.f;

import android.content.Context;
import android.provider.Settings;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;

import rx.Observable;

import timber.log.Timber;

import rx.schedulers.Schedulers;

public final class AdConfig {

    /**
     * Set once initSdk has called init and start, and never cleared, so later initSdk calls in the
     * same process do nothing.
     */
    private static boolean initialized = false;

    private AdConfig() {
    }

    /**
     * Returns null before initialization, so callers must null-check the result.
     */
    public static TTAdManager getAdManager() {
        if (!initialized) {
            return null;
        }
        return TTAdSdk.getAdManager();
    }

    private static void initSdk(Context context) {
        // A null context skips the whole block and leaves the flag false, so a later call can
        // still initialize.
        if (!initialized && context != null) {
            TTAdSdk.init(context, buildConfig(context));
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Timber.d("init tt success");
                }

                @Override
                public void fail(int code, String s) {
                    Timber.d("init tt failed:" + code + " ---- " + s);
                }
            });
            // Set right after start is called, whether success or fail is reported later, so it
            // records that initialization was attempted rather than that it succeeded.
            initialized = true;
        }
    }

    /**
     * Reads the ANDROID_ID setting; any exception is printed and null is returned.
     */
    public static String getAndroidId(Context context) {
        String androidId = null;
        try {
            androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    public static void initInBackground(final Context context) {
        // Emits the context on an io thread so the SDK setup runs off the caller's thread; errors
        // are dropped by RxUtils.IgnoreErrorProcessor.
        Observable.just(context)
                .subscribeOn(Schedulers.io())
                .subscribe(value -> {
                    initSdk(context);
                }, RxUtils.IgnoreErrorProcessor);
    }

    private static TTAdConfig buildConfig(Context context) {
        MediationConfigUserInfoForSegment info = new MediationConfigUserInfoForSegment();
        info.setChannel(AppLike.getInstance().getChannel());
        // A selfUid of -1 is treated as no signed-in user, so the segment then carries only the
        // channel.
        if (AppLike.selfUid() != -1) {
            info.setUserId(String.valueOf(AppLike.selfUid()));
        }
        MediationConfig mediationConfig = new MediationConfig.Builder()
                .setMediationConfigUserInfoForSegment(info)
                .build();
        return new TTAdConfig.Builder()
                .appId(context.getResources().getString(R.string.toutiao_ad_id))
                .useTextureView(false)
                .appName(context.getResources().getString(R.string.app_name))
                .useMediation(true) //是否使用聚合能力
                .titleBarTheme(1) //设置落地页主题
                .allowShowNotify(false) //是否允许sdk展示通知栏提示
                .debug(!AppConfigModule.IS_RELEASE) //测试阶段打开，可以通过日志排查问题
                .supportMultiProcess(false) //是否支持多进程
                .directDownloadNetworkType(4)
                .setMediationConfig(mediationConfig)
                .customController(new TTCustomController() {
                    // Tells the SDK it may not use location.
                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }
                })
                .build();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Ads can be asked for once the SDK has been set up in this process.
     */
    public static boolean isAdEnabled() {
        return initialized;
    }

    /**
     * Returns the same flag as isInitialized and isAdEnabled.
     */
    public static boolean isEnabled() {
        return initialized;
    }
}
