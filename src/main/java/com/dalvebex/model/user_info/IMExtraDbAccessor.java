package com.dalvebex.model.user_info;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalvebex.common.utils.datetime.DateStringConverter;
import com.dalvebex.common.utils.datetime.DateTimeFormatHolder;
import com.squareup.sqlbrite.BriteDatabase;

import javax.inject.Inject;

import rx.Observable;

/**
 * The IMExtra table: per conversation partner, when their latest feed and game were last shown.
 * The times are kept as text through DateStringConverter.
 */
class IMExtraDbAccessor {

    private static final String TABLE_NAME = "IMExtra";
    private static final String SELECT_BY_UID = "SELECT *\nFROM IMExtra\nWHERE uid = ?";

    private final BriteDatabase mBriteDatabase;
    private final DateStringConverter mConverter = new DateStringConverter(DateTimeFormatHolder.getFormatter());

    @Inject
    IMExtraDbAccessor(BriteDatabase briteDatabase) {
        mBriteDatabase = briteDatabase;
    }

    void put(IMExtraInfo info) {
        ContentValues values = new ContentValues();
        values.put("uid", info.uid());
        values.put("feed_created_at", info.feed_created_at() == null ? (String) null : mConverter.encode(info.feed_created_at()));
        values.put("game_show_at", info.game_show_at() == null ? (String) null : mConverter.encode(info.game_show_at()));
        mBriteDatabase.insert(TABLE_NAME, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Emits the row on each change of the table; null while there is none.
     */
    Observable<IMExtraInfo> observe(long uid) {
        return mBriteDatabase.createQuery(TABLE_NAME, SELECT_BY_UID, String.valueOf(uid))
                .map(query -> {
                    Cursor cursor = query.run();
                    try {
                        return cursor != null && cursor.moveToFirst() ? map(cursor) : null;
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                });
    }

    private IMExtraInfo map(Cursor cursor) {
        int feed = cursor.getColumnIndexOrThrow("feed_created_at");
        int game = cursor.getColumnIndexOrThrow("game_show_at");
        return IMExtraInfo.create(cursor.getLong(cursor.getColumnIndexOrThrow("uid")),
                cursor.isNull(feed) ? null : mConverter.decode(cursor.getString(feed)),
                cursor.isNull(game) ? null : mConverter.decode(cursor.getString(game)));
    }
}
