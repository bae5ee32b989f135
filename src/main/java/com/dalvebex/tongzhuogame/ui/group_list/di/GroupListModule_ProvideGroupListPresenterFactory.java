/*
 * Supplies a GroupListPresenter by taking a GroupListPresenterImpl from the given provider and
 * passing it through GroupListModule, without caching of its own; DaggerGroupListComponent wraps
 * it in DoubleCheck to get one instance.
 */
package com.dalvebex.tongzhuogame.ui.group_list.di;

import com.dalvebex.tongzhuogame.ui.group_list.GroupListPresenterImpl;
import com.dalvebex.tongzhuogame.ui.group_list.mvp.GroupListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupListModule_ProvideGroupListPresenterFactory
    implements Factory<GroupListPresenter> {
  private final GroupListModule module;

  private final Provider<GroupListPresenterImpl> groupListPresenterImplProvider;

  public GroupListModule_ProvideGroupListPresenterFactory(
      GroupListModule module, Provider<GroupListPresenterImpl> groupListPresenterImplProvider) {
    this.module = module;
    this.groupListPresenterImplProvider = groupListPresenterImplProvider;
  }

  /**
   * Each call fetches from the inner provider again; a null from the module method makes
   * checkNotNull throw a NullPointerException carrying the message below.
   */
  @Override
  public GroupListPresenter get() {
    return Preconditions.checkNotNull(
        module.provideGroupListPresenter(groupListPresenterImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator used by DaggerGroupListComponent; it only stores the two arguments, so nulls
   * are not caught until get runs.
   */
  public static Factory<GroupListPresenter> create(
      GroupListModule module, Provider<GroupListPresenterImpl> groupListPresenterImplProvider) {
    return new GroupListModule_ProvideGroupListPresenterFactory(module, groupListPresenterImplProvider);
  }

  /** Proxies {@link GroupListModule#provideGroupListPresenter(GroupListPresenterImpl)}. */
  public static GroupListPresenter
      provideGroupListPresenter(GroupListModule instance, GroupListPresenterImpl groupListPresenter) {
    return instance.provideGroupListPresenter(groupListPresenter);
  }
}
