/*
 * Dagger module that supplies the SearchApi implementation by having the injected Retrofit
 * instance build it.
 */
package com.dalvebex.model.search;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class SearchApiModule {

    @Provides SearchApi provideSearchService(Retrofit retrofit) {
        return retrofit.create(SearchApi.class);
    }
}
