// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager (not served by any registry).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationFullScreenManager {
    boolean isReady();

    void destroy();
}
