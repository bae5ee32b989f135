/*
 * Dagger module supplying the shared DateTimeFormatter from DateTimeFormatHolder. It also exposes
 * the injected DbOpenHelper as the singleton SQLiteOpenHelper binding.
 */
package com.dalvebex.model;

import android.database.sqlite.SQLiteOpenHelper;

import com.dalvebex.common.utils.datetime.DateTimeFormatHolder;

import dagger.Provides;

import javax.inject.Singleton;

import org.threeten.bp.format.DateTimeFormatter;

@dagger.Module
public class ModelConfigModule {

    @Provides
    DateTimeFormatter provideDateTimeFormatter() {
        return DateTimeFormatHolder.getFormatter();
    }

    @Provides
    @Singleton
    SQLiteOpenHelper provideSQLiteOpenHelper(DbOpenHelper helper) {
        // Returns the injected helper unchanged, only widening its type.
        return helper;
    }
}
