/*
 * Creates ReportUserPresenter objects on demand. get takes the five constructor arguments from
 * their providers, calls the constructor, then passes the new object through the members injector.
 * The factory keeps no instance, so each get builds a new presenter; DaggerReportUserComponent
 * wraps it in DoubleCheck to keep one presenter per component.
 */
package com.dalvebex.tongzhuogame.ui.report_user;

import android.content.Context;

import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.common.CommonApi;

import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ReportUserPresenter_Factory implements Factory<ReportUserPresenter> {
  private final MembersInjector<ReportUserPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<BlacklistsApi> blacklistsApiProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers without calling them, so no dependency is fetched until get.
   */
  public ReportUserPresenter_Factory(
      MembersInjector<ReportUserPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<BlacklistsApi> blacklistsApiProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.commonApiProvider = commonApiProvider;
    this.blacklistsApiProvider = blacklistsApiProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Arguments are taken in constructor order: event bus, common API, blacklists API, chat
   * provider, context. MembersInjectors.injectMembers returns the instance it injected, so the
   * caller gets the presenter just built.
   */
  @Override
  public ReportUserPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new ReportUserPresenter(
            eventBusProvider.get(),
            commonApiProvider.get(),
            blacklistsApiProvider.get(),
            imConversationApiProvider.get(),
            contextProvider.get()));
  }

  /**
   * Same as the constructor. The component passes MembersInjectors.noOp() as the members injector.
   */
  public static Factory<ReportUserPresenter> create(
      MembersInjector<ReportUserPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<BlacklistsApi> blacklistsApiProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<Context> contextProvider) {
    return new ReportUserPresenter_Factory(membersInjector, eventBusProvider, commonApiProvider, blacklistsApiProvider, imConversationApiProvider, contextProvider);
  }
}
