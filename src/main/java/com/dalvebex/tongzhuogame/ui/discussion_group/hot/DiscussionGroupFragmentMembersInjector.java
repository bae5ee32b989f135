/*
 * Field-injects DiscussionGroupFragment with EventBus, Resources and Gson taken from the providers
 * given to create. injectMembers sets all three at once, and the static inject methods each set
 * one field from a single provider.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.hot;

import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DiscussionGroupFragmentMembersInjector implements MembersInjector<DiscussionGroupFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  public DiscussionGroupFragmentMembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<DiscussionGroupFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    return new DiscussionGroupFragmentMembersInjector(eventBusProvider, resourcesProvider, gsonProvider);
  }

  /**
   * Each call reads the providers anew, so injecting twice can replace the fields with different
   * objects if the providers are unscoped.
   */
  @Override
  public void injectMembers(DiscussionGroupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in the order bus, resources, Gson; if a provider throws, the fields
    // before it are already set.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check for a null fragment; a null instance fails
   * with NullPointerException at the field write.
   */
  public static void injectEventBus(DiscussionGroupFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(DiscussionGroupFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectGson(DiscussionGroupFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
