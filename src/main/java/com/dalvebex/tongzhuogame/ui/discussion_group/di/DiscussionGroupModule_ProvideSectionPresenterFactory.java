/*
 * Adapts DiscussionGroupModule.provideSectionPresenter to Dagger's Factory interface. get()
 * fetches a MyCommentPresenter, lets the module return it as a PostPresenter and rejects null.
 * Sharing comes from the DoubleCheck wrapper the component puts around this factory.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.di;

import com.dalvebex.tongzhuogame.ui.discussion_group.MyCommentPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.PostPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscussionGroupModule_ProvideSectionPresenterFactory implements Factory<PostPresenter> {
  private final DiscussionGroupModule module;

  private final Provider<MyCommentPresenter> presenterProvider;

  public DiscussionGroupModule_ProvideSectionPresenterFactory(
      DiscussionGroupModule module, Provider<MyCommentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The component hands create an unscoped MyCommentPresenter factory, so without the outer
   * DoubleCheck each call here would build a new presenter.
   */
  @Override
  public PostPresenter get() {
    return Preconditions.checkNotNull(
        module.provideSectionPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostPresenter> create(
      DiscussionGroupModule module, Provider<MyCommentPresenter> presenterProvider) {
    return new DiscussionGroupModule_ProvideSectionPresenterFactory(module, presenterProvider);
  }

  /**
   * Direct call with no null check, unlike get().
   */
  public static PostPresenter proxyProvideSectionPresenter(
      DiscussionGroupModule instance, MyCommentPresenter source) {
    return instance.provideSectionPresenter(source);
  }
}
