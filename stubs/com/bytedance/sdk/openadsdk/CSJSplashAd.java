// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk.CSJSplashAd (not served by any registry).
// The stand-in never fills an ad, so no instance is ever made.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface CSJSplashAd {
    View getSplashView();

    void setSplashAdListener(SplashAdListener listener);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
