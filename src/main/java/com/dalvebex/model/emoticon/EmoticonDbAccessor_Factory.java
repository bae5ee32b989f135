package com.dalvebex.model.emoticon;

import android.database.sqlite.SQLiteOpenHelper;
import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmoticonDbAccessor_Factory implements Factory<EmoticonDbAccessor> {
  private final Provider<BriteDatabase> briteDatabaseProvider;
  private final Provider<SQLiteOpenHelper> sqliteOpenHelperProvider;
  private final Provider<Gson> gsonProvider;

  public EmoticonDbAccessor_Factory(Provider<BriteDatabase> briteDatabaseProvider, Provider<SQLiteOpenHelper> sqliteOpenHelperProvider, Provider<Gson> gsonProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
    this.sqliteOpenHelperProvider = sqliteOpenHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EmoticonDbAccessor get() {
    return new EmoticonDbAccessor(briteDatabaseProvider.get(), sqliteOpenHelperProvider.get(), gsonProvider.get());
  }

  public static Factory<EmoticonDbAccessor> create(Provider<BriteDatabase> briteDatabaseProvider, Provider<SQLiteOpenHelper> sqliteOpenHelperProvider, Provider<Gson> gsonProvider) {
    return new EmoticonDbAccessor_Factory(briteDatabaseProvider, sqliteOpenHelperProvider, gsonProvider);
  }

  public static EmoticonDbAccessor newEmoticonDbAccessor(BriteDatabase briteDatabase, SQLiteOpenHelper sqliteOpenHelper, Gson gson) {
    return new EmoticonDbAccessor(briteDatabase, sqliteOpenHelper, gson);
  }
}
