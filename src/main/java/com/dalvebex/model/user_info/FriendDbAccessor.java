/*
 * Mirrors the following accessor for the FriendInfo table and adds two live queries. friendCount()
 * and observeFriendInfo() use SQLBrite createQuery on the FriendInfo table. They emit once on
 * subscription and again whenever that table is changed through the same BriteDatabase. The
 * one-shot reads close their cursors in finally blocks, and the live queries close theirs after
 * each run.
 */
package com.dalvebex.model.user_info;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.FriendInfo;
import com.dalvebex.model.user_info.types.FriendInfoCreator;
import com.dalvebex.model.user_info.types.FriendInfoModel;

import com.squareup.sqldelight.RowMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

class FriendDbAccessor {

    private static final FriendInfoModel.Factory<FriendInfo> FACTORY =
            new FriendInfoModel.Factory<>(FriendInfoCreator.CREATOR);

    private static final RowMapper<FriendInfo> MAPPER = FACTORY.select_by_uidMapper();

    private final BriteDatabase mBriteDatabase;

    @Inject
    FriendDbAccessor(BriteDatabase briteDatabase) {
        this.mBriteDatabase = briteDatabase;
    }

    void put(FriendInfo friendInfo) {
        // A conflicting existing row is replaced rather than failing the insert.
        mBriteDatabase.insert("FriendInfo",
FACTORY.marshal(friendInfo).asContentValues(),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    void delete(long uid) {
        mBriteDatabase.delete("FriendInfo", "uid = ?", String.valueOf(uid));
    }

    /**
     * Zero or one items; only the first matching row is mapped.
     */
    List<FriendInfo> get(long uid) {
        Cursor cursor = mBriteDatabase.query("SELECT *\nFROM FriendInfo\nWHERE uid = ?", new String[]{String.valueOf(uid)});
        try {
            return cursor.moveToFirst() ? Collections.singletonList(MAPPER.map(cursor)) : Collections.emptyList();
        } finally {
            cursor.close();
        }
    }

    void replace(List<Friend> friends) {
        // All rows are wiped and rewritten in one transaction; an exception before markSuccessful() rolls
        // everything back.
        BriteDatabase.Transaction transaction = mBriteDatabase.newTransaction();
        try {
            mBriteDatabase.delete("FriendInfo", "1");
            for (int i = 0, size = friends.size(); i < size; i++) {
                mBriteDatabase.insert("FriendInfo",
FACTORY.marshal(friends.get(i).friendInfo()).asContentValues(),
                        SQLiteDatabase.CONFLICT_REPLACE);
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    /**
     * No ORDER BY, so rows come in whatever order SQLite returns.
     */
    List<FriendInfo> getAllFriendInfo() {
        Cursor cursor = mBriteDatabase.query("SELECT *\nFROM FriendInfo\nWHERE 1", new String[0]);
        try {
            List<FriendInfo> friendInfos = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                friendInfos.add(MAPPER.map(cursor));
            }
            return friendInfos;
        } finally {
            cursor.close();
        }
    }

    /**
     * Counts by selecting every row and reading the cursor's count; a null cursor counts as 0.
     * Each change to the table re-runs the query and emits a new count, which may repeat the
     * previous value.
     */
    Observable<Integer> friendCount() {
        return mBriteDatabase.createQuery("FriendInfo", "SELECT *\nFROM FriendInfo\nWHERE 1", new String[0])
                .map(sqlBriteQuery -> {
                    Cursor cursor = sqlBriteQuery.run();
                    try {
                        return cursor == null ? 0 : cursor.getCount();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                });
    }

    /**
     * Emits the mapped row each time the table changes. While no row has this uid the map step
     * yields null and the filter drops it, so subscribers see no item instead of null.
     */
    Observable<FriendInfo> observeFriendInfo(long uid) {
        return mBriteDatabase.createQuery("FriendInfo", "SELECT *\nFROM FriendInfo\nWHERE uid = ?",
                new String[]{String.valueOf(uid)})
                .map(sqlBriteQuery -> {
                    Cursor cursor = sqlBriteQuery.run();
                    try {
                        if (cursor != null && cursor.moveToFirst()) {
                            return MAPPER.map(cursor);
                        }
                        return null;
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                })
                .filter(friendInfo -> friendInfo != null);
    }
}
