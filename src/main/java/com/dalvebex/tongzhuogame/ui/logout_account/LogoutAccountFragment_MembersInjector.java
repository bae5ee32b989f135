package com.dalvebex.tongzhuogame.ui.logout_account;

import android.content.res.Resources;
import com.dalvebex.model.user_info.SelfInfoApi;
import dagger.MembersInjector;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class LogoutAccountFragment_MembersInjector implements MembersInjector<LogoutAccountFragment> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<SelfInfoApi> selfInfoApiProvider;

  public LogoutAccountFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  public static MembersInjector<LogoutAccountFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    return new LogoutAccountFragment_MembersInjector(
        eventBusProvider, resourcesProvider, selfInfoApiProvider);
  }

  @Override
  public void injectMembers(LogoutAccountFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  public static void injectEventBus(
      LogoutAccountFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      LogoutAccountFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectSelfInfoApi(
      LogoutAccountFragment instance, Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }
}
