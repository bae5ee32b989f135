package com.dalvebex.tongzhuogame.ui.view_big_image;

import android.content.res.Resources;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects ViewBigImageFragment's three fields in a fixed order: eventBus, resources, fileStore.
 */
public final class ViewBigImageFragment_MembersInjector implements MembersInjector<ViewBigImageFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Named imageLoaderProvider but it supplies ImConversationApi, which is written into the field
   * fileStore.
   */
  private final Provider<ImConversationApi> imageLoaderProvider;

  public ViewBigImageFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider, Provider<ImConversationApi> imageLoaderProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ViewBigImageFragment> create(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider, Provider<ImConversationApi> imageLoaderProvider) {
    return new ViewBigImageFragment_MembersInjector(eventBusProvider, resourcesProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(ViewBigImageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.fileStore = imageLoaderProvider.get();
  }

  public static void injectEventBus(ViewBigImageFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(ViewBigImageFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  /**
   * Despite its name, this sets fileStore.
   */
  public static void injectImageLoader(ViewBigImageFragment instance,
      Provider<ImConversationApi> imageLoaderProvider) {
    instance.fileStore = imageLoaderProvider.get();
  }
}
