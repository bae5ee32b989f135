/*
 * Dagger members injector that sets the EventBus field of a SearchGroupFragment from a provider.
 * injectMembers rejects a null target, while the static injectEventBus writes the field directly.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SearchGroupFragment_MembersInjector implements MembersInjector<SearchGroupFragment> {
  private final Provider<EventBus> eventBusProvider;
  public SearchGroupFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SearchGroupFragment> create(Provider<EventBus> eventBusProvider) {
    return new SearchGroupFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(SearchGroupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a value from the provider on every injection, so whether fragments share one bus
    // depends on the provider's binding.
    instance.eventBus = eventBusProvider.get();
  }
  
  /**
   * There is no null check here, so a null instance fails with a plain NullPointerException on the
   * field write.
   */
  public static void injectEventBus(SearchGroupFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
