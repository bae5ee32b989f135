// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager (not served by any registry).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationRewardManager {
    void destroy();
}
