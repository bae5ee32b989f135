/*
 * Dagger members injector for ShareInnerFriendFragment. injectMembers throws NullPointerException
 * on a null instance, then assigns eventBus and then resources, each from a get() on its provider.
 * The static create builds the injector, and injectResources and injectEventBus each set one field
 * on its own.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ShareInnerFriendFragmentMembersInjector implements MembersInjector<ShareInnerFriendFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public ShareInnerFriendFragmentMembersInjector(
      Provider<EventBus> eventBusProvider, 
      Provider<Resources> resourcesProvider) {  
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(ShareInnerFriendFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    // The resources field is filled from the provider on every injection, so a fragment injected
    // again picks up the provider's current Resources.
    instance.resources = resourcesProvider.get();
    
  }

  public static MembersInjector<ShareInnerFriendFragment> create(
      Provider<EventBus> eventBusProvider, 
      Provider<Resources> resourcesProvider) {  
      return new ShareInnerFriendFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  /**
   * Sets only resources and leaves eventBus alone. There is no null check on instance here.
   */
  public static void injectResources(ShareInnerFriendFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  /**
   * Sets only eventBus, with no null check on instance.
   */
  public static void injectEventBus(ShareInnerFriendFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
