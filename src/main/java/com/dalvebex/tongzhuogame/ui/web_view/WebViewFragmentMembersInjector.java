/*
 * Sets the fragment's injected event bus and Resources from two providers. injectMembers fills
 * both fields, and the static helpers fill one field each.
 */
package com.dalvebex.tongzhuogame.ui.web_view;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class WebViewFragmentMembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public WebViewFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<WebViewFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new WebViewFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  public static void injectResources(WebViewFragment instance, Provider<Resources> resourcesProvider) {
    // Sets only the Resources field, leaving the event bus untouched.
    instance.resources = resourcesProvider.get();
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // A null instance fails before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(WebViewFragment instance, Provider<EventBus> eventBusProvider) {
    // Sets only the event bus field.
    instance.eventBus = eventBusProvider.get();
  }
}
