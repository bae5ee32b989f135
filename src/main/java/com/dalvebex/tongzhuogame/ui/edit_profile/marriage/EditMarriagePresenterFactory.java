/*
 * Builds EditMarriagePresenter instances for Dagger. Each get() pulls an EventBus, a UserInfoApi
 * and a UserRepo from their providers and passes them to the package-private @Inject constructor.
 * It then runs the members injector over the new object to apply any field injection it needs. The
 * class carries @PerActivity, so reuse within an activity depends on the component that wraps this
 * factory; get() on its own always constructs a new presenter. create takes its arguments in the
 * constructor's order.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.marriage;

import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditMarriagePresenterFactory
    implements Factory<EditMarriagePresenter> {
  private final MembersInjector<EditMarriagePresenter>
      membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  public EditMarriagePresenterFactory(
      MembersInjector<EditMarriagePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserInfoApi> userInfoApiProvider,
      Provider<UserRepo> userRepoProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.userInfoApiProvider = userInfoApiProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public EditMarriagePresenter get() {
    // Constructor injection comes first, and field injection runs on the finished object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EditMarriagePresenter(
            eventBusProvider.get(), userInfoApiProvider.get(), userRepoProvider.get()));
  }

  public static Factory<EditMarriagePresenter> create(
      MembersInjector<EditMarriagePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserInfoApi> userInfoApiProvider,
      Provider<UserRepo> userRepoProvider) {
    return new EditMarriagePresenterFactory(
        membersInjector, eventBusProvider, userInfoApiProvider, userRepoProvider);
  }
}
