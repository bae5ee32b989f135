/*
 * Assigns a ViewBigImageFragment's eventBus, resources and imConversationApi from three Providers
 * stored at construction. injectMembers throws NullPointerException for a null fragment before
 * touching any provider, then pulls one value from each. Each static inject method sets a single
 * field from a provider passed in, without the null check.
 */
package com.dalvebex.tongzhuogame.ui.view_big_image;

import android.content.res.Resources;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects ViewBigImageFragment's three fields in a fixed order: eventBus, resources, imConversationApi.
 */
public final class ViewBigImageFragment_MembersInjector implements MembersInjector<ViewBigImageFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  public ViewBigImageFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider, Provider<ImConversationApi> imConversationApiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.imConversationApiProvider = imConversationApiProvider;
  }

  /**
   * Static factory with the same arguments as the constructor, typed as MembersInjector so callers
   * need not name this class.
   */
  public static MembersInjector<ViewBigImageFragment> create(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider, Provider<ImConversationApi> imConversationApiProvider) {
    return new ViewBigImageFragment_MembersInjector(eventBusProvider, resourcesProvider, imConversationApiProvider);
  }

  @Override
  public void injectMembers(ViewBigImageFragment instance) {
    // Checking first means a null target fails with a clear message instead of at the first field
    // write, and no provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.imConversationApi = imConversationApiProvider.get();
  }

  public static void injectEventBus(ViewBigImageFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Calls resourcesProvider.get() once per invocation, so the field receives whatever that
   * provider yields at that moment.
   */
  public static void injectResources(ViewBigImageFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectImConversationApi(ViewBigImageFragment instance,
      Provider<ImConversationApi> imConversationApiProvider) {
    instance.imConversationApi = imConversationApiProvider.get();
  }
}
