/*
 * Reads and writes the FollowingInfo table through SQLBrite, mapping rows with a SQLDelight model
 * factory and row mapper. It offers a single-row insert and delete, a lookup by uid, a full read,
 * and a transactional replace of the whole table. Every read closes its cursor in a finally block,
 * even when mapping throws.
 */
package com.dalvebex.model.user_info;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.user_info.types.Following;
import com.dalvebex.model.user_info.types.FollowingInfo;
import com.dalvebex.model.user_info.types.FollowingInfoCreator;
import com.dalvebex.model.user_info.types.FollowingInfoModel;

import com.squareup.sqldelight.RowMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

class FollowingDbAccessor {

    private static final FollowingInfoModel.Factory<FollowingInfo> FACTORY =
            new FollowingInfoModel.Factory<>(FollowingInfoCreator.CREATOR);

    private static final RowMapper<FollowingInfo> MAPPER = FACTORY.select_by_uidMapper();

    private final BriteDatabase mBriteDatabase;

    @Inject
    FollowingDbAccessor(BriteDatabase briteDatabase) {
        this.mBriteDatabase = briteDatabase;
    }

    /**
     * If the insert conflicts with an existing row, that row is replaced instead of the insert
     * failing.
     */
    void put(FollowingInfo followingInfo) {
        mBriteDatabase.insert("FollowingInfo",
FACTORY.marshal(followingInfo).asContentValues(),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    void delete(long uid) {
        mBriteDatabase.delete("FollowingInfo", "uid = ?", String.valueOf(uid));
    }

    /**
     * Returns zero or one items: only the first matching row is mapped, even if more match.
     */
    List<FollowingInfo> get(long uid) {
        Cursor cursor = mBriteDatabase.query("SELECT *\nFROM FollowingInfo\nWHERE uid = ?", new String[]{String.valueOf(uid)});
        try {
            return cursor.moveToFirst() ? Collections.singletonList(MAPPER.map(cursor)) : Collections.emptyList();
        } finally {
            cursor.close();
        }
    }

    /**
     * Deletes every row (the clause "1" matches all) and inserts the given list in one
     * transaction. If anything throws before markSuccessful(), end() rolls back and the old rows
     * stay. An empty list leaves the table empty.
     */
    void replace(List<Following> followingList) {
        BriteDatabase.Transaction transaction = mBriteDatabase.newTransaction();
        try {
            mBriteDatabase.delete("FollowingInfo", "1");
            for (int i = 0, size = followingList.size(); i < size; i++) {
                mBriteDatabase.insert(
                        "FollowingInfo",
                        FACTORY.marshal(followingList.get(i).followingInfo()).asContentValues(),
                        SQLiteDatabase.CONFLICT_REPLACE
                );
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    /**
     * There is no ORDER BY, so rows come in the order SQLite yields them; FollowRepo hashes the
     * uids in this same order.
     */
    List<FollowingInfo> getAllFollowingInfo(){
        Cursor cursor = mBriteDatabase.query("SELECT *\nFROM FollowingInfo\nWHERE 1", new String[0]);
        try {
            List<FollowingInfo> followingInfoList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                followingInfoList.add(MAPPER.map(cursor));
            }
            return followingInfoList;
        } finally {
            cursor.close();
        }
    }
}
