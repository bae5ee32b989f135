/*
 * Builds a new WxBindPresenter on every get call from the event bus and user repository providers,
 * then runs the members injector on it before returning it. create is a static shortcut for the
 * constructor.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal;

import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class WxBindPresenter_Factory implements Factory<WxBindPresenter> {
  private final MembersInjector<WxBindPresenter> bindingAction;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  public WxBindPresenter_Factory(MembersInjector<WxBindPresenter> bindingAction, Provider<EventBus> eventBusProvider, Provider<UserRepo> userRepoProvider) {
    this.bindingAction = bindingAction;
    this.eventBusProvider = eventBusProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public WxBindPresenter get() {
    // The presenter is constructed first and member injection runs afterwards, so injected members
    // are set only after the constructor has finished.
    return MembersInjectors.injectMembers(bindingAction, new WxBindPresenter(eventBusProvider.get(), userRepoProvider.get()));
  }

  public static Factory<WxBindPresenter> create(MembersInjector<WxBindPresenter> bindingAction, Provider<EventBus> eventBusProvider, Provider<UserRepo> userRepoProvider) {
    return new WxBindPresenter_Factory(bindingAction, eventBusProvider, userRepoProvider);
  }
}
