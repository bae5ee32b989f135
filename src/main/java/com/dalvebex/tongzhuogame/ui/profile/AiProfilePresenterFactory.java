/*
 * Builds AiProfilePresenter instances for the dependency graph. Each get call pulls one value from
 * every provider and passes them to the package-private constructor in its parameter order. It
 * then lets MembersInjectors.injectMembers apply the stored members injector to the new object and
 * return it. create is a static shortcut for the constructor. The factory keeps no presenter, so
 * any reuse of one instance has to come from how this factory is wrapped.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import okhttp3.OkHttpClient;
import android.content.Context;

import com.dalvebex.model.ai.AiApi;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.UserInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;


import org.greenrobot.eventbus.EventBus;

public final class AiProfilePresenterFactory implements Factory<AiProfilePresenter> {
  /**
   * Applied to each new presenter after construction, for any members it sets beyond the
   * constructor arguments.
   */
  private final MembersInjector<AiProfilePresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<AiApi> aiApiProvider;

  public AiProfilePresenterFactory(MembersInjector<AiProfilePresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<UserInfoApi> userInfoApiProvider, Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider, Provider<ScreenLiveApi> screenLiveApiProvider, Provider<AiApi> aiApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.userInfoApiProvider = userInfoApiProvider;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.aiApiProvider = aiApiProvider;
  }

  @Override
  public AiProfilePresenter get() {
    // Provider values are fetched in the constructor's parameter order, with the AI API last, and
    // a new presenter is built on every call before the members injector runs on it.
    return MembersInjectors.injectMembers(membersInjector, new AiProfilePresenter(eventBusProvider.get(), imConversationApiProvider.get(), userInfoApiProvider.get(), contextProvider.get(), httpClientProvider.get(), screenLiveApiProvider.get(), aiApiProvider.get()));
  }

  public static Factory<AiProfilePresenter> create(MembersInjector<AiProfilePresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<UserInfoApi> userInfoApiProvider, Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider, Provider<ScreenLiveApi> screenLiveApiProvider, Provider<AiApi> aiApiProvider) {
    return new AiProfilePresenterFactory(membersInjector, eventBusProvider, imConversationApiProvider, userInfoApiProvider, contextProvider, httpClientProvider, screenLiveApiProvider, aiApiProvider);
  }
}
