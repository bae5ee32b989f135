/*
 * Immutable database settings for ModelBaseModule.provideBriteDatabase: the SQLiteOpenHelper to
 * wrap, and a debug flag that turns on SqlBrite query logging.
 */
package com.dalvebex.common.config;

import android.database.sqlite.SQLiteOpenHelper;

public abstract class SqlBriteConfig {
  public static SqlBriteConfig.Builder newBuilder() {
    return new SqlBriteConfig2.Builder();
  }

  public abstract boolean isDebug();

  public abstract SQLiteOpenHelper getSqLiteOpenHelper();

  public static abstract class Builder {
    public abstract SqlBriteConfig.Builder setSqLiteOpenHelper(SQLiteOpenHelper helper);

    public abstract SqlBriteConfig.Builder setDebug(boolean debug);

    public abstract SqlBriteConfig build();
  }

}
