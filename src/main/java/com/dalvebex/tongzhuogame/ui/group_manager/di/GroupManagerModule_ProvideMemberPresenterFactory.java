/*
 * Adapts GroupManagerModule.provideMemberPresenter into a Dagger Factory. Each get() pulls a
 * GroupManagerPresenter from the stored provider and passes it through the module method.
 * GroupManagerComponentImpl wraps this factory in DoubleCheck, so that path runs once per
 * component.
 */
package com.dalvebex.tongzhuogame.ui.group_manager.di;

import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerPresenter;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupManagerModule_ProvideMemberPresenterFactory implements Factory<GroupManagerContract.Presenter> {
  private final GroupManagerModule module;

  private final Provider<GroupManagerPresenter> presenterProvider;

  public GroupManagerModule_ProvideMemberPresenterFactory(
      GroupManagerModule module,
      Provider<GroupManagerPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GroupManagerContract.Presenter get() {
    // Throws NullPointerException with this message if the module method returns null. Because
    // provideMemberPresenter returns its argument, that null could only come from
    // presenterProvider.
    return Preconditions.checkNotNull(
        module.provideMemberPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupManagerContract.Presenter> create(
      GroupManagerModule module,
      Provider<GroupManagerPresenter> presenterProvider) {
    return new GroupManagerModule_ProvideMemberPresenterFactory(module, presenterProvider);
  }

  /**
   * Calls the module method directly with a presenter supplied by the caller, skipping the stored
   * providers and the null check.
   */
  public static GroupManagerContract.Presenter proxyProvideMemberPresenter(
      GroupManagerModule instance, GroupManagerPresenter presenter) {
    return instance.provideMemberPresenter(presenter);
  }
}
