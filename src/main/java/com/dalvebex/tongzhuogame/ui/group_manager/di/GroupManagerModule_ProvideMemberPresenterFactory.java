package com.dalvebex.tongzhuogame.ui.group_manager.di;

import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerPresenterImpl;
import com.dalvebex.tongzhuogame.ui.group_manager.contract.GroupManagerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupManagerModule_ProvideMemberPresenterFactory implements Factory<GroupManagerPresenter> {
  private final GroupManagerModule module;

  private final Provider<GroupManagerPresenterImpl> presenterProvider;

  public GroupManagerModule_ProvideMemberPresenterFactory(
      GroupManagerModule module,
      Provider<GroupManagerPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GroupManagerPresenter get() {
    return Preconditions.checkNotNull(
        module.provideMemberPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupManagerPresenter> create(
      GroupManagerModule module,
      Provider<GroupManagerPresenterImpl> presenterProvider) {
    return new GroupManagerModule_ProvideMemberPresenterFactory(module, presenterProvider);
  }

  /**
   * Calls the module directly, without the null check that get() applies.
   */
  public static GroupManagerPresenter proxyProvideMemberPresenter(
      GroupManagerModule instance, GroupManagerPresenterImpl presenter) {
    return instance.provideMemberPresenter(presenter);
  }
}
