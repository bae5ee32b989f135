/*
 * Sets ViewMultiImageWithDeleteFragment's eventBus field, the only member it injects, from a
 * Provider kept since construction. injectMembers first throws NullPointerException on a null
 * fragment. The static injectEventBus does the same assignment from a supplied provider with no
 * null check.
 */
package com.dalvebex.tongzhuogame.ui.view_big_image;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ViewMultiImageWithDeleteFragment_MembersInjector implements MembersInjector<ViewMultiImageWithDeleteFragment> {
  private final Provider<EventBus> eventBusProvider;

  public ViewMultiImageWithDeleteFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory that hides the concrete class behind MembersInjector.
   */
  public static MembersInjector<ViewMultiImageWithDeleteFragment> create(Provider<EventBus> eventBusProvider) {
    return new ViewMultiImageWithDeleteFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ViewMultiImageWithDeleteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(ViewMultiImageWithDeleteFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
