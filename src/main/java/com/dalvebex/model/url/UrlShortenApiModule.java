/*
 * Dagger module that supplies the ShortUrlApi built by the injected Retrofit instance.
 */
package com.dalvebex.model.url;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class UrlShortenApiModule {

    @Provides
    ShortUrlApi provideWeiboUrlApi(Retrofit retrofit) {
        return retrofit.create(ShortUrlApi.class);
    }
}
