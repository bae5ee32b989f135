/*
 * Exposes feed notice storage as RxJava Observables. Each Observable wraps one
 * FeedNoticeInfoDbAccessor call, so the database work runs on subscription, on whichever thread
 * subscribes.
 */
package com.dalvebex.model.feed_notice;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;

/**
 * Wraps the accessor calls in lazily run callables, so no database work happens until the returned
 * Observable is used.
 */
public class FeedNoticeRepo {

    private final FeedNoticeInfoDbAccessor mDbAccessor;

    @Inject
    public FeedNoticeRepo(FeedNoticeInfoDbAccessor dbAccessor) {
        mDbAccessor = dbAccessor;
    }

    public Observable<Object> createFeedNotice(FeedNoticeInfo feedNoticeInfo) {
        // Emits a single null after the insert and then completes. Any exception thrown by put is
        // delivered through onError.
        return Observable.fromCallable((Callable<Object>) () -> {
            mDbAccessor.put(feedNoticeInfo);
            return null;
        });
    }

    public Observable<List<FeedNoticeInfo>> getAll() {
        return Observable.fromCallable((Callable<List<FeedNoticeInfo>>) () -> mDbAccessor.getAll());
    }

    public Observable<List<FeedNoticeInfo>> getNew(int limit) {
        // The limit is captured here, and the query runs again with it on each subscription.
        return Observable.fromCallable((Callable<List<FeedNoticeInfo>>) () -> mDbAccessor.getNew(limit));
    }
}
