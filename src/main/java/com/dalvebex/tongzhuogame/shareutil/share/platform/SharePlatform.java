package com.dalvebex.tongzhuogame.shareutil.share.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalvebex.tongzhuogame.shareutil.share.ShareContent;
import com.dalvebex.tongzhuogame.shareutil.share.ShareListener;

/**
 * One share target (WeChat, Weibo). Shares run in the host activity; results come back through
 * handleResponse.
 */
public interface SharePlatform {

    void shareText(int scene, String text, Activity activity, ShareListener listener);

    void shareWebPage(int scene, String title, String url, String text, ShareContent shareContent, Activity activity, ShareListener listener);

    void shareImage(int scene, ShareContent shareContent, Activity activity, ShareListener listener);

    void handleResponse(Intent result);

    boolean isAvailable(Context context);

    void release();
}
