package com.dalvebex.tongzhuogame.ui.vip;

import com.dalvebex.model.vip.VipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds VipPresenterImpl from its constructor providers, then runs the members injector on the new
 * instance.
 */
public final class VipPresenterImpl_Factory implements Factory<VipPresenterImpl> {
  private final MembersInjector<VipPresenterImpl> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<VipApi> vipApiProvider;

  public VipPresenterImpl_Factory(
      MembersInjector<VipPresenterImpl> membersInjector, Provider<EventBus> eventBusProvider,
      Provider<VipApi> vipApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.vipApiProvider = vipApiProvider;
  }

  public static Factory<VipPresenterImpl> create(
      MembersInjector<VipPresenterImpl> membersInjector, Provider<EventBus> eventBusProvider,
      Provider<VipApi> vipApiProvider) {
    return new VipPresenterImpl_Factory(membersInjector, eventBusProvider, vipApiProvider);
  }

  @Override
  public VipPresenterImpl get() {
    return MembersInjectors.injectMembers(membersInjector, new VipPresenterImpl(eventBusProvider.get(), vipApiProvider.get()));
  }
}
