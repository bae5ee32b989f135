/*
 * Builds EditLocationPresenter for Dagger. get() takes an EventBus, a UserRepo and a
 * RegionRepository from their providers and passes them to the package-private constructor. It
 * then runs the members injector over the new instance and returns it. create is the static entry
 * point that stores the four arguments in a new factory.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditLocationPresenter_Factory implements Factory<EditLocationPresenter> {
  private final MembersInjector<EditLocationPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  public EditLocationPresenter_Factory(
      MembersInjector<EditLocationPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.userRepoProvider = userRepoProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
  }

  @Override
  public EditLocationPresenter get() {
    // The providers are read on every get(), so whether the dependencies are shared depends on the
    // providers. MembersInjectors.injectMembers returns the instance it was given.
    return MembersInjectors.injectMembers(membersInjector,
        new EditLocationPresenter(
            eventBusProvider.get(), userRepoProvider.get(), regionRepositoryProvider.get()));
  }

  public static Factory<EditLocationPresenter> create(
      MembersInjector<EditLocationPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    return new EditLocationPresenter_Factory(
        membersInjector, eventBusProvider, userRepoProvider, regionRepositoryProvider);
  }
}
