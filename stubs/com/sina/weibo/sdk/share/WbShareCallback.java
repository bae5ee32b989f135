// Stand-in for the Weibo SDK, com.sina.weibo.sdk.share.WbShareCallback (not served by any registry).
package com.sina.weibo.sdk.share;

import com.sina.weibo.sdk.common.UiError;

public interface WbShareCallback {
    void onComplete();

    void onError(UiError error);

    void onCancel();
}
