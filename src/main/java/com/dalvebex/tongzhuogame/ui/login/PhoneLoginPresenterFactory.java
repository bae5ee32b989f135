/*
 * Creates a new PhoneLoginPresenter on each get() from five providers and then runs the members
 * injector on it; the constructor only stores the providers.
 */
package com.dalvebex.tongzhuogame.ui.login;

import com.google.gson.Gson;
import com.dalvebex.model.auth.AuthRepo;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PhoneLoginPresenterFactory implements Factory<PhoneLoginPresenter> {
  /**
   * Applied to each new presenter after its constructor has run.
   */
  private final MembersInjector<PhoneLoginPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  public PhoneLoginPresenterFactory(MembersInjector<PhoneLoginPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<CommonApi> commonApiProvider, Provider<AuthRepo> authRepoProvider, Provider<UserRepo> userRepoProvider) {  
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
    this.commonApiProvider = commonApiProvider;
    this.authRepoProvider = authRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public PhoneLoginPresenter get() {  
    // Arguments follow PhoneLoginPresenter's constructor order: bus, Gson, CommonApi, AuthRepo,
    // then UserRepo, and every provider is queried again on each call.
    return MembersInjectors.injectMembers(membersInjector, new PhoneLoginPresenter(eventBusProvider.get(), gsonProvider.get(), commonApiProvider.get(), authRepoProvider.get(), userRepoProvider.get()));
  }

  /**
   * Static counterpart to the constructor, taking the same parameters in the same order.
   */
  public static Factory<PhoneLoginPresenter> create(MembersInjector<PhoneLoginPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<CommonApi> commonApiProvider, Provider<AuthRepo> authRepoProvider, Provider<UserRepo> userRepoProvider) {  
    return new PhoneLoginPresenterFactory(membersInjector, eventBusProvider, gsonProvider, commonApiProvider, authRepoProvider, userRepoProvider);
  }
}
