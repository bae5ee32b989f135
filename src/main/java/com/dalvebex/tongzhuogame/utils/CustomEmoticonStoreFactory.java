/*
 * Dagger factory that builds a fresh CustomEmoticonStore on each get(), pulling the Context and
 * Gson from its two providers at that moment; create is the static entry point that wraps the
 * providers.
 */
package com.dalvebex.tongzhuogame.utils;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomEmoticonStoreFactory implements Factory<CustomEmoticonStore> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public CustomEmoticonStoreFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CustomEmoticonStore get() {
    // Nothing is cached here, so any scoping must come from whatever wraps this factory.
    return new CustomEmoticonStore(contextProvider.get(), gsonProvider.get());
  }

  public static Factory<CustomEmoticonStore> create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new CustomEmoticonStoreFactory(contextProvider, gsonProvider);
  }
}
