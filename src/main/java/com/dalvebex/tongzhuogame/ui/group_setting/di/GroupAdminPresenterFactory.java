/*
 * Builds a GroupAdminPresenter for Dagger by taking a GroupSettingPresenterImpl from its provider
 * and passing it to the module's provideSettingPresenterContract. The module and provider are
 * fixed at construction. get() repeats this on each call and rejects a null result. create wraps
 * the constructor, and the static proxy calls the module method directly.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.di;

import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingPresenterImpl;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupAdminPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupAdminPresenterFactory implements Factory<GroupAdminPresenter> {
  private final GroupSettingModule module;

  private final Provider<GroupSettingPresenterImpl> groupSettingPresenterImplProvider;

  public GroupAdminPresenterFactory(
      GroupSettingModule module, Provider<GroupSettingPresenterImpl> groupSettingPresenterImplProvider) {
    this.module = module;
    this.groupSettingPresenterImplProvider = groupSettingPresenterImplProvider;
  }

  @Override
  public GroupAdminPresenter get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(
        module.provideSettingPresenterContract(groupSettingPresenterImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupAdminPresenter> create(
      GroupSettingModule module, Provider<GroupSettingPresenterImpl> groupSettingPresenterImplProvider) {
    return new GroupAdminPresenterFactory(module, groupSettingPresenterImplProvider);
  }

  /**
   * Proxies {@link GroupSettingModule#provideSettingPresenterContract(GroupSettingPresenterImpl)}.
   */
  public static GroupAdminPresenter provideGroupAdminPresenter(
      GroupSettingModule instance, GroupSettingPresenterImpl provider) {
    // There is no null check here, unlike get(), so whatever the module returns is passed straight
    // through.
    return instance.provideSettingPresenterContract(provider);
  }
}
