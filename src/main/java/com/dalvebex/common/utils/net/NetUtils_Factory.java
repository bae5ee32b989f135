package com.dalvebex.common.utils.net;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetUtils_Factory implements Factory<NetUtils> {
  private final Provider<Context> contextProvider;

  public NetUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetUtils get() {
    return new NetUtils(contextProvider.get());
  }

  public static Factory<NetUtils> create(Provider<Context> contextProvider) {
    return new NetUtils_Factory(contextProvider);
  }
}
