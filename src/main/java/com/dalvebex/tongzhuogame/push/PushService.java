/*
 * Registers the device with JPush and reports its registration id to the backend through
 * CommonApi, caching the id in mJPushRegId between calls. startPushService fetches the id via
 * regJPush only while the cache is empty, then uploads it. stopPushService clears the cache and
 * deletes the server record.
 */
package com.dalvebex.tongzhuogame.push;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.dalvebex.model.common.CommonApi;

import rx.Observable;

public class PushService {

  private final Context mContext;
  private final CommonApi mCommonApi;

  private String mJPushRegId = null;

  public PushService(Context mContext, CommonApi mCommonApi) {
    this.mContext = mContext;
    this.mCommonApi = mCommonApi;
  }

  Observable<String> regJPush() {
    return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
      if (JPushInterface.isPushStopped(mContext)) {
        JPushInterface.resumePush(mContext);
      }
      subscriber.onNext(JPushInterface.getRegistrationID(mContext));
      subscriber.onCompleted();
    });
  }

  public Observable<Boolean> startPushService() {
    return Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {
      if (TextUtils.isEmpty(mJPushRegId)) {
        // Blocks the subscribing thread until regJPush emits; the id can still come back empty,
        // which the next check turns into an error.
        mJPushRegId = regJPush().toBlocking().first();
      }

      if (TextUtils.isEmpty(mJPushRegId)) {
        subscriber.onError(new Throwable("Reg JPush fail."));
      } else {
        mCommonApi.uploadPushRegInfo(mJPushRegId, null, null).toBlocking().single();
        subscriber.onNext(true);
      }
      subscriber.onCompleted();
    });
  }

  public Observable<Boolean> stopPushService() {
    // Clears the cache when this method is called rather than on subscription, so the next start
    // fetches a fresh id.
    mJPushRegId = null;
    return mCommonApi.deletePushRegInfo().map(ignored -> true);
  }
}
