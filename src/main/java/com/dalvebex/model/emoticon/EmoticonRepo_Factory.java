package com.dalvebex.model.emoticon;

import com.dalvebex.model.user_info.SelfInfoApi;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmoticonRepo_Factory implements Factory<EmoticonRepo> {
  private final Provider<EmoticonDbAccessor> emoticonDbAccessorProvider;
  private final Provider<SelfInfoApi> selfInfoApiProvider;

  public EmoticonRepo_Factory(Provider<EmoticonDbAccessor> emoticonDbAccessorProvider, Provider<SelfInfoApi> selfInfoApiProvider) {
    this.emoticonDbAccessorProvider = emoticonDbAccessorProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  @Override
  public EmoticonRepo get() {
    return new EmoticonRepo(emoticonDbAccessorProvider.get(), selfInfoApiProvider.get());
  }

  public static Factory<EmoticonRepo> create(Provider<EmoticonDbAccessor> emoticonDbAccessorProvider, Provider<SelfInfoApi> selfInfoApiProvider) {
    return new EmoticonRepo_Factory(emoticonDbAccessorProvider, selfInfoApiProvider);
  }

  public static EmoticonRepo newEmoticonRepo(EmoticonDbAccessor emoticonDbAccessor, SelfInfoApi selfInfoApi) {
    return new EmoticonRepo(emoticonDbAccessor, selfInfoApi);
  }
}
