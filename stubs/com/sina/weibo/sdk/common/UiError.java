// Stand-in for the Weibo SDK, com.sina.weibo.sdk.common.UiError (not served by any registry).
package com.sina.weibo.sdk.common;

public class UiError {
    public String errorMessage;
}
