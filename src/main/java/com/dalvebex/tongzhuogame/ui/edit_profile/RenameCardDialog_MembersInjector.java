/*
 * Fills a RenameCardDialog's eventBus and selfInfoApi fields from two Dagger providers. The
 * providers are stored at construction, and each injectMembers call asks both of them for a value
 * and assigns the results to the dialog's fields. The static inject helpers each set a single
 * field without the null check.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RenameCardDialog_MembersInjector implements MembersInjector<RenameCardDialog> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  public RenameCardDialog_MembersInjector(
      Provider<EventBus> eventBusProvider, Provider<SelfInfoApi> selfInfoApiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  @Override
  public void injectMembers(RenameCardDialog instance) {
    // A null target is rejected before either provider is queried, so neither provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  /**
   * Static creation point that only wraps the constructor, with the same two providers in the same
   * order.
   */
  public static MembersInjector<RenameCardDialog> create(
      Provider<EventBus> eventBusProvider, Provider<SelfInfoApi> selfInfoApiProvider) {
    return new RenameCardDialog_MembersInjector(eventBusProvider, selfInfoApiProvider);
  }

  public static void injectEventBus(
      RenameCardDialog instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets just selfInfoApi; the caller must pass a non-null dialog, since there is no guard here.
   */
  public static void injectSelfInfoApi(
      RenameCardDialog instance, Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }
}
