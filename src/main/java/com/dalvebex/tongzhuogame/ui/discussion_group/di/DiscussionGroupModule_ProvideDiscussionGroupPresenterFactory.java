/*
 * Adapts DiscussionGroupModule.provideDiscussionGroupPresenter to Dagger's Factory interface.
 * get() pulls a HotDiscussionGroupPresenter from its provider, passes it through the module and
 * rejects a null result. No caching happens here; the component wraps this factory in DoubleCheck
 * for that.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.di;

import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.DiscussionGroupPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.hot.HotDiscussionGroupPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscussionGroupModule_ProvideDiscussionGroupPresenterFactory implements Factory<DiscussionGroupPresenter> {
  private final DiscussionGroupModule module;

  private final Provider<HotDiscussionGroupPresenter> presenterProvider;

  public DiscussionGroupModule_ProvideDiscussionGroupPresenterFactory(
      DiscussionGroupModule module, Provider<HotDiscussionGroupPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Calls presenterProvider.get() on every invocation, so any sharing depends on the provider
   * passed to create.
   */
  @Override
  public DiscussionGroupPresenter get() {
    return Preconditions.checkNotNull(
        module.provideDiscussionGroupPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscussionGroupPresenter> create(
      DiscussionGroupModule module, Provider<HotDiscussionGroupPresenter> presenterProvider) {
    return new DiscussionGroupModule_ProvideDiscussionGroupPresenterFactory(module, presenterProvider);
  }

  /**
   * Calls the module directly with an already-built presenter and skips the null check that get()
   * applies.
   */
  public static DiscussionGroupPresenter proxyProvideDiscussionGroupPresenter(
      DiscussionGroupModule instance, HotDiscussionGroupPresenter source) {
    return instance.provideDiscussionGroupPresenter(source);
  }
}
