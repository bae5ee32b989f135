package com.dalvebex.tongzhuogame.ui.group_list.di;

import com.dalvebex.tongzhuogame.ui.group_list.GroupListPresenter;
import com.dalvebex.tongzhuogame.ui.group_list.mvp.GroupListMvpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves the presenter from the provider on each get(). In the component this factory is wrapped
 * in DoubleCheck, which supplies the per-activity caching.
 */
public final class GroupListModule_ProvideGroupListPresenterFactory
    implements Factory<GroupListMvpPresenter> {
  private final GroupListModule module;

  private final Provider<GroupListPresenter> provider;

  public GroupListModule_ProvideGroupListPresenterFactory(
      GroupListModule module, Provider<GroupListPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GroupListMvpPresenter get() {
    // A null from the module throws NullPointerException with the message below, so a null
    // presenter never reaches callers of presenter().
    return Preconditions.checkNotNull(
        module.provideGroupListPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupListMvpPresenter> create(
      GroupListModule module, Provider<GroupListPresenter> provider) {
    return new GroupListModule_ProvideGroupListPresenterFactory(module, provider);
  }

  /** Proxies {@link GroupListModule#provideGroupListPresenter(GroupListPresenter)}. */
  public static GroupListMvpPresenter
      provideGroupListPresenter(GroupListModule instance, GroupListPresenter groupListPresenter) {
    // Calls the module directly and skips the null check applied in get().
    return instance.provideGroupListPresenter(groupListPresenter);
  }
}
