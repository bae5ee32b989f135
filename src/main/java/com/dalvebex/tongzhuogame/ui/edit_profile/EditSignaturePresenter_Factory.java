/*
 * Builds EditSignaturePresenter for Dagger. get() takes an EventBus and a UserRepo from their
 * providers, constructs the presenter and runs the members injector over it before returning it.
 * create only stores the three arguments in a new factory.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditSignaturePresenter_Factory implements Factory<EditSignaturePresenter> {
  private final MembersInjector<EditSignaturePresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  public EditSignaturePresenter_Factory(
      MembersInjector<EditSignaturePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public EditSignaturePresenter get() {
    // Both providers are read again on each call, so sharing of the bus and repository depends on
    // the providers.
    return MembersInjectors.injectMembers(membersInjector,
        new EditSignaturePresenter(eventBusProvider.get(), userRepoProvider.get()));
  }

  public static Factory<EditSignaturePresenter> create(
      MembersInjector<EditSignaturePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider) {
    return new EditSignaturePresenter_Factory(membersInjector, eventBusProvider, userRepoProvider);
  }
}
