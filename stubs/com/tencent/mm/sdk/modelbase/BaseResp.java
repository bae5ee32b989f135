// Stand-in for the WeChat open SDK (old com.tencent.mm.sdk), com.tencent.mm.sdk.modelbase.BaseResp (not served by any registry).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
