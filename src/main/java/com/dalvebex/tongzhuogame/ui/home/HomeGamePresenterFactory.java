/*
 * Builds HomeGamePresenter2 for dependency injection from a members injector and thirteen
 * providers, one per constructor parameter. get reads every provider once and passes the values to
 * the constructor in its declared order. It then runs the members injector over the new presenter
 * and returns that same instance. create is a static shortcut to the constructor. No instance is
 * cached here, so each get call yields a separate presenter.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.Context;

import com.google.gson.Gson;
import com.dalvebex.model.ai.AiApi;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.fights.FightsApi;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.home_meet.MeetApi;
import com.dalvebex.model.privilege.PrivilegeApi;
import com.dalvebex.model.prop.PropInfoRepo;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HomeGamePresenterFactory implements Factory<HomeGamePresenter2> {
  /**
   * Runs only after construction, so any field it fills is not yet set while the constructor runs.
   */
  private final MembersInjector<HomeGamePresenter2> membersInjector;

  /**
   * One provider per presenter constructor parameter; get reads each of them once.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PropInfoRepo> propInfoRepoProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  private final Provider<MeetApi> meetApiProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<FightsApi> fightsApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<PrivilegeApi> privilegeApiProvider;

  private final Provider<AiApi> aiApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  /**
   * Stores the providers only; nothing is resolved until get runs.
   */
  public HomeGamePresenterFactory(
      MembersInjector<HomeGamePresenter2> membersInjector,
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PropInfoRepo> propInfoRepoProvider,
      Provider<UserInfoApi> userInfoApiProvider,
      Provider<MeetApi> meetApiProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<FightsApi> fightsApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<Gson> gsonProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<PrivilegeApi> privilegeApiProvider,
      Provider<AiApi> aiApiProvider,
      Provider<CommonApi> commonApiProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.propInfoRepoProvider = propInfoRepoProvider;
    this.userInfoApiProvider = userInfoApiProvider;
    this.meetApiProvider = meetApiProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.fightsApiProvider = fightsApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.gsonProvider = gsonProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.privilegeApiProvider = privilegeApiProvider;
    this.aiApiProvider = aiApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  /**
   * Providers are read in parameter order, Context first and CommonApi last, and values are not
   * reused between calls. A provider that throws stops construction before the members injector
   * runs.
   */
  @Override
  public HomeGamePresenter2 get() {
    // All thirteen argument types differ, so a change to the presenter constructor's parameter
    // order or types shows up here as a compile error rather than a silent swap.
    return MembersInjectors.injectMembers(membersInjector, new HomeGamePresenter2(
        contextProvider.get(),
        eventBusProvider.get(),
        propInfoRepoProvider.get(),
        userInfoApiProvider.get(),
        meetApiProvider.get(),
        gameInfoRepoProvider.get(),
        fightsApiProvider.get(),
        userRepoProvider.get(),
        gsonProvider.get(),
        imConversationApiProvider.get(),
        privilegeApiProvider.get(),
        aiApiProvider.get(),
        commonApiProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and only forwards to it.
   */
  public static Factory<HomeGamePresenter2> create(
      MembersInjector<HomeGamePresenter2> membersInjector,
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PropInfoRepo> propInfoRepoProvider,
      Provider<UserInfoApi> userInfoApiProvider,
      Provider<MeetApi> meetApiProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<FightsApi> fightsApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<Gson> gsonProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<PrivilegeApi> privilegeApiProvider,
      Provider<AiApi> aiApiProvider,
      Provider<CommonApi> commonApiProvider) {
    return new HomeGamePresenterFactory(
        membersInjector,
        contextProvider,
        eventBusProvider,
        propInfoRepoProvider,
        userInfoApiProvider,
        meetApiProvider,
        gameInfoRepoProvider,
        fightsApiProvider,
        userRepoProvider,
        gsonProvider,
        imConversationApiProvider,
        privilegeApiProvider,
        aiApiProvider,
        commonApiProvider);
  }
}
