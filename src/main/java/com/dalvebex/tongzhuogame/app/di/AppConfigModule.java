package com.dalvebex.tongzhuogame.app.di;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.provider.Settings;

import com.dalvebex.common.config.BusConfig;
import com.dalvebex.common.config.OkHttpConfig;
import com.dalvebex.common.config.RestApiConfig;
import com.dalvebex.common.config.SqlBriteConfig;
import com.dalvebex.tongzhuogame.EventBusSubscriberIndex;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * The build's flags and the settings of the app's libraries: the event bus index, the HTTP stack,
 * the REST base URL and the database.
 */
@dagger.Module
public class AppConfigModule {

    /**
     * The system property that names the backend (scheme, host and port); it points at this machine.
     */
    public static final String API_BASE_URL_PROPERTY = "app.api_base_url";

    public static final String DEFAULT_API_BASE_URL = "http://127.0.0.1:8080/";

    public static final boolean IS_DEBUG = true;

    public static final boolean SHOW_LOG = false;

    public static final boolean IS_PRODUCTION = false;

    public static final boolean IS_RELEASE = false;

    public static final boolean IS_DEVAS = false;

    public static final boolean IS_DEV_AUTO = false;

    private static final String BASIC_AUTH_CLIENT_ID = "android";

    private static final String BASIC_AUTH_CLIENT_PASS = "android";

    private final String mApiBaseUrl;

    public AppConfigModule(String apiBaseUrl) {
        mApiBaseUrl = apiBaseUrl;
    }

    @Provides
    @Singleton
    BusConfig provideBusConfig() {
        return BusConfig.newBuilder()
                .setSubscriberInfoIndex(new EventBusSubscriberIndex())
                .build();
    }

    @SuppressLint("HardwareIds")
    @Provides
    @Singleton
    OkHttpConfig provideOkHttpConfig(Context context) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return OkHttpConfig.newBuilder()
                .setShowLog(SHOW_LOG)
                .setBasicAuthClientId(BASIC_AUTH_CLIENT_ID)
                .setBasicAuthClientPass(BASIC_AUTH_CLIENT_PASS)
                .setDeviceId(deviceId == null ? "" : deviceId)
                .setUserAgent(context.getPackageName() + "/" + version + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")")
                .setPinCert(false)
                .setVersion(version)
                .setAppDeviceId(deviceId)
                .build();
    }

    @Provides
    @Singleton
    RestApiConfig provideRestApiConfig() {
        return RestApiConfig.newBuilder()
                .setApiBaseUrl(mApiBaseUrl)
                .build();
    }

    @Provides
    @Singleton
    SqlBriteConfig provideSqlBriteConfig(SQLiteOpenHelper helper) {
        return SqlBriteConfig.newBuilder()
                .setSqLiteOpenHelper(helper)
                .setDebug(SHOW_LOG)
                .build();
    }
}
