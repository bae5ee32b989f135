// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk.FilterWord (not served by any registry).
package com.bytedance.sdk.openadsdk;

public class FilterWord {
}
