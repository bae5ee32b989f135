/*
 * Reads and writes rows of the FeedNoticeInfo table through an injected BriteDatabase. Each read
 * runs one query, maps every cursor row with a Mapper built from the shared FACTORY, and closes
 * the cursor. The write marshals a FeedNoticeInfo into ContentValues and inserts it inside a
 * transaction. FeedNoticeRepo calls these methods from inside its Observables.
 */
package com.dalvebex.model.feed_notice;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqldelight.RowMapper;
import com.dalvebex.common.utils.datetime.DateStringConverter;
import com.dalvebex.common.utils.datetime.DateTimeFormatHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FeedNoticeInfoDbAccessor {

    private final BriteDatabase mBriteDatabase;

    @Inject
    FeedNoticeInfoDbAccessor(BriteDatabase briteDatabase) {
        mBriteDatabase = briteDatabase;
    }

    /**
     * Both reads and put use this. The creator builds mapped rows, and the DateStringConverter
     * turns created_at to and from its TEXT column.
     */
    private static final FeedNoticeInfoModel.Factory<FeedNoticeInfo> FACTORY = new FeedNoticeInfoModel.Factory<>(
            FeedNoticeInfoCreator.instance,
            new DateStringConverter(DateTimeFormatHolder.getFormatter())
    );

    private static final RowMapper<FeedNoticeInfo> MAPPER = FACTORY.select_allMapper();

    List<FeedNoticeInfo> getAll() {
        // SELECT_ALL takes no arguments and returns at most 200 rows, highest id first.
        final Cursor cursor = mBriteDatabase.query(FeedNoticeInfoModel.SELECT_ALL);
        try {
            // getCount sizes the list up front; an empty table yields an empty list, not null.
            final List<FeedNoticeInfo> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FeedNoticeInfo info = MAPPER.map(cursor);
                result.add(info);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    List<FeedNoticeInfo> getNew(int limit) {
        // The limit is bound to the ? in SELECT_NEW as a string, and SQLite reads it as the row
        // cap, so getNew(20) returns at most 20 rows, highest id first.
        final Cursor cursor = mBriteDatabase.query(FeedNoticeInfoModel.SELECT_NEW, String.valueOf(limit));
        try {
            final List<FeedNoticeInfo> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FeedNoticeInfo info = MAPPER.map(cursor);
                result.add(info);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    void put(FeedNoticeInfo info) {
        // A null info is ignored: nothing is written and no transaction is opened.
        if (info != null) {
            final BriteDatabase.Transaction transaction = mBriteDatabase.newTransaction();
            try {
                final ContentValues contentValues = FACTORY.marshal(info).asContentValues();
                // Removing id lets the AUTOINCREMENT primary key assign a new value, so each put
                // adds a row instead of reusing the id the object carries.
                contentValues.remove("id");
                mBriteDatabase.insert(FeedNoticeInfoModel.TABLE_NAME, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                transaction.markSuccessful();
            } finally {
                // If end runs without markSuccessful, as when insert throws, the insert is rolled
                // back.
                transaction.end();
            }
        }
    }
}
