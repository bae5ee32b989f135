/*
 * Fills the dependency fields of a PushReceiver from seven providers held by this injector. The
 * constructor, or create(), captures the providers. Each injectMembers call then pulls one value
 * from every provider and writes it into the matching field of the given receiver. The static
 * inject methods set a single field from a provider the caller passes in, without building the
 * whole injector.
 */
package com.dalvebex.tongzhuogame.push;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PushReceiver_MembersInjector implements MembersInjector<PushReceiver> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<EventBus> mBusProvider;

  private final Provider<UserRepo> mUserRepoProvider;

  private final Provider<ImConversationApi> mImConversationApiProvider;

  private final Provider<SelfInfoApi> mSelfInfoApiProvider;

  private final Provider<Resources> mResourcesProvider;

  private final Provider<GameInfoRepo> mGameInfoRepoProvider;

  public PushReceiver_MembersInjector(Provider<Gson> mGsonProvider, Provider<EventBus> mBusProvider,
      Provider<UserRepo> mUserRepoProvider, Provider<ImConversationApi> mImConversationApiProvider,
      Provider<SelfInfoApi> mSelfInfoApiProvider, Provider<Resources> mResourcesProvider,
      Provider<GameInfoRepo> mGameInfoRepoProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mBusProvider = mBusProvider;
    this.mUserRepoProvider = mUserRepoProvider;
    this.mImConversationApiProvider = mImConversationApiProvider;
    this.mSelfInfoApiProvider = mSelfInfoApiProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mGameInfoRepoProvider = mGameInfoRepoProvider;
  }

  public static MembersInjector<PushReceiver> create(Provider<Gson> mGsonProvider,
      Provider<EventBus> mBusProvider, Provider<UserRepo> mUserRepoProvider,
      Provider<ImConversationApi> mImConversationApiProvider, Provider<SelfInfoApi> mSelfInfoApiProvider,
      Provider<Resources> mResourcesProvider, Provider<GameInfoRepo> mGameInfoRepoProvider) {
    // Takes the same argument order as the constructor and adds no checks, so a null provider only
    // shows up later, as a NullPointerException when injectMembers calls get() on it.
    return new PushReceiver_MembersInjector(mGsonProvider, mBusProvider, mUserRepoProvider, mImConversationApiProvider, mSelfInfoApiProvider, mResourcesProvider, mGameInfoRepoProvider);
  }

  @Override
  public void injectMembers(PushReceiver instance) {
    // Rejects null up front, so no provider is consulted and no field is touched for a null
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns fields in declaration order with one get() per provider; if a get() throws, the
    // fields assigned before it keep their new values and the ones after it keep their old ones.
    instance.mGson = mGsonProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mUserRepo = mUserRepoProvider.get();
    // The ImConversationApi value is stored in the field named mIMProvider.
    instance.mIMProvider = mImConversationApiProvider.get();
    instance.mSelfInfoApi = mSelfInfoApiProvider.get();
    instance.mResources = mResourcesProvider.get();
    instance.mGameInfoRepo = mGameInfoRepoProvider.get();
  }

  /**
   * These static helpers have no null check: get() is called first, and a null instance then
   * throws a NullPointerException at the field write.
   */
  public static void injectMGson(PushReceiver instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }

  public static void injectMBus(PushReceiver instance, Provider<EventBus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMUserRepo(PushReceiver instance, Provider<UserRepo> mUserRepoProvider) {
    instance.mUserRepo = mUserRepoProvider.get();
  }

  public static void injectMIMProvider(PushReceiver instance,
      Provider<ImConversationApi> mImConversationApiProvider) {
    instance.mIMProvider = mImConversationApiProvider.get();
  }

  public static void injectMSelfInfoApi(PushReceiver instance,
      Provider<SelfInfoApi> mSelfInfoApiProvider) {
    instance.mSelfInfoApi = mSelfInfoApiProvider.get();
  }

  public static void injectMResources(PushReceiver instance, Provider<Resources> mResourcesProvider) {
    instance.mResources = mResourcesProvider.get();
  }

  public static void injectMGameInfoRepo(PushReceiver instance,
      Provider<GameInfoRepo> mGameInfoRepoProvider) {
    instance.mGameInfoRepo = mGameInfoRepoProvider.get();
  }
}
