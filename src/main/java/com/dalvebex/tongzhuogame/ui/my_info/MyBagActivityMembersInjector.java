/*
 * Fills the injectable fields of a MyBagActivity for Dagger. The constructor or create stores five
 * providers, and injectMembers reads from them each time it is called. The first three providers
 * are passed to BaseActivityInjector's static helpers for the base-class fields. The last two are
 * read straight into the activity's userInfoApi and selfInfoApi fields. The two static inject
 * methods each set one of those fields without building an injector.
 */
package com.dalvebex.tongzhuogame.ui.my_info;

import com.google.gson.Gson;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

public final class MyBagActivityMembersInjector implements MembersInjector<MyBagActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  public MyBagActivityMembersInjector(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<UserInfoApi> userInfoApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.userInfoApiProvider = userInfoApiProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  /**
   * Returns a new injector on each call and caches nothing, so two calls give two separate
   * injectors that share the same providers.
   */
  public static MembersInjector<MyBagActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<UserInfoApi> userInfoApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    return new MyBagActivityMembersInjector(
        userDataManagerProvider, gsonProvider, imNotifierProvider, userInfoApiProvider, selfInfoApiProvider);
  }

  @Override
  public void injectMembers(MyBagActivity instance) {
    // Rejecting null here gives a clear message, instead of a NullPointerException at the first
    // field write or inside a helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass's own fields. The providers themselves are
    // passed, not their values, so each helper decides when get() is called.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // get() runs again on every injectMembers call, so whether the activity receives a shared or a
    // fresh UserInfoApi depends on how that provider's binding is scoped.
    instance.userInfoApi = userInfoApiProvider.get();
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  /**
   * Calls get() once and sets only userInfoApi. There is no null check on instance, so a null
   * activity fails at the field write.
   */
  public static void injectUserInfoApi(
      MyBagActivity instance, Provider<UserInfoApi> userInfoApiProvider) {
    instance.userInfoApi = userInfoApiProvider.get();
  }

  public static void injectSelfInfoApi(
      MyBagActivity instance, Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }
}
