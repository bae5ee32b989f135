/*
 * Builds EditVoicePresenter instances for Dagger from six dependency providers plus a
 * MembersInjector. Each get() call asks every provider for a value and passes the results to the
 * constructor in its parameter order. It then runs the members injector on the new object before
 * returning it. The static create method only wraps the constructor, so the caller holding this
 * Factory decides when presenters are made.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.content.Context;

import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public final class EditVoicePresenter_Factory implements Factory<EditVoicePresenter> {
  /**
   * Runs on each presenter after the constructor returns, through MembersInjectors.injectMembers.
   */
  private final MembersInjector<EditVoicePresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MultiMediaApi> multiMediaApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  /**
   * Supplies the constructor's downloader argument, which playVoiceUrl later uses.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public EditVoicePresenter_Factory(
      MembersInjector<EditVoicePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.multiMediaApiProvider = multiMediaApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public EditVoicePresenter get() {
    // The argument order must match the constructor: eventBus, context, multiMediaApi, userRepo,
    // selfInfoApi, downloader. Each provider's get() is called once per presenter built.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EditVoicePresenter(
            eventBusProvider.get(),
            contextProvider.get(),
            multiMediaApiProvider.get(),
            userRepoProvider.get(),
            selfInfoApiProvider.get(),
            okHttpClientProvider.get()));
  }

  /**
   * Static creation point taking the same seven arguments as the constructor, in the same order.
   */
  public static Factory<EditVoicePresenter> create(
      MembersInjector<EditVoicePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new EditVoicePresenter_Factory(
        membersInjector,
        eventBusProvider,
        contextProvider,
        multiMediaApiProvider,
        userRepoProvider,
        selfInfoApiProvider,
        okHttpClientProvider);
  }
}
