/*
 * Builds a GroupQuitPresenter for Dagger by asking its provider for a FamilyMemberListPresenter
 * and handing it to the module's provideSettingView. The module and provider are fixed at
 * construction. Each get() call reads the provider again and fails on a null result, while the
 * static proxy skips that check.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.di;

import com.dalvebex.tongzhuogame.ui.group_setting.FamilyMemberListPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupQuitPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupQuitPresenterFactory implements Factory<GroupQuitPresenter> {
  private final GroupSettingModule module;

  private final Provider<FamilyMemberListPresenter> familyMemberListPresenterProvider;

  public GroupQuitPresenterFactory(
      GroupSettingModule module, Provider<FamilyMemberListPresenter> familyMemberListPresenterProvider) {
    this.module = module;
    this.familyMemberListPresenterProvider = familyMemberListPresenterProvider;
  }

  @Override
  public GroupQuitPresenter get() {
    // The provider is read before the module method runs. A null from provideSettingView ends in a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideSettingView(familyMemberListPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupQuitPresenter> create(
      GroupSettingModule module, Provider<FamilyMemberListPresenter> familyMemberListPresenterProvider) {
    return new GroupQuitPresenterFactory(module, familyMemberListPresenterProvider);
  }

  /**
   * Proxies {@link GroupSettingModule#provideSettingView(FamilyMemberListPresenter)}.
   */
  public static GroupQuitPresenter provideQuitPresenter(
      GroupSettingModule instance, FamilyMemberListPresenter provider) {
    return instance.provideSettingView(provider);
  }
}
