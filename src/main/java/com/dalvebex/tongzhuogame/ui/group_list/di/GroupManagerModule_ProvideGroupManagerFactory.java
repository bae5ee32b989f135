/*
 * Supplies a GroupManagerContract.Presenter by pulling a GroupManagerPresenter from the given
 * provider and passing it through GroupManagerModule on every get, with no caching of its own, so
 * any single-instance behaviour must come from a wrapping provider.
 */
package com.dalvebex.tongzhuogame.ui.group_list.di;

import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerPresenter;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupManagerModule_ProvideGroupManagerFactory
    implements Factory<GroupManagerContract.Presenter> {
  private final GroupManagerModule module;

  private final Provider<GroupManagerPresenter> groupManagerPresenterProvider;

  public GroupManagerModule_ProvideGroupManagerFactory(
      GroupManagerModule module,
      Provider<GroupManagerPresenter> groupManagerPresenterProvider) {
    this.module = module;
    this.groupManagerPresenterProvider = groupManagerPresenterProvider;
  }

  /**
   * A null from the module method makes checkNotNull throw NullPointerException with the message
   * below, so callers never receive null.
   */
  @Override
  public GroupManagerContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideGroupManager(groupManagerPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and provider; nulls passed here are not checked and would surface as a
   * NullPointerException at the first get.
   */
  public static Factory<GroupManagerContract.Presenter> create(
      GroupManagerModule module,
      Provider<GroupManagerPresenter> groupManagerPresenterProvider) {
    return new GroupManagerModule_ProvideGroupManagerFactory(module, groupManagerPresenterProvider);
  }

  /** Proxies {@link GroupManagerModule#provideGroupManager(GroupManagerPresenter)}. */
  public static GroupManagerContract.Presenter provideGroupManager(
      GroupManagerModule instance, GroupManagerPresenter groupManagerPresenter) {
    return instance.provideGroupManager(groupManagerPresenter);
  }
}
