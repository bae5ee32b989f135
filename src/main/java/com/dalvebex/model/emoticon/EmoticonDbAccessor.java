package com.dalvebex.model.emoticon;

import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;

import javax.inject.Inject;

public class EmoticonDbAccessor {

    private final BriteDatabase mBriteDatabase;
    private final SQLiteOpenHelper mSQLiteOpenHelper;
    private final Gson mGson;

    @Inject
    public EmoticonDbAccessor(BriteDatabase briteDatabase, SQLiteOpenHelper sqliteOpenHelper, Gson gson) {
        mBriteDatabase = briteDatabase;
        mSQLiteOpenHelper = sqliteOpenHelper;
        mGson = gson;
    }
}
