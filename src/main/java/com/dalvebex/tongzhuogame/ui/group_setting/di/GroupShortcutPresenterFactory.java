/*
 * Dagger factory for GroupShortcutPresenter that holds one module and one provider of
 * SendToMembersPresenter. Each get() asks the provider again, so whether the same
 * SendToMembersPresenter comes back depends on how that provider was built. The result is
 * null-checked before it is returned. The static create and provideGroupShortcutPresenter methods
 * work without an instance, and the second also works without the check.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.di;

import com.dalvebex.tongzhuogame.ui.group_setting.SendToMembersPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupShortcutPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that builds a GroupShortcutPresenter by passing a SendToMembersPresenter from the
 * provider into the module's provideMemberAction.
 */
public final class GroupShortcutPresenterFactory implements Factory<GroupShortcutPresenter> {
  private final GroupSettingModule module;

  private final Provider<SendToMembersPresenter> sendToMembersPresenterProvider;

  public GroupShortcutPresenterFactory(
      GroupSettingModule module, Provider<SendToMembersPresenter> sendToMembersPresenterProvider) {
    this.module = module;
    this.sendToMembersPresenterProvider = sendToMembersPresenterProvider;
  }

  @Override
  public GroupShortcutPresenter get() {
    // A null from provideMemberAction makes checkNotNull throw a NullPointerException with the
    // message below rather than return null.
    return Preconditions.checkNotNull(
        module.provideMemberAction(sendToMembersPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupShortcutPresenter> create(
      GroupSettingModule module, Provider<SendToMembersPresenter> sendToMembersPresenterProvider) {
    return new GroupShortcutPresenterFactory(module, sendToMembersPresenterProvider);
  }

  /**
   * Proxies {@link GroupSettingModule#provideMemberAction(SendToMembersPresenter)}.
   */
  public static GroupShortcutPresenter provideGroupShortcutPresenter(
      GroupSettingModule instance, SendToMembersPresenter provider) {
    return instance.provideMemberAction(provider);
  }
}
