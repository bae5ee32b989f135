package com.dalvebex.tongzhuogame.ui.home;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets a PartGameVersion8Fragment's eventBus, gson, resources and prefs from their Providers, in
 * that order.
 */
public final class PartGameVersion8FragmentMembersInjector implements MembersInjector<PartGameVersion8Fragment> {
  private final Provider<EventBus> eventBus;

  private final Provider<Gson> gson;

  private final Provider<Resources> resources;

  private final Provider<DeepLinkRouter> prefs;

  public PartGameVersion8FragmentMembersInjector(Provider<EventBus> eventBus, Provider<Gson> gson,
      Provider<Resources> resources, Provider<DeepLinkRouter> prefs) {
    this.eventBus = eventBus;
    this.gson = gson;
    this.resources = resources;
    this.prefs = prefs;
  }

  public static MembersInjector<PartGameVersion8Fragment> create(Provider<EventBus> eventBus,
      Provider<Gson> gson, Provider<Resources> resources, Provider<DeepLinkRouter> prefs) {
    return new PartGameVersion8FragmentMembersInjector(eventBus, gson, resources, prefs);}

  @Override
  public void injectMembers(PartGameVersion8Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBus.get();
    instance.gson = gson.get();
    instance.resources = resources.get();
    // prefs holds a DeepLinkRouter, not a preferences object.
    instance.userSession = prefs.get();
  }

  public static void injectEventBus(PartGameVersion8Fragment instance, Provider<EventBus> eventBus) {
    instance.eventBus = eventBus.get();
  }

  public static void injectGson(PartGameVersion8Fragment instance, Provider<Gson> gson) {
    instance.gson = gson.get();
  }

  public static void injectResources(PartGameVersion8Fragment instance, Provider<Resources> resources) {
    instance.resources = resources.get();
  }

  /**
   * Sets the DeepLinkRouter field named prefs.
   */
  public static void injectPrefs(PartGameVersion8Fragment instance,
      Provider<DeepLinkRouter> prefs) {
    instance.userSession = prefs.get();
  }
}
