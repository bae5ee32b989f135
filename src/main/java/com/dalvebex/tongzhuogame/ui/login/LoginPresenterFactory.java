/*
 * Builds a new LoginPresenter on each get() by taking one instance from each of ten providers,
 * passing them to the constructor and then running the members injector on the result,
 * implementing dagger's Factory. The constructor only stores the providers, so no dependency is
 * resolved until get() is called.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.content.Context;

import com.google.gson.Gson;
import com.dalvebex.model.auth.AuthRepo;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  /**
   * Applied after construction, so any field injection happens only once the constructor has
   * finished.
   */
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<MultiMediaApi> multiMediaApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<CommonApi> commonApiProvider;

  /**
   * Stores the eleven arguments without calling any provider.
   */
  public LoginPresenterFactory(MembersInjector<LoginPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<AuthRepo> authRepoProvider, Provider<MultiMediaApi> multiMediaApiProvider, Provider<UserRepo> userRepoProvider, Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider, Provider<UserDataManager> userDataManagerProvider, Provider<IMNotifier> imNotifierProvider, Provider<CommonApi> commonApiProvider) {  
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.authRepoProvider = authRepoProvider;
    this.multiMediaApiProvider = multiMediaApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
    this.userDataManagerProvider = userDataManagerProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public LoginPresenter get() {  
    // Each call creates a fresh presenter and queries every provider again. The argument order
    // must match LoginPresenter's constructor, which puts multiMediaApi before userRepo and
    // commonApi last, an order that differs from the presenter's fields.
    return MembersInjectors.injectMembers(membersInjector, new LoginPresenter(eventBusProvider.get(), authRepoProvider.get(), multiMediaApiProvider.get(), userRepoProvider.get(), contextProvider.get(), httpClientProvider.get(), gsonProvider.get(), userDataManagerProvider.get(), imNotifierProvider.get(), commonApiProvider.get()));
  }

  /**
   * Static counterpart to the constructor, taking the same parameters in the same order.
   */
  public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<AuthRepo> authRepoProvider, Provider<MultiMediaApi> multiMediaApiProvider, Provider<UserRepo> userRepoProvider, Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider, Provider<UserDataManager> userDataManagerProvider, Provider<IMNotifier> imNotifierProvider, Provider<CommonApi> commonApiProvider) {  
    return new LoginPresenterFactory(membersInjector, eventBusProvider, authRepoProvider, multiMediaApiProvider, userRepoProvider, contextProvider, httpClientProvider, gsonProvider, userDataManagerProvider, imNotifierProvider, commonApiProvider);
  }
}
