// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk.TTAdConstant (not served by any registry).
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;

    enum RitScenes {
        GAME_FINISH_REWARDS
    }
}
