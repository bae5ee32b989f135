/*
 * Supplies a RecordCommentPresenter to the dependency graph. Each get() call takes a
 * PostPublishPresenter from its provider and hands it to
 * DiscussionGroupModule.provideRecordCommentPresenter. The result goes through a not-null check,
 * so a module method that returns null fails at lookup rather than later.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.di;

import com.dalvebex.tongzhuogame.ui.discussion_group.PostPublishPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.RecordCommentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscussionPublishPresenterFactory implements Factory<RecordCommentPresenter> {
  private final DiscussionGroupModule module;

  private final Provider<PostPublishPresenter> postPublishPresenterProvider;

  public DiscussionPublishPresenterFactory(
      DiscussionGroupModule module,
      Provider<PostPublishPresenter> postPublishPresenterProvider) {
    this.module = module;
    this.postPublishPresenterProvider = postPublishPresenterProvider;
  }

  @Override
  public RecordCommentPresenter get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null; otherwise the module's value is returned unchanged.
    return Preconditions.checkNotNull(
        module.provideRecordCommentPresenter(postPublishPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecordCommentPresenter> create(
      DiscussionGroupModule module,
      Provider<PostPublishPresenter> postPublishPresenterProvider) {
    return new DiscussionPublishPresenterFactory(module, postPublishPresenterProvider);
  }

  /** Proxies {@link DiscussionGroupModule#provideRecordCommentPresenter(PostPublishPresenter)}. */
  public static RecordCommentPresenter proxyProvideDiscussionPublishPresenter(
      DiscussionGroupModule instance, PostPublishPresenter implementation) {
    // Calls the module directly, with no provider lookup and no null check.
    return instance.provideRecordCommentPresenter(implementation);
  }
}
