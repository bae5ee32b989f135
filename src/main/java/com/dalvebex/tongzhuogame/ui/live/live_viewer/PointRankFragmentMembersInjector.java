/*
 * Sets a PointRankFragment's eventBus and resources fields from two providers given to the
 * constructor, either both at once through injectMembers or one at a time through the static
 * methods.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PointRankFragmentMembersInjector implements MembersInjector<PointRankFragment>
{
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Resources> resourcesProvider;
    public PointRankFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {  
    this.eventBusProvider = eventBusProvider;  
    this.resourcesProvider = resourcesProvider;
  }
  @Override
  public void injectMembers(PointRankFragment instance) {  
    // A null fragment is rejected before either provider is called, so neither field is touched.
    if (instance == null) {      
      throw new NullPointerException("Cannot inject members into a null reference");    
    }    
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();  
  }
  public static MembersInjector<PointRankFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {      
    return new PointRankFragmentMembersInjector(eventBusProvider, resourcesProvider);  
  }
  /**
   * Sets eventBus alone; injectResources, which follows it, sets resources the same way.
   */
  public static void injectEventBus(PointRankFragment instance, Provider<EventBus> eventBusProvider) {    
    instance.eventBus = eventBusProvider.get();  
  }   public static void injectResources(PointRankFragment instance, Provider<Resources> resourcesProvider) {    instance.resources = resourcesProvider.get();  
  }
}
