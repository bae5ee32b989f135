// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment (not served by any registry).
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfigUserInfoForSegment {
    private String channel;
    private String userId;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
