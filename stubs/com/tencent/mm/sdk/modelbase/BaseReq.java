// Stand-in for the WeChat open SDK (old com.tencent.mm.sdk), com.tencent.mm.sdk.modelbase.BaseReq (not served by any registry).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
