/*
 * Factory that produces GroupRankPresenter by taking an impl from the given provider and passing
 * it through GroupRankModule.providePresenter. GroupRankComponentImpl wraps it in DoubleCheck for
 * caching.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.component;

import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.GroupRankPresenterImpl;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.view.GroupRankPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupRankPresenterFactory implements Factory<GroupRankPresenter> {
  private final GroupRankModule module;

  private final Provider<GroupRankPresenterImpl> presenterProvider;

  public GroupRankPresenterFactory(
      GroupRankModule module, Provider<GroupRankPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GroupRankPresenter get() {
    // Each call asks presenterProvider again and keeps nothing. A null from the module method
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The module and provider are stored as given, without null checks; a null one only fails later,
   * when get is called.
   */
  public static Factory<GroupRankPresenter> create(
      GroupRankModule module, Provider<GroupRankPresenterImpl> presenterProvider) {
    return new GroupRankPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link GroupRankModule#providePresenter(GroupRankPresenterImpl)}. */
  public static GroupRankPresenter proxyProvidePresenter(
      GroupRankModule instance, GroupRankPresenterImpl impl) {
    return instance.providePresenter(impl);
  }
}
