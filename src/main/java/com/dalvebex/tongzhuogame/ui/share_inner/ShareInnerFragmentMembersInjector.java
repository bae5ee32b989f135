/*
 * Dagger members injector for ShareInnerFragment, which has one dependency. injectMembers rejects
 * a null instance with NullPointerException, then sets the eventBus field from its provider's
 * get(). create builds an injector from that provider.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ShareInnerFragmentMembersInjector implements MembersInjector<ShareInnerFragment> {
  private final Provider<EventBus> eventBusProvider;

  public ShareInnerFragmentMembersInjector(Provider<EventBus> eventBusProvider) {  
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(ShareInnerFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    
  }

  public static MembersInjector<ShareInnerFragment> create(Provider<EventBus> eventBusProvider) {  
      return new ShareInnerFragmentMembersInjector(eventBusProvider);
  }

  /**
   * Makes the same assignment as injectMembers but skips the null check on instance.
   */
  public static void injectEventBus(ShareInnerFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
