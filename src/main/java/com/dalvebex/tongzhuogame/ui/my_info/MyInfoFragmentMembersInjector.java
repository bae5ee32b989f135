/*
 * Fills a MyInfoFragment's four injectable fields for Dagger. Unlike the activity injectors, it
 * calls no base-class helper: injectMembers reads each provider directly into a field. Four static
 * methods each set one field from one provider. The ImConversationApi provider fills the field
 * named systemMsgManager, so the field name and the type it holds differ.
 */
package com.dalvebex.tongzhuogame.ui.my_info;

import android.content.res.Resources;

import com.dalvebex.model.home_meet.MeetApi;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MyInfoFragmentMembersInjector implements MembersInjector<MyInfoFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<MeetApi> meetApiProvider;

  /**
   * Only stores the providers; no get() is called until injectMembers, so building the injector
   * never touches the bindings.
   */
  public MyInfoFragmentMembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<MeetApi> meetApiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.meetApiProvider = meetApiProvider;
  }

  public static MembersInjector<MyInfoFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<MeetApi> meetApiProvider) {
    return new MyInfoFragmentMembersInjector(
        eventBusProvider, resourcesProvider, imConversationApiProvider, meetApiProvider);
  }

  @Override
  public void injectMembers(MyInfoFragment instance) {
    // Null is rejected before any provider is asked for a value, so a bad call creates no
    // dependencies.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is independent. If one provider throws, the fields set before it stay set on the
    // fragment and the later ones stay untouched.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    // The field systemMsgManager receives the ImConversationApi instance; anything renaming either
    // side must keep this pairing.
    instance.systemMsgManager = imConversationApiProvider.get();
    instance.meetApi = meetApiProvider.get();
  }

  public static void injectEventBus(
      MyInfoFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      MyInfoFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  /**
   * Same pairing as in injectMembers: ImConversationApi goes into systemMsgManager.
   */
  public static void injectSystemMsgManager(
      MyInfoFragment instance, Provider<ImConversationApi> imConversationApiProvider) {
    instance.systemMsgManager = imConversationApiProvider.get();
  }

  public static void injectMeetApi(
      MyInfoFragment instance, Provider<MeetApi> meetApiProvider) {
    instance.meetApi = meetApiProvider.get();
  }
}
