/*
 * Builds ChallengeListPresenter instances. get() takes one value from each of the five providers,
 * passes them to the presenter constructor in order, then runs the members injector over the new
 * object and returns it. create is a static shortcut for the constructor.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge;

import com.dalvebex.model.challenge.ChallengeApi;
import com.dalvebex.model.privilege.PrivilegeApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChallengeListPresenterFactory implements Factory<ChallengeListPresenter> {
  /**
   * Applies field injection after construction; the constructor itself sets only the five
   * constructor dependencies.
   */
  private final MembersInjector<ChallengeListPresenter> membersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<SelfInfoApi> selfInfoApiProvider;
  private final Provider<ChallengeApi> challengeApiProvider;
  private final Provider<UserRepo> userRepoProvider;
  private final Provider<PrivilegeApi> privilegeApiProvider;

  /**
   * Only stores the providers; no dependency is resolved until get runs.
   */
  public ChallengeListPresenterFactory(
      MembersInjector<ChallengeListPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<ChallengeApi> challengeApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<PrivilegeApi> privilegeApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.challengeApiProvider = challengeApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.privilegeApiProvider = privilegeApiProvider;
  }

  @Override
  public ChallengeListPresenter get() {
    // Each call builds a new presenter and queries every provider once, so whether presenters
    // share dependencies depends on what each provider returns.
    ChallengeListPresenter instance =
        new ChallengeListPresenter(
            eventBusProvider.get(),
            selfInfoApiProvider.get(),
            challengeApiProvider.get(),
            userRepoProvider.get(),
            privilegeApiProvider.get());
    // Returns the same instance once the injector has filled its fields.
    return MembersInjectors.injectMembers(membersInjector, instance);
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface, so callers depend only on
   * get.
   */
  public static Factory<ChallengeListPresenter> create(
      MembersInjector<ChallengeListPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<ChallengeApi> challengeApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<PrivilegeApi> privilegeApiProvider) {
    return new ChallengeListPresenterFactory(
        membersInjector,
        eventBusProvider,
        selfInfoApiProvider,
        challengeApiProvider,
        userRepoProvider,
        privilegeApiProvider);
  }
}
