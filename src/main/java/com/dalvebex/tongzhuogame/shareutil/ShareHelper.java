package com.dalvebex.tongzhuogame.shareutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dalvebex.tongzhuogame.shareutil.share.ShareContent;
import com.dalvebex.tongzhuogame.shareutil.share.ShareListener;
import com.dalvebex.tongzhuogame.shareutil.share.platform.SharePlatform;
import com.dalvebex.tongzhuogame.shareutil.share.platform.WeChatShare;
import com.dalvebex.tongzhuogame.shareutil.share.platform.WeiboShare;

/**
 * Shares a web page or an image to a platform (3 WeChat chat, 4 WeChat timeline, 5 Weibo). The
 * share runs in ShareActivity; the outcome goes to the caller's ShareListener.
 */
public class ShareHelper {

    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_WEB_PAGE = 2;

    private static final ShareHelper INSTANCE = new ShareHelper();

    private int type;
    private int platform;
    private String title;
    private String summary;
    private String url;
    private ShareContent content;
    private ShareListener listener;
    private SharePlatform sharePlatform;
    private Activity host;

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    public static void share(Context context, int platform, String title, String summary, String url,
            String thumbnail, ShareListener listener) {
        INSTANCE.start(context, TYPE_WEB_PAGE, platform, title, summary, url, new ShareContent(thumbnail), listener);
    }

    public static void share(Context context, int platform, Bitmap bitmap, ShareListener listener) {
        shareImage(context, platform, bitmap, listener);
    }

    public static void shareImage(Context context, int platform, Bitmap bitmap, ShareListener listener) {
        INSTANCE.start(context, TYPE_IMAGE, platform, null, null, null, new ShareContent(bitmap), listener);
    }

    private void start(Context context, int type, int platform, String title, String summary, String url,
            ShareContent content, ShareListener listener) {
        this.type = type;
        this.platform = platform;
        this.title = title;
        this.summary = summary;
        this.url = url;
        this.content = content;
        this.listener = listener;
        Intent intent = new Intent(context, ShareActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    void action(Activity activity) {
        host = activity;
        if (listener == null) {
            activity.finish();
            return;
        }
        switch (platform) {
            case 3:
            case 4:
                sharePlatform = new WeChatShare(activity, ShareConfig.getInstance().getWxId());
                break;
            case 5:
                sharePlatform = new WeiboShare(activity, ShareConfig.getInstance().getWeiboAppKey());
                break;
            default:
                shareFailure(new Exception("share platform " + platform + " is not supported"));
                return;
        }
        if (!sharePlatform.isAvailable(activity)) {
            shareFailure(new Exception("share app of platform " + platform + " is not installed"));
            return;
        }
        if (type == TYPE_WEB_PAGE) {
            sharePlatform.shareWebPage(platform, title, url, summary, content, activity, listener);
        } else {
            sharePlatform.shareImage(platform, content, activity, listener);
        }
    }

    public void handleResult(Intent data) {
        if (sharePlatform != null && data != null) {
            sharePlatform.handleResponse(data);
        }
    }

    public void shareSuccess() {
        if (listener != null) {
            listener.onSuccess();
        }
        finishHost();
    }

    public void shareCancel() {
        if (listener != null) {
            listener.onCancel();
        }
        finishHost();
    }

    public void shareFailure(Exception e) {
        if (listener != null) {
            listener.shareFailure(e);
        }
        finishHost();
    }

    private void finishHost() {
        listener = null;
        if (host != null) {
            host.finish();
        }
    }

    void release(Activity activity) {
        if (host != activity) {
            return;
        }
        if (sharePlatform != null) {
            sharePlatform.release();
            sharePlatform = null;
        }
        host = null;
        listener = null;
        content = null;
    }
}
