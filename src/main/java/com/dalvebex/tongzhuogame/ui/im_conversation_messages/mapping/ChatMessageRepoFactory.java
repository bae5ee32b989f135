package com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping;

import com.google.gson.Gson;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.vip.VipApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ChatMessageRepoFactory implements Factory<MessageMapper> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<VipApi> vipApiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ChatMessageRepoFactory(
      Provider<UserRepo> userRepoProvider,
      Provider<Gson> gsonProvider,
      Provider<VipApi> vipApiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.userRepoProvider = userRepoProvider;
    this.gsonProvider = gsonProvider;
    this.vipApiProvider = vipApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public MessageMapper get() {
    return new MessageMapper(
        userRepoProvider.get(), gsonProvider.get(), vipApiProvider.get(), okHttpClientProvider.get());
  }

  public static Factory<MessageMapper> create(
      Provider<UserRepo> userRepoProvider,
      Provider<Gson> gsonProvider,
      Provider<VipApi> vipApiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ChatMessageRepoFactory(
        userRepoProvider, gsonProvider, vipApiProvider, okHttpClientProvider);
  }
}
