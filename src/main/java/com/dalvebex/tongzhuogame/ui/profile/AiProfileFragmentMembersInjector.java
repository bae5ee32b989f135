package com.dalvebex.tongzhuogame.ui.profile;

import android.content.res.Resources;

import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects an AIProfileFragment. The provider called themeManagerProvider supplies a
 * DeepLinkRouter, and that value is stored in the field userManager.
 */
public final class AiProfileFragmentMembersInjector implements MembersInjector<AIProfileFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DeepLinkRouter> themeManagerProvider;

  public AiProfileFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<DeepLinkRouter> themeManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<AIProfileFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<DeepLinkRouter> themeManagerProvider) {
    return new AiProfileFragmentMembersInjector(eventBusProvider, resourcesProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(AIProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    // The provider named themeManagerProvider fills the field userManager. Keep this pairing if
    // either name changes.
    instance.userManager = themeManagerProvider.get();
  }

  public static void injectEventBus(AIProfileFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(AIProfileFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  /**
   * Despite its name, this writes the userManager field.
   */
  public static void injectThemeManager(AIProfileFragment instance, Provider<DeepLinkRouter> themeManagerProvider) {
    instance.userManager = themeManagerProvider.get();
  }
}
