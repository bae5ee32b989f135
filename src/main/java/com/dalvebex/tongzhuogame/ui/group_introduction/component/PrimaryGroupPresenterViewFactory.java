/*
 * Adapts a GroupIntroductionPresenter to GroupIntroductionPresenterApi through
 * GroupIntroductionModule.providePrimaryGroupPresenterView. The component passes in a
 * DoubleCheck-cached presenter provider and wraps this factory in DoubleCheck as well. As a
 * result, the interface view and the concrete presenter are one object per component.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction.component;

import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionPresenter;
import com.dalvebex.tongzhuogame.ui.group_introduction.contract.GroupIntroductionPresenterApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrimaryGroupPresenterViewFactory implements
        Factory<GroupIntroductionPresenterApi> {
  private final GroupIntroductionModule module;
  private final Provider<GroupIntroductionPresenter> groupIntroductionPresenterProvider;

  /**
   * Keeps the module and provider as given; no presenter is requested until get().
   */
  public PrimaryGroupPresenterViewFactory(GroupIntroductionModule module,
                                          Provider<GroupIntroductionPresenter>
                                                  groupIntroductionPresenterProvider) {
    this.module = module;
    this.groupIntroductionPresenterProvider = groupIntroductionPresenterProvider;
  }

  public static Factory<GroupIntroductionPresenterApi> create(GroupIntroductionModule module,
                                                              Provider<GroupIntroductionPresenter>
                                                                      groupIntroductionPresenterProvider) {
    return new PrimaryGroupPresenterViewFactory(module, groupIntroductionPresenterProvider);
  }

  /**
   * Proxies {@link GroupIntroductionModule#providePrimaryGroupPresenterView
   * (GroupIntroductionPresenter)}.
   */
  public static GroupIntroductionPresenterApi providePrimaryGroupPresenterView(
      GroupIntroductionModule instance, GroupIntroductionPresenter presenter) {
    // Calls the module directly with a ready presenter and, unlike get(), does no null check.
    return instance.providePrimaryGroupPresenterView(presenter);
  }

  @Override
  public GroupIntroductionPresenterApi get() {
    // The module returns its argument unchanged, so a null here can only come from the presenter
    // provider; it is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePrimaryGroupPresenterView(groupIntroductionPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
