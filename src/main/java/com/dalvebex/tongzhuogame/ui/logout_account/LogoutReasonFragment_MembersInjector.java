package com.dalvebex.tongzhuogame.ui.logout_account;

import android.content.res.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class LogoutReasonFragment_MembersInjector implements MembersInjector<LogoutReasonFragment> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Resources> resourcesProvider;

  public LogoutReasonFragment_MembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<LogoutReasonFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new LogoutReasonFragment_MembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(LogoutReasonFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(
      LogoutReasonFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      LogoutReasonFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
