/*
 * Fills the eventBus and resources fields of an EditGroupNoticeFragment from two providers, as
 * Dagger member injection. injectMembers sets both fields in one pass, while the static helpers
 * set one field each so other injectors can reuse them.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditGroupNoticeFragmentMembersInjector
    implements MembersInjector<EditGroupNoticeFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public EditGroupNoticeFragmentMembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(EditGroupNoticeFragment instance) {
    // A null target fails at once with a NullPointerException, before either provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<EditGroupNoticeFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new EditGroupNoticeFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  /**
   * Each static helper calls get on its provider at call time, so the provider decides whether the
   * instance is shared.
   */
  public static void injectEventBus(
      EditGroupNoticeFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      EditGroupNoticeFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
