/*
 * Exposes an EditGroupApplicationPresenter as EditGroupApplicationPresenterApi by routing it
 * through GroupIntroductionModule.provideSecondaryGroupPresenterView. The component feeds it a
 * cached presenter provider and caches this factory's result too.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction.component;

import com.dalvebex.tongzhuogame.ui.group_introduction.EditGroupApplicationPresenter;
import com.dalvebex.tongzhuogame.ui.group_introduction.contract.EditGroupApplicationPresenterApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecondaryGroupPresenterViewFactory
        implements Factory<EditGroupApplicationPresenterApi> {

  private final GroupIntroductionModule module;
  private final Provider<EditGroupApplicationPresenter> editGroupApplicationPresenterProvider;

  /**
   * Both references are stored unchecked; problems show up only when get() is called.
   */
  public SecondaryGroupPresenterViewFactory(
      GroupIntroductionModule module,
      Provider<EditGroupApplicationPresenter> editGroupApplicationPresenterProvider) {
    this.module = module;
    this.editGroupApplicationPresenterProvider = editGroupApplicationPresenterProvider;
  }

  public static Factory<EditGroupApplicationPresenterApi> create(
      GroupIntroductionModule module,
      Provider<EditGroupApplicationPresenter> editGroupApplicationPresenterProvider) {
    return new SecondaryGroupPresenterViewFactory(module, editGroupApplicationPresenterProvider);
  }

  /**
   * Proxies {@link GroupIntroductionModule#provideSecondaryGroupPresenterView(EditGroupApplicationPresenter)}.
   */
  public static EditGroupApplicationPresenterApi provideSecondaryGroupPresenterView(
      GroupIntroductionModule instance, EditGroupApplicationPresenter presenter) {
    // Direct pass-through to the module method, with no null check and no provider lookup.
    return instance.provideSecondaryGroupPresenterView(presenter);
  }

  @Override
  public EditGroupApplicationPresenterApi get() {
    // Requests the presenter on each call, hands it to the module, and rejects a null result with
    // this message.
    return Preconditions.checkNotNull(
        module.provideSecondaryGroupPresenterView(editGroupApplicationPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
