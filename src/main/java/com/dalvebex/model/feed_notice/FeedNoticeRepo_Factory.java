/*
 * Supplies FeedNoticeRepo instances for dependency injection, taking the FeedNoticeInfoDbAccessor
 * from a provider.
 */
package com.dalvebex.model.feed_notice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedNoticeRepo_Factory implements Factory<FeedNoticeRepo> {
  private final Provider<FeedNoticeInfoDbAccessor> dbAccessorProvider;

  public FeedNoticeRepo_Factory(Provider<FeedNoticeInfoDbAccessor> dbAccessorProvider) {
    this.dbAccessorProvider = dbAccessorProvider;
  }

  @Override
  public FeedNoticeRepo get() {
    // Each get asks the provider and builds a new repo.
    return new FeedNoticeRepo(dbAccessorProvider.get());
  }

  public static Factory<FeedNoticeRepo> create(Provider<FeedNoticeInfoDbAccessor> dbAccessorProvider) {
    return new FeedNoticeRepo_Factory(dbAccessorProvider);
  }
}
