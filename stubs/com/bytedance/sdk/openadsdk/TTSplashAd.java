// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk.TTSplashAd (not served by any registry).
// The stand-in never fills an ad, so no instance is ever made.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
