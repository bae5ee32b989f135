/*
 * Supplies a RecordPresenter to the dependency graph: each get() pulls a MyPostPresenter from its
 * provider and passes it to DiscussionGroupModule.provideRecordPresenter. create() builds the
 * factory without the constructor, and the static proxy runs the same module call without the null
 * check.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.di;

import com.dalvebex.tongzhuogame.ui.discussion_group.MyPostPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.RecordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscussionRecordPostPresenterFactory implements Factory<RecordPresenter> {
  private final DiscussionGroupModule module;

  private final Provider<MyPostPresenter> myPostPresenterProvider;

  public DiscussionRecordPostPresenterFactory(
      DiscussionGroupModule module,
      Provider<MyPostPresenter> myPostPresenterProvider) {
    this.module = module;
    this.myPostPresenterProvider = myPostPresenterProvider;
  }

  @Override
  public RecordPresenter get() {
    // A null from the module makes checkNotNull throw a NullPointerException with the message
    // below, so callers of get() never receive null.
    return Preconditions.checkNotNull(
        module.provideRecordPresenter(myPostPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecordPresenter> create(
      DiscussionGroupModule module,
      Provider<MyPostPresenter> myPostPresenterProvider) {
    return new DiscussionRecordPostPresenterFactory(module, myPostPresenterProvider);
  }

  /** Proxies {@link DiscussionGroupModule#provideRecordPresenter(MyPostPresenter)}. */
  public static RecordPresenter proxyProvideDiscussionRecordPostPresenter(
      DiscussionGroupModule instance, MyPostPresenter implementation) {
    return instance.provideRecordPresenter(implementation);
  }
}
