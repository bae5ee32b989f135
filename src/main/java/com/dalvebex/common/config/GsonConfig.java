/*
 * Immutable Gson settings used by GsonProvider: the TypeAdapterFactory list, registered in list
 * order, and the DateTimeFormatter given to the ZonedDateTime adapter. A build fails unless both
 * are set.
 */
package com.dalvebex.common.config;

import com.google.gson.TypeAdapterFactory;

import java.util.List;

import org.threeten.bp.format.DateTimeFormatter;

public abstract class GsonConfig {
  public static GsonConfig.Builder newBuilder() {
    return new GsonConfig2.Builder();
  }
  public abstract List<TypeAdapterFactory> getTypeAdapterFactories();

  public abstract DateTimeFormatter getDateTimeFormatter();

  public static abstract class Builder {
    public abstract GsonConfig.Builder setTypeAdapterFactories(List<TypeAdapterFactory> typeAdapterFactories);

    public abstract GsonConfig.Builder setDateTimeFormatter(DateTimeFormatter dateTimeFormatter);

    public abstract GsonConfig build();
  }

}
