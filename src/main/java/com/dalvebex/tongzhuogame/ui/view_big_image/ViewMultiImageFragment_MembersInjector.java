/*
 * Supplies a ViewMultiImageFragment's single injected eventBus field from a Provider kept since
 * construction. injectMembers rejects a null fragment with NullPointerException, while the static
 * injectEventBus sets the field from a supplied provider with no null check of its own.
 */
package com.dalvebex.tongzhuogame.ui.view_big_image;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ViewMultiImageFragment_MembersInjector implements MembersInjector<ViewMultiImageFragment> {
  private final Provider<EventBus> eventBusProvider;

  public ViewMultiImageFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory returning this injector behind the MembersInjector interface.
   */
  public static MembersInjector<ViewMultiImageFragment> create(Provider<EventBus> eventBusProvider) {
    return new ViewMultiImageFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ViewMultiImageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(ViewMultiImageFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
