/*
 * Fills a ProfileFragment's injected fields from four providers: an EventBus, Resources, a
 * DeepLinkRouter and a MeetApi. injectMembers sets all four in one call, while each static inject
 * method sets a single field from a provider it is given.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.content.res.Resources;

import com.dalvebex.model.home_meet.MeetApi;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ProfileFragmentMembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<MeetApi> meetApiProvider;

  public ProfileFragmentMembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider, Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<MeetApi> meetApiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.meetApiProvider = meetApiProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same four providers.
   */
  public static MembersInjector<ProfileFragment> create(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider, Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<MeetApi> meetApiProvider) {
    return new ProfileFragmentMembersInjector(
        eventBusProvider, resourcesProvider, deepLinkRouterProvider, meetApiProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    // The DeepLinkRouter lands in the field named promotionOpener, not in one named after its
    // type.
    instance.promotionOpener = deepLinkRouterProvider.get();
    instance.meetApi = meetApiProvider.get();
  }

  /**
   * These static setters use the provider passed in, not the stored ones. They skip the explicit
   * null check, so a null instance fails on the field write instead.
   */
  public static void injectEventBus(ProfileFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(ProfileFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectPromotionOpener(ProfileFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.promotionOpener = deepLinkRouterProvider.get();
  }

  public static void injectMeetApi(ProfileFragment instance, Provider<MeetApi> meetApiProvider) {
    instance.meetApi = meetApiProvider.get();
  }
}
