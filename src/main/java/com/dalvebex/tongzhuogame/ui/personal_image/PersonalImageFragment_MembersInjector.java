package com.dalvebex.tongzhuogame.ui.personal_image;

import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects PersonalImageFragment's event bus, resources and Gson; the presenter comes from the
 * component's getPresenter().
 */
public final class PersonalImageFragment_MembersInjector implements MembersInjector<PersonalImageFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  public PersonalImageFragment_MembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<PersonalImageFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    return new PersonalImageFragment_MembersInjector(eventBusProvider, resourcesProvider, gsonProvider);
  }

  @Override
  public void injectMembers(PersonalImageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.gson = gsonProvider.get();
  }
}
