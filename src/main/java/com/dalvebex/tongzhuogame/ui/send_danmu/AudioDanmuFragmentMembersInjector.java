/*
 * Injects an AudioDanmuFragment's eventBus and resources fields from two providers, either both at
 * once through injectMembers or one at a time through the static helpers. Each call asks its
 * provider again, so the instance the fragment receives is whatever that provider hands out at
 * that moment.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AudioDanmuFragmentMembersInjector implements MembersInjector<AudioDanmuFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public AudioDanmuFragmentMembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<AudioDanmuFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    return new AudioDanmuFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(AudioDanmuFragment instance) {
    // A null target fails with NullPointerException before either field is touched. The static
    // helpers below have no such check and write straight to the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(AudioDanmuFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(AudioDanmuFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
