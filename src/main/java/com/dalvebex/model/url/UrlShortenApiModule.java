package com.dalvebex.model.url;

import dagger.Module;
import dagger.Provides;

import p.n_2;

@Module
public class UrlShortenApiModule {

    /**
     * Builds the short-URL service from the injected Retrofit-style client via its a method.
     */
    @Provides
    ShortUrlApi provideWeiboUrlApi(n_2 retrofit) {
        return retrofit.a(ShortUrlApi.class);
    }
}
