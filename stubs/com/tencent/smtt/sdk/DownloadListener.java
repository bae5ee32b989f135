// Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.DownloadListener (not served by any registry).
package com.tencent.smtt.sdk;

public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
