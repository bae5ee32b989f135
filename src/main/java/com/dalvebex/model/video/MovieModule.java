package com.dalvebex.model.video;

import dagger.Provides;

import p.n_2;

@dagger.Module
public class MovieModule {

    @Provides
    MovieApi provideMovieApi(n_2 retrofit) {
        return retrofit.a(MovieApi.class);
    }
}
