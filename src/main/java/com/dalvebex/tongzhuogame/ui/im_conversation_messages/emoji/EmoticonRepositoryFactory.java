/*
 * Dagger factory that builds a new EmoticonRepository on every get call, taking the Context and
 * Gson from their providers at that moment rather than when the factory is created.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EmoticonRepositoryFactory  implements Factory<EmoticonRepository>
{
  private final Provider<Context> contextProvider;
  private final Provider<Gson> gsonProvider;

  public EmoticonRepositoryFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {  


    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static helper that does the same as calling the constructor.
   */
  public static Factory<EmoticonRepository> create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {  

    return new EmoticonRepositoryFactory(contextProvider, gsonProvider);
  }

  @Override
  public EmoticonRepository get() {  


    return new EmoticonRepository(
        contextProvider.get(), 
        gsonProvider.get());
  }

}
