/*
 * Builds one process-wide Gson, lazily and at most once, from the first GsonConfig it receives.
 * Later provideGson calls return that same instance and ignore their config. getGson reads the
 * same field without building.
 */
package com.dalvebex.common.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;
import com.dalvebex.common.utils.datetime.DateTimeJsonAdapter;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

public final class GsonProvider {

  /**
   * It is volatile so that a thread passing the unsynchronized null check sees a fully built
   * instance.
   */
  private static volatile Gson gson;

  private GsonProvider() {

  }

  public static Gson provideGson(GsonConfig gsonConfig) {
    // The double check means only the first caller builds the instance, even when several threads
    // arrive together.
    if (gson == null) {
      synchronized (GsonProvider.class) {
        if (gson == null) {
          // Dates and Dates only are formatted with this fixed pattern, and the output is
          // pretty-printed.
          GsonBuilder gsonBuilder = new GsonBuilder()
              .setDateFormat("yyyy-MM-dd HH:mm:ss")
              .setPrettyPrinting();
          List<TypeAdapterFactory> factories = gsonConfig.getTypeAdapterFactories();
          // Factories are registered in list order; an empty list registers none.
          for (TypeAdapterFactory factory : factories) {
            gsonBuilder.registerTypeAdapterFactory(factory);
          }
          // ZonedDateTime values get their own adapter built from the configured formatter instead
          // of the date pattern above.
          gsonBuilder.registerTypeAdapter(ZonedDateTime.class,
              new DateTimeJsonAdapter(gsonConfig.getDateTimeFormatter()));
          gson = gsonBuilder.create();
        }
      }
    }
    return gson;
  }

  /**
   * Throws unless provideGson has already run once.
   */
  public static Gson getGson() {
    if (gson == null) {
      throw new IllegalStateException("Gson not created, call provideGson(config) at first!");
    }
    return gson;
  }
}
