/*
 * Supplies GroupSettingPresenter instances to Dagger. get() takes a GroupMembersPresenter from the
 * stored provider, passes it to provideMemberPresenter on the stored module, and checks the result
 * for null. create is a static shortcut for the constructor, and provideGroupSettingPresenter
 * calls the module method with an argument the caller supplies.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.di;

import com.dalvebex.tongzhuogame.ui.group_setting.GroupMembersPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupSettingPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupSettingPresenterFactory implements Factory<GroupSettingPresenter> {
  private final GroupSettingModule module;

  private final Provider<GroupMembersPresenter> groupMembersPresenterProvider;

  public GroupSettingPresenterFactory(
      GroupSettingModule module, Provider<GroupMembersPresenter> groupMembersPresenterProvider) {
    this.module = module;
    this.groupMembersPresenterProvider = groupMembersPresenterProvider;
  }

  @Override
  public GroupSettingPresenter get() {
    return Preconditions.checkNotNull(
        module.provideMemberPresenter(groupMembersPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupSettingPresenter> create(
      GroupSettingModule module, Provider<GroupMembersPresenter> groupMembersPresenterProvider) {
    return new GroupSettingPresenterFactory(module, groupMembersPresenterProvider);
  }

  /**
   * Proxies {@link GroupSettingModule#provideMemberPresenter(GroupMembersPresenter)}.
   */
  public static GroupSettingPresenter provideGroupSettingPresenter(
      GroupSettingModule instance, GroupMembersPresenter provider) {
    // Returns the module's value as is, so a null passes through here, while get() would throw a
    // NullPointerException for it.
    return instance.provideMemberPresenter(provider);
  }
}
