/*
 * Sends text, web-page and image shares to WeChat through one IWXAPI client that the constructor
 * creates and registers. Text goes straight to sendMessage. Web-page and image shares first load
 * image data on the io scheduler, then build a WXMediaMessage on the main thread and pass it to
 * sendMessage. sendMessage wraps it in a SendMessageToWX.Req whose transaction id comes from
 * buildTransaction. The outcome arrives later as an Intent given to handleResponse, which reports
 * to the ShareHelper singleton, not to the listener passed to the share call.
 */
package com.dalvebex.tongzhuogame.shareutil.share.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import rx.schedulers.Schedulers;

import com.dalvebex.tongzhuogame.shareutil.ShareHelper;
import com.dalvebex.tongzhuogame.shareutil.share.ShareContent;
import com.dalvebex.tongzhuogame.shareutil.share.ShareListener;
import com.dalvebex.tongzhuogame.shareutil.share.ShareUtils;

public class WeChatShare implements SharePlatform {

    /**
     * Passed with BUFFER_SIZE to ShareUtils.getImageBytes whenever thumbnail bytes are built for
     * web-page and image shares.
     */
    private static final int THUMB_MAX_SIZE = 200;

    private static final int BUFFER_SIZE = 256 * 1024;

    /**
     * The single WeChat client used by every share, by handleResponse, isAvailable and release; it
     * is created and registered with the app id before the constructor returns.
     */
    private IWXAPI api;

    public WeChatShare(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    @Override
    public void shareText(int scene, String text, Activity activity, ShareListener listener) {

        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;

        sendMessage(scene, msg, buildTransaction("text"));
    }

    @Override
    public void shareWebPage(final int scene, final String title, final String url, final String text, final ShareContent shareContent, final Activity activity, final ShareListener listener) {
        // the thumbnail is built on the io scheduler, the message is sent on the main thread
        Observable.create(new Action1<Emitter<byte[]>>() {
            @Override
            public void call(Emitter<byte[]> pairEmitter) {
                try {
                    String filePath = ShareUtils.getImagePath(activity, shareContent);
                    // The emitted bytes become msg.thumbData below; any exception from locating or
                    // reading the image goes to onError and so to the failure callback.
                    pairEmitter.onNext(ShareUtils.getImageBytes(filePath, THUMB_MAX_SIZE, BUFFER_SIZE));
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
                        listener.shareRequest();
                    }
                })
                .subscribe(new Action1<byte[]>() {
                    @Override
                    public void call(byte[] bytes) {
                        // Runs on the main thread: the url goes into a web-page object, with the
                        // title, the text as description and the thumbnail bytes, and is sent as a
                        // webPage transaction.
                        WXWebpageObject wxWebpage = new WXWebpageObject();
                        wxWebpage.webpageUrl = url;

                        WXMediaMessage msg = new WXMediaMessage(wxWebpage);
                        msg.title = title;
                        msg.description = text;
                        msg.thumbData = bytes;

                        sendMessage(scene, msg, buildTransaction("webPage"));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On any error the hosting activity is finished first, then the listener
                        // gets the throwable wrapped in a new Exception.
                        activity.finish();
                        listener.shareFailure(new Exception(throwable));
                    }
                });
    }

    @Override
    public void shareImage(final int scene, final ShareContent shareContent, final Activity activity, final ShareListener listener) {

        Observable.create(new Action1<Emitter<Pair<Bitmap, byte[]>>>() {
            @Override
            public void call(Emitter<Pair<Bitmap, byte[]>> pairEmitter) {
                try {
                    String filePath = ShareUtils.getImagePath(activity, shareContent);
                    // Emits one pair read from the same file path: the fully decoded bitmap for
                    // the image payload and the reduced thumbnail bytes.
                    pairEmitter.onNext(Pair.create(BitmapFactory.decodeFile(filePath), ShareUtils.getImageBytes(filePath, THUMB_MAX_SIZE, BUFFER_SIZE)));
                } catch (Exception e) {
                    pairEmitter.onError(e);
                }
            }
        }, Emitter.BackpressureMode.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        listener.shareRequest();
                    }
                })
                .subscribe(new Action1<Pair<Bitmap, byte[]>>() {
                    @Override
                    public void call(Pair<Bitmap, byte[]> imageAndBytes) {
                        // The full bitmap becomes the image object, and the pair's second value
                        // becomes the thumbnail shown with it.
                        WXImageObject imageObj = new WXImageObject(imageAndBytes.first);

                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imageObj;
                        msg.thumbData = imageAndBytes.second;

                        sendMessage(scene, msg, buildTransaction("image"));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        activity.finish();
                        listener.shareFailure(new Exception(throwable));
                    }
                });
    }

    @Override
    public void handleResponse(Intent result) {
        api.handleIntent(result, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
            }

            @Override
            public void onResp(BaseResp baseResp) {
                // Maps the WeChat result code to three ShareHelper outcomes: ERR_OK is success,
                // ERR_USER_CANCEL is cancel, and every other code is a failure carrying errStr as
                // its message.
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        ShareHelper.getInstance().shareSuccess();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        ShareHelper.getInstance().shareCancel();
                        break;
                    default:
                        ShareHelper.getInstance().shareFailure(new Exception(baseResp.errStr));
                        break;
                }
            }
        });
    }

    @Override
    public boolean isAvailable(Context context) {
        // Depends only on whether the WeChat app is installed; the context argument is not read.
        return api.isWXAppInstalled();
    }

    @Override
    public void release() {
        // Detaches the shared client created in the constructor.
        api.detach();
    }

    private void sendMessage(int scene, WXMediaMessage msg, String transaction) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        // scene 4 goes to the timeline, every other scene to a chat session
        req.scene = (scene == 4) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Adding a long to a String concatenates, so a time of 1000 ms with type "image" gives
        // "1000image"; each share type gets its own suffix.
        return String.valueOf(System.currentTimeMillis() + type);
    }
}
