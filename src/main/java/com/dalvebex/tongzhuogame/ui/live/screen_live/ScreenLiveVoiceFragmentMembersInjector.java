/*
 * Gives a ScreenLiveVoiceFragment its nine dependencies, each read from a Dagger provider. Among
 * them are an Android Resources object, the media, common, user and screen-live APIs, and an
 * OkHttp client. The injector keeps the providers passed to create, and injectMembers calls each
 * one and writes the result straight into the fragment's field. The static methods do this for a
 * single field.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import android.content.res.Resources;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public final class ScreenLiveVoiceFragmentMembersInjector implements MembersInjector<ScreenLiveVoiceFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<MultiMediaApi> multiMediaApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  private final Provider<RedEnvelopesApi> redEnvelopesApiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Providers are stored unchecked, so a null one fails with a NullPointerException only at
   * injection time.
   */
  public ScreenLiveVoiceFragmentMembersInjector(Provider<EventBus> eventBusProvider,
      Provider<MultiMediaApi> multiMediaApiProvider, Provider<CommonApi> commonApiProvider,
      Provider<Resources> resourcesProvider, Provider<UserRepo> userRepoProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider, Provider<StatisticRepo> statisticRepoProvider,
      Provider<RedEnvelopesApi> redEnvelopesApiProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.eventBusProvider = eventBusProvider;
    this.multiMediaApiProvider = multiMediaApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.userRepoProvider = userRepoProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.statisticRepoProvider = statisticRepoProvider;
    this.redEnvelopesApiProvider = redEnvelopesApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Wraps the constructor with the same nine arguments in the same order. Since all nine types
   * differ, a misordered call would not compile.
   */
  public static MembersInjector<ScreenLiveVoiceFragment> create(
      Provider<EventBus> eventBusProvider, Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<Resources> resourcesProvider,
      Provider<UserRepo> userRepoProvider, Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<StatisticRepo> statisticRepoProvider,
      Provider<RedEnvelopesApi> redEnvelopesApiProvider, Provider<OkHttpClient> okHttpClientProvider) {
      return new ScreenLiveVoiceFragmentMembersInjector(eventBusProvider, multiMediaApiProvider, commonApiProvider, resourcesProvider, userRepoProvider, screenLiveApiProvider, statisticRepoProvider, redEnvelopesApiProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(ScreenLiveVoiceFragment instance) {
    // Rejects a null fragment before any provider runs, so a failed call leaves every provider
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order with one get() each, nine calls per fragment. If the
    // fourth call (resourcesProvider) throws, eventBus, multiMediaApi and commonApi are already
    // set and the last six are not.
    instance.eventBus = eventBusProvider.get();
    instance.multiMediaApi = multiMediaApiProvider.get();
    instance.commonApi = commonApiProvider.get();
    instance.resources = resourcesProvider.get();
    instance.userRepo = userRepoProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
    instance.redEnvelopesApi = redEnvelopesApiProvider.get();
    instance.okHttpClient = okHttpClientProvider.get();
  }

  /**
   * The static setters have no null check: Java evaluates eventBusProvider.get() first and only
   * then fails the store on a null fragment with a NullPointerException.
   */
  public static void injectEventBus(ScreenLiveVoiceFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectMultiMediaApi(ScreenLiveVoiceFragment instance,
      Provider<MultiMediaApi> multiMediaApiProvider) {
    instance.multiMediaApi = multiMediaApiProvider.get();
  }

  public static void injectCommonApi(ScreenLiveVoiceFragment instance,
      Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }

  /**
   * Sets resources alone. injectMembers is not run, so the other eight fields are left as they
   * were.
   */
  public static void injectResources(ScreenLiveVoiceFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectUserRepo(ScreenLiveVoiceFragment instance,
      Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  /**
   * Every call fetches again from the provider, so calling it twice can swap in a new
   * ScreenLiveApi if the binding yields a new object each time.
   */
  public static void injectScreenLiveApi(ScreenLiveVoiceFragment instance,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  public static void injectStatisticRepo(ScreenLiveVoiceFragment instance,
      Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo = statisticRepoProvider.get();
  }

  /**
   * Mirrors the eighth assignment in injectMembers; both must change together if redEnvelopesApi
   * is renamed or retyped in the fragment.
   */
  public static void injectRedEnvelopesApi(ScreenLiveVoiceFragment instance,
      Provider<RedEnvelopesApi> redEnvelopesApiProvider) {
    instance.redEnvelopesApi = redEnvelopesApiProvider.get();
  }

  /**
   * okHttpClient is filled from a provider of OkHttpClient like the other fields.
   */
  public static void injectOkHttpClient(ScreenLiveVoiceFragment instance,
      Provider<OkHttpClient> okHttpClientProvider) {
    instance.okHttpClient = okHttpClientProvider.get();
  }
}
