/*
 * Supplies the graph's single GsonConfig, which joins the model-layer and app-layer Gson type
 * adapter factories with the injected DateTimeFormatter. Including ModelConfigModule brings that
 * module's bindings, such as the formatter, into any component that uses this one.
 */
package com.dalvebex.tongzhuogame.app.di;

import com.google.gson.TypeAdapterFactory;
import com.dalvebex.common.config.GsonConfig;
import com.dalvebex.model.ModelAutoGsonAdapterFactory;
import com.dalvebex.model.ModelConfigModule;

import dagger.Provides;

import java.util.Arrays;

import javax.inject.Singleton;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * Module which provides libs' config but not real obj
 * like {@link TypeAdapterFactory}
 */
@dagger.Module(includes = ModelConfigModule.class)
class AppModelConfigModule {

    /**
     * Singleton scope builds the config once per component. The list holds exactly two factories,
     * registered in order: model first, then app.
     */
    @Provides
    @Singleton
    GsonConfig provideGsonConfig(DateTimeFormatter dateTimeFormatter) {
        return GsonConfig.newBuilder()
                .setTypeAdapterFactories(Arrays.asList(new TypeAdapterFactory[]{
                        ModelAutoGsonAdapterFactory.create(),
                        AppAutoGsonAdapterFactory.create()}))
                .setDateTimeFormatter(dateTimeFormatter)
                .build();
    }

}
