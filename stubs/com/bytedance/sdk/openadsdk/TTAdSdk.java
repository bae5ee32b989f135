// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk.TTAdSdk (not served by any registry).
// The SDK starts, but no ad is ever filled: every load reports an error, so the code's no-ad paths run.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    /** Pangle's "no ad filled" code. */
    static final int NO_AD_CODE = 20001;
    static final String NO_AD_MESSAGE = "no ad";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final TTAdNative AD_NATIVE = new TTAdNative() {
        @Override
        public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
            MAIN.post(() -> listener.onError(NO_AD_CODE, NO_AD_MESSAGE));
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            MAIN.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD_CODE, NO_AD_MESSAGE)));
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            MAIN.post(() -> listener.onError(NO_AD_CODE, NO_AD_MESSAGE));
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            MAIN.post(() -> listener.onError(NO_AD_CODE, NO_AD_MESSAGE));
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            MAIN.post(() -> listener.onError(NO_AD_CODE, NO_AD_MESSAGE));
        }
    };
    private static final TTAdManager AD_MANAGER = context -> AD_NATIVE;

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        if (callback != null) {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
