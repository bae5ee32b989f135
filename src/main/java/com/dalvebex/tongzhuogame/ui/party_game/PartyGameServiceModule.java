/*
 * Builds PartyGamePresenter instances for Dagger. get() takes one value from each of the twelve
 * dependency providers and passes them to the presenter constructor in a fixed order. It then
 * hands the new presenter to the stored MembersInjector, so injected fields are filled only after
 * construction. Nothing is cached here, so every get() call yields a fresh presenter and asks
 * every provider again; whether those providers return shared objects depends on how they were
 * bound. create is a static shortcut that forwards all thirteen arguments unchanged to the
 * constructor.
 */
package com.dalvebex.tongzhuogame.ui.party_game;

import android.content.Context;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.gift.LiveGiftInfoRepo;
import com.dalvebex.model.prop.PropInfoRepo;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public final class PartyGameServiceModule implements Factory<PartyGamePresenter> {
  /**
   * Applied to the presenter after its constructor has run in get(), so field injection can rely
   * on the constructor dependencies already being in place.
   */
  private final MembersInjector<PartyGamePresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<FollowRepo> followRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider;

  private final Provider<PropInfoRepo> propInfoRepoProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RedEnvelopesApi> redEnvelopesApiProvider;

  /**
   * Each provider is only stored here; none is called until get() runs, so building this factory
   * creates no dependency object at all.
   */
  public PartyGameServiceModule(MembersInjector<PartyGamePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<Context> contextProvider,
      Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider,
      Provider<PropInfoRepo> propInfoRepoProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RedEnvelopesApi> redEnvelopesApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.followRepoProvider = followRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.contextProvider = contextProvider;
    this.liveGiftInfoRepoProvider = liveGiftInfoRepoProvider;
    this.propInfoRepoProvider = propInfoRepoProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.redEnvelopesApiProvider = redEnvelopesApiProvider;
  }

  @Override
  public PartyGamePresenter get() {
    // Java evaluates the arguments left to right, so the providers are called in declaration
    // order. MembersInjectors.injectMembers runs the injector on the new presenter and returns
    // that same instance.
    return MembersInjectors.injectMembers(membersInjector, new PartyGamePresenter(eventBusProvider.get(), screenLiveApiProvider.get(), commonApiProvider.get(), imConversationApiProvider.get(), selfInfoApiProvider.get(), followRepoProvider.get(), userRepoProvider.get(), contextProvider.get(), liveGiftInfoRepoProvider.get(), propInfoRepoProvider.get(), okHttpClientProvider.get(), redEnvelopesApiProvider.get()));
  }

  /**
   * Returns the factory typed as Factory, so callers can hold it without depending on this
   * concrete class.
   */
  public static Factory<PartyGamePresenter> create(MembersInjector<PartyGamePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<Context> contextProvider,
      Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider,
      Provider<PropInfoRepo> propInfoRepoProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RedEnvelopesApi> redEnvelopesApiProvider) {
    return new PartyGameServiceModule(membersInjector, eventBusProvider, screenLiveApiProvider, commonApiProvider, imConversationApiProvider, selfInfoApiProvider, followRepoProvider, userRepoProvider, contextProvider, liveGiftInfoRepoProvider, propInfoRepoProvider, okHttpClientProvider, redEnvelopesApiProvider);
  }
}
