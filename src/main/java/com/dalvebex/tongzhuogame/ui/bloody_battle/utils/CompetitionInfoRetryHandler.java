/*
 * Retry policy for use with Observable.retryWhen. Each upstream error is mapped to an error code.
 * Four listed codes end the stream at once with the original error. Other codes are retried after
 * a 5-second delay until three retries have been used, and after that the error passes through.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.utils;

import com.dalvebex.common.utils.net.RetrofitUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;

import rx.functions.Func1;

import timber.log.Timber;

public class CompetitionInfoRetryHandler implements Func1<Observable<? extends Throwable>, Observable<?>> {

  private static final int MAX_RETRY_COUNT = 3;

  private static final int RETRY_DELAY_SECONDS = 5;

  /**
   * Counted per handler instance and never reset here, so every stream sharing one instance draws
   * on the same three retries.
   */
  private int retryCount = 0;

  @Override
  public Observable<?> call(Observable<? extends Throwable> observable) {
    return observable.flatMap(throwable -> {
      // These codes bypass the retry budget and propagate immediately.
      int errorCode = RetrofitUtils.getErrorCode(throwable);
      switch (errorCode) {
        case 21906:
        case 20101:
        case 10009:
        case 10010:
          return Observable.error(throwable);
        default:
          // Post-increment: counts 0, 1 and 2 pass, so the fourth retryable failure gives up.
          if (retryCount++ < MAX_RETRY_COUNT) {
            Timber.d("retry to get competitioninfo");
            // The timer's single emission tells retryWhen to resubscribe; returning an error
            // instead terminates with that throwable.
            return Observable.timer(RETRY_DELAY_SECONDS, TimeUnit.SECONDS);
          }
          Timber.d("give up getting competitioninfo");
          return Observable.error(throwable);
      }
    });
  }
}
