/*
 * Fills a LoginFragment's eventBus and resources fields from two Providers when injectMembers
 * runs, and throws NullPointerException for a null fragment. The static inject methods set a
 * single field each from a provider the caller passes in.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LoginFragmentMembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public LoginFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {  
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {  
    // Checked first, so a null fragment causes no provider to be queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<LoginFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {  
    return new LoginFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  /**
   * get() runs on each call, so repeated calls may yield different Resources objects unless the
   * provider is scoped.
   */
  public static void injectResources(LoginFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(LoginFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
