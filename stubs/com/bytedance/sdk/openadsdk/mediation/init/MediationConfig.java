// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk.mediation.init.MediationConfig (not served by any registry).
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfig {
    public static class Builder {
        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment info) {
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig();
        }
    }
}
