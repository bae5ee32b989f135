/*
 * Builds EditProfilePresenter for Dagger from eight dependency providers. get() takes one value
 * from each provider in the constructor's parameter order, builds the presenter and runs the
 * members injector over it before returning it. create only stores the nine arguments in a new
 * factory and reads no provider. Whether each dependency is shared across presenters depends on
 * the providers, because they are asked again on every call.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.content.Context;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  /**
   * Runs over each new presenter after the constructor, before get() returns.
   */
  private final MembersInjector<EditProfilePresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<MultiMediaApi> multiMediaApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  public EditProfilePresenter_Factory(
      MembersInjector<EditProfilePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<Context> contextProvider,
      Provider<UserInfoApi> userInfoApiProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.userRepoProvider = userRepoProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.multiMediaApiProvider = multiMediaApiProvider;
    this.contextProvider = contextProvider;
    this.userInfoApiProvider = userInfoApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // The arguments follow the constructor's parameter order. All eight types differ, so a
    // mismatch fails to compile, but a parameter added to the constructor needs a provider here as
    // well.
    return MembersInjectors.injectMembers(membersInjector,
        new EditProfilePresenter(
            eventBusProvider.get(),
            userRepoProvider.get(),
            regionRepositoryProvider.get(),
            multiMediaApiProvider.get(),
            contextProvider.get(),
            userInfoApiProvider.get(),
            commonApiProvider.get(),
            selfInfoApiProvider.get()));
  }

  public static Factory<EditProfilePresenter> create(
      MembersInjector<EditProfilePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<Context> contextProvider,
      Provider<UserInfoApi> userInfoApiProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    // Nothing is read from the providers until get() is called.
    return new EditProfilePresenter_Factory(
        membersInjector,
        eventBusProvider,
        userRepoProvider,
        regionRepositoryProvider,
        multiMediaApiProvider,
        contextProvider,
        userInfoApiProvider,
        commonApiProvider,
        selfInfoApiProvider);
  }
}
