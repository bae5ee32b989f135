// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk.TTCustomController (not served by any registry).
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return true;
    }
}
