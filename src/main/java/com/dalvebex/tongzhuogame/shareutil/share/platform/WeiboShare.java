/*
 * Shares text, images and web pages to Weibo through one IWBAPI client, registered in the
 * constructor with a key, redirect URL and scope read from ShareConfig. Text is sent at once.
 * Images and web pages both go through shareImageWithText, which reads the image bytes on the io
 * scheduler and builds a WeiboMultiMessage on the main thread. A web page is posted as an image
 * plus a "title url" line. Results return through handleResponse and are reported to the
 * ShareHelper singleton.
 */
package com.dalvebex.tongzhuogame.shareutil.share.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import rx.schedulers.Schedulers;

import com.dalvebex.tongzhuogame.shareutil.ShareConfig;
import com.dalvebex.tongzhuogame.shareutil.ShareHelper;
import com.dalvebex.tongzhuogame.shareutil.share.ShareContent;
import com.dalvebex.tongzhuogame.shareutil.share.ShareListener;
import com.dalvebex.tongzhuogame.shareutil.share.ShareUtils;

public class WeiboShare implements SharePlatform {

    /**
     * Passed with BUFFER_SIZE to ShareUtils.getImageBytes in shareImageWithText.
     */
    private static final int MAX_IMAGE_BYTES = 2097152;

    private static final int BUFFER_SIZE = 1024;

    private IWBAPI api;

    public WeiboShare(Activity context, String appId) {
        // All three auth values come from the ShareConfig singleton; the appId argument is not
        // read.
        AuthInfo authInfo = new AuthInfo(context, ShareConfig.getInstance().getWeiboAppKey(),
                ShareConfig.getInstance().getWeiboRedirectUrl(), ShareConfig.getInstance().getWeiboScope());
        api = WBAPIFactory.createWBAPI(context);
        api.registerApp(context, authInfo);
    }

    @Override
    public void shareText(int scene, String text, Activity activity, ShareListener listener) {
        // Sent straight away on the caller's thread, with no image and no listener call.
        TextObject textObject = new TextObject();
        textObject.text = text;
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = textObject;
        sendMessage(activity, weiboMessage);
    }

    @Override
    public void shareWebPage(int scene, String title, String url, String text, ShareContent shareContent, Activity activity, ShareListener listener) {
        // No link object is built: the title and url are joined by one space, so the title "Quiz"
        // and the url "u" give the text "Quiz u", posted with the image; the text parameter is not
        // used.
        shareImageWithText(shareContent, String.format("%s %s", title, url), activity, listener);
    }

    @Override
    public void shareImage(int scene, ShareContent shareContent, Activity activity, ShareListener listener) {
        // A null text makes shareImageWithText skip the text object, so only the image is posted.
        shareImageWithText(shareContent, null, activity, listener);
    }

    @Override
    public void handleResponse(final Intent result) {
        // Maps the three callback outcomes to ShareHelper success, cancel or failure; a failure
        // carries the UiError message.
        api.doResultIntent(result, new WbShareCallback() {
            @Override
            public void onComplete() {
                ShareHelper.getInstance().shareSuccess();
            }

            @Override
            public void onCancel() {
                ShareHelper.getInstance().shareCancel();
            }

            @Override
            public void onError(UiError e) {
                ShareHelper.getInstance().shareFailure(new Exception(e.errorMessage));
            }
        });
    }

    @Override
    public boolean isAvailable(Context context) {
        return api.isWBAppInstalled();
    }

    @Override
    public void release() {
        // After release the api field is null, so this instance cannot be used to share or to
        // check availability again.
        api = null;
    }

    private void shareImageWithText(final ShareContent shareContent, final String text, final Activity activity, final ShareListener listener) {
        // the image is loaded and compressed on the io scheduler, the message is sent on the main thread
        Observable.create(new Action1<Emitter<Pair<String, byte[]>>>() {
            @Override
            public void call(Emitter<Pair<String, byte[]>> pairEmitter) {
                try {
                    String filePath = ShareUtils.getImagePath(activity, shareContent);
                    // Both the path and the bytes are emitted because the message sets imagePath
                    // and imageData from the same file; onCompleted follows the single item.
                    pairEmitter.onNext(Pair.create(filePath, ShareUtils.getImageBytes(filePath, BUFFER_SIZE, MAX_IMAGE_BYTES)));
                    pairEmitter.onCompleted();
                } catch (Exception e) {
                    pairEmitter.onError(e);
                }
            }
        }, Emitter.BackpressureMode.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Fires when subscribe() requests items, so the listener hears of the
                        // share before the background image read completes.
                        listener.shareRequest();
                    }
                })
                .subscribe(new Action1<Pair<String, byte[]>>() {
                    @Override
                    public void call(Pair<String, byte[]> pair) {

                        ImageObject imageObject = new ImageObject();
                        imageObject.imageData = pair.second;
                        imageObject.imagePath = pair.first;

                        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                        weiboMessage.imageObject = imageObject;

                        // TextUtils.isEmpty treats null and "" alike, so either one leaves the
                        // message as an image only.
                        if (!TextUtils.isEmpty(text)) {
                            TextObject textObject = new TextObject();
                            textObject.text = text;
                            weiboMessage.textObject = textObject;
                        }

                        sendMessage(activity, weiboMessage);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On any error the activity is finished first, then the listener receives
                        // the throwable wrapped in a new Exception.
                        activity.finish();
                        listener.shareFailure(new Exception(throwable));
                    }
                });
    }

    private void sendMessage(Activity activity, WeiboMultiMessage message) {
        // Every Weibo share ends here, posting the message through the shared client on behalf of
        // the given activity.
        api.shareMessage(activity, message, false);
    }
}
