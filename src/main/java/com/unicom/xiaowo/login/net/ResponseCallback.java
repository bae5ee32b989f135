/*
 * Callback that receives a numeric code together with a message string.
 */
package com.unicom.xiaowo.login.net;

public interface ResponseCallback {
   void onResponse(int code, String message);
}
