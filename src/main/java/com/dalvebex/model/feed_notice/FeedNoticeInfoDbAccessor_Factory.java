/*
 * Supplies FeedNoticeInfoDbAccessor instances for dependency injection, taking the BriteDatabase
 * from a provider.
 */
package com.dalvebex.model.feed_notice;

import com.squareup.sqlbrite.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedNoticeInfoDbAccessor_Factory implements Factory<FeedNoticeInfoDbAccessor> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public FeedNoticeInfoDbAccessor_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public FeedNoticeInfoDbAccessor get() {
    // The provider is asked on every get, and each call builds a new accessor, so accessors are
    // shared only if a caller caches one.
    return new FeedNoticeInfoDbAccessor(briteDatabaseProvider.get());
  }

  public static Factory<FeedNoticeInfoDbAccessor> create(Provider<BriteDatabase> briteDatabaseProvider) {
    return new FeedNoticeInfoDbAccessor_Factory(briteDatabaseProvider);
  }

  /** Proxies {@link FeedNoticeInfoDbAccessor#FeedNoticeInfoDbAccessor} */
  public static FeedNoticeInfoDbAccessor newFeedNoticeInfoDbAccessor(BriteDatabase briteDatabase) {
    // Takes the database directly, with no provider in between.
    return new FeedNoticeInfoDbAccessor(briteDatabase);
  }
}
