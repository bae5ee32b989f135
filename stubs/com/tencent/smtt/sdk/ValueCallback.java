// Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.ValueCallback (not served by any registry).
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
