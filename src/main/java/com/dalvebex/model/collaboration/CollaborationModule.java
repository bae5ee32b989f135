/*
 * Dagger module that provides CollaborationApi by letting the injected Retrofit instance implement
 * the interface.
 */
package com.dalvebex.model.collaboration;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class CollaborationModule {
  @Provides
  CollaborationApi provideCollaborationApi(Retrofit retrofit) {
    return retrofit.create(CollaborationApi.class);
  }
}
