/*
 * Fills the eventBus and resources fields of an EditUserNameFragment from two Provider objects
 * fixed when the injector is built. create wraps both providers in an injector, and injectMembers
 * then calls get on each provider once per fragment it fills. The static injectEventBus and
 * injectResources instead set one field from a provider passed in on each call.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditUserNameFragment_MembersInjector
        implements MembersInjector<EditUserNameFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> mResourcesProvider;

  public EditUserNameFragment_MembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> mResourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.mResourcesProvider = mResourcesProvider;
  }

  public static MembersInjector<EditUserNameFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> mResourcesProvider) {
    return new EditUserNameFragment_MembersInjector(eventBusProvider, mResourcesProvider);
  }

  @Override
  public void injectMembers(EditUserNameFragment instance) {
    // Fails before any provider is asked for a value, so a null fragment never triggers a
    // provider's get.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = mResourcesProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do no null check, so a null instance surfaces as a
   * NullPointerException at the field assignment.
   */
  public static void injectEventBus(
      EditUserNameFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      EditUserNameFragment instance, Provider<Resources> mResourcesProvider) {
    instance.resources = mResourcesProvider.get();
  }
}
