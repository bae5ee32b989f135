package com.dalvebex.common.utils.net;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public final class RxUtils {

    /**
     * For requests whose failure the app reacts to: token and no-network errors become events.
     */
    public static final Action1<Throwable> NetErrorProcessor = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            TZApiErrorProcessor.process(throwable);
        }
    };

    /**
     * For work whose failure changes nothing: the error is only logged.
     */
    public static final Action1<Throwable> IgnoreErrorProcessor = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            Timber.d(throwable, "ignored error");
        }
    };

    private static final Observable.Transformer<Object, Object> SCHEDULERS =
            new Observable.Transformer<Object, Object>() {
                @Override
                public Observable<Object> call(Observable<Object> observable) {
                    return observable.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                }
            };

    private static final Action1<Object> IDLE = new Action1<Object>() {
        @Override
        public void call(Object o) {
        }
    };

    private RxUtils() {
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable.Transformer<T, T> rxSchedulerHelper() {
        return (Observable.Transformer<T, T>) (Observable.Transformer) SCHEDULERS;
    }

    @SuppressWarnings("unchecked")
    public static <T> Action1<T> idleAction() {
        return (Action1<T>) IDLE;
    }
}
