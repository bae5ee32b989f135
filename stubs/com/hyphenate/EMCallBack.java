// Stand-in for the Hyphenate IM SDK's com.hyphenate.EMCallBack (not served): the result of a
// login or of a message send.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
