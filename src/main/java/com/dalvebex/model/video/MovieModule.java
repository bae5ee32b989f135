/*
 * Supplies MovieApi to Dagger by having Retrofit implement the interface's annotated endpoints.
 */
package com.dalvebex.model.video;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class MovieModule {

    @Provides
    MovieApi provideMovieApi(Retrofit retrofit) {
        return retrofit.create(MovieApi.class);
    }
}
