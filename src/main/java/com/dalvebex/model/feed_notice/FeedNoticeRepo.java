package com.dalvebex.model.feed_notice;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import q.g_2;

/**
 * Wraps the accessor calls in lazily run callables, so no database work happens until the returned
 * g_2 is used.
 */
public class FeedNoticeRepo {

    private final FeedNoticeInfoDbAccessor mDbAccessor;

    @Inject
    public FeedNoticeRepo(FeedNoticeInfoDbAccessor dbAccessor) {
        mDbAccessor = dbAccessor;
    }

    public g_2<Object> createFeedNotice(FeedNoticeInfo feedNoticeInfo) {
        // The callable returns null because put has no result.
        return g_2.a((Callable<Object>) () -> {
            mDbAccessor.put(feedNoticeInfo);
            return null;
        });
    }

    public g_2<List<FeedNoticeInfo>> getAll() {
        return g_2.a((Callable<List<FeedNoticeInfo>>) () -> mDbAccessor.getAll());
    }

    public g_2<List<FeedNoticeInfo>> getNew(int limit) {
        return g_2.a((Callable<List<FeedNoticeInfo>>) () -> mDbAccessor.getNew(limit));
    }
}
