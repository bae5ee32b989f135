/*
 * Declares the singleton network, storage and event bindings that the factory classes call.
 * Retrofit is assembled from the plain OkHttpClient, the TZAuthInterceptor, the shared Gson, the
 * base URL and the OkHttpConfig flags. The database and the event bus are built from their own
 * config objects. Gson creation is delegated to GsonProvider.
 */
package com.dalvebex.common.config;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;
import com.dalvebex.common.utils.net.EmptyJsonLenientConverterFactory;
import com.dalvebex.common.utils.net.TZApiErrorAwareConverterFactory;
import com.dalvebex.common.utils.net.TZAuthInterceptor;

import com.moczul.ok2curl.CurlInterceptor;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

@Module
public class ModelBaseModule {
    @Singleton
    @Provides
    TZAuthInterceptor provideTZAuthInterceptor(OkHttpConfig config) {
        return
                new TZAuthInterceptor(config);
    }

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient() {
        return
                new OkHttpClient.Builder()
                        .build();
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(OkHttpClient okHttpClient, TZAuthInterceptor interceptor, Gson gson, RestApiConfig restApiConfig, OkHttpConfig config) {
        // newBuilder leaves the injected client unchanged; the auth interceptor is added first, so
        // it runs before any logging interceptor added below.
        OkHttpClient.Builder builder = okHttpClient.newBuilder()
                .addInterceptor(interceptor);

        // With logging on, each request is written to Timber in full body form and as a curl
        // command, and Stetho is attached as a network interceptor so it sees the request on the
        // wire.
        if (config.isShowLog()) {
            builder.addInterceptor(
                    new HttpLoggingInterceptor(
                            message ->
                                    Timber.d("OkHttp: " + message, new Object[0])
                    ).setLevel(HttpLoggingInterceptor.Level.BODY))
                    .addInterceptor(new CurlInterceptor(
                            message ->
                                    Timber.d("Ok2Curl: " + message, new Object[0])))
                    .addNetworkInterceptor(new StethoInterceptor());
        }

        // Pinning is applied only when the config asks for it, and each host is given two accepted
        // pins.
        if (config.isPinCert()) {
            CertificatePinner certificatePinner =
                    new CertificatePinner.Builder()
                            .add("staging.backend.example", "sha1/MlqORJxOEm8XGZzJ40qzZZtctNE=")
                            .add("staging.backend.example", "sha1/UbxPdxcIz+UJ3enqpVSOkcBneFM=")
                            .add("backend.example", "sha1/MlqORJxOEm8XGZzJ40qzZZtctNE=")
                            .add("backend.example", "sha1/UbxPdxcIz+UJ3enqpVSOkcBneFM=")
                            .build();
            builder.certificatePinner(certificatePinner);
        }

        return new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(restApiConfig.getApiBaseUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(
                        new TZApiErrorAwareConverterFactory(
                                new EmptyJsonLenientConverterFactory(
                                        GsonConverterFactory.create(gson))))
                .build();
    }

    @Singleton
    @Provides
    BriteDatabase provideBriteDatabase(SqlBriteConfig sqlBriteConfig) {
        // Database work scheduled by SqlBrite runs on Schedulers.io(), and query logging follows
        // the config's debug flag.
        BriteDatabase briteDatabase = SqlBrite.create().wrapDatabaseHelper(sqlBriteConfig.getSqLiteOpenHelper(), Schedulers.io());
        briteDatabase.setLoggingEnabled(sqlBriteConfig.isDebug());
        return briteDatabase;
    }

    @Singleton
    @Provides
    EventBus provideEventBus(BusConfig busConfig) {
        // Adds the config's index to the shared builder from DefaultEventBusProvider before
        // building.
        return
                DefaultEventBusProvider
                        .getInstance()
                        .addIndex(busConfig.getSubscriberInfoIndex())
                        .build();
    }

    @Singleton
    @Provides
    Gson provideGson(GsonConfig gsonConfig) {
        return GsonProvider.provideGson(gsonConfig);
    }
}
