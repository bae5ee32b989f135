/*
 * Fills the gson and eventTracker fields of a MatchFilterDialog from two providers held by the
 * injector. injectMembers rejects a null target and then sets both fields. The static injectGson
 * and injectEventTracker each set one field and do no null check. eventTracker is filled from the
 * EventBus provider.
 */
package com.dalvebex.tongzhuogame.ui.home.dialog;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MatchFilterDialogMembersInjector implements MembersInjector<MatchFilterDialog> {
  private final Provider<Gson> gsonProvider;

  private final Provider<EventBus> eventBusProvider;

  public MatchFilterDialogMembersInjector(Provider<Gson> gsonProvider,
      Provider<EventBus> eventBusProvider) {
    this.gsonProvider = gsonProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<MatchFilterDialog> create(Provider<Gson> gsonProvider,
      Provider<EventBus> eventBusProvider) {
      return new MatchFilterDialogMembersInjector(gsonProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(MatchFilterDialog instance) {
    // With a null dialog neither provider is read and no field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
    instance.eventTracker = eventBusProvider.get();
  }

  public static void injectGson(MatchFilterDialog instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectEventTracker(MatchFilterDialog instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventTracker = eventBusProvider.get();
  }
}
