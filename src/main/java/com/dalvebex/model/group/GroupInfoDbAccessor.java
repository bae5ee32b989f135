/*
 * Reads and writes GroupInfo rows in the GroupInfo SQLite table through an injected BriteDatabase.
 * Each read runs a raw query and turns every cursor row into a GroupInfo with the shared MAPPER,
 * closing the cursor in finally. Lookups by many im_group_ids are split into pages by
 * getGroupInfo. Writes marshal each GroupInfo into ContentValues and insert it with
 * CONFLICT_REPLACE inside a transaction. Only the twelve table columns survive the round trip,
 * because GroupCreator rebuilds rows with zero counters and a null title icon.
 */
package com.dalvebex.model.group;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.common.utils.datetime.DateStringConverter;
import com.dalvebex.common.utils.datetime.DateTimeFormatHolder;
import com.dalvebex.model.utils.SqlUtil;

import com.squareup.sqldelight.RowMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

public class GroupInfoDbAccessor {

    /**
     * Largest number of ids bound in one IN query; getGroupInfo splits larger requests into pages
     * of this size.
     */
    private static final int CHUNK_PARAM_COUNT = 50;
    /**
     * Prefix only: getInOnePage hands it to SqlUtil.makeSelectInSql together with the id count to
     * complete the IN clause.
     */
    private static final String SELECT_IN_IM_GROUP_ID =
            "SELECT *" + '\n'
                    + "FROM GroupInfo" + '\n'
                    + "WHERE im_group_id IN ";
    /**
     * Shared by every instance. GroupCreator turns mapped column values into a GroupInfo, and
     * DateStringConverter converts updated_at between ZonedDateTime and its TEXT form using the
     * formatter from DateTimeFormatHolder.
     */
    private static final GroupInfoModel.Factory<GroupInfo> FACTORY = new GroupInfoModel.Factory<>(
            new GroupCreator(),
            new DateStringConverter(DateTimeFormatHolder.getFormatter())
    );
    /**
     * Every Factory mapper method returns the same index-based Mapper, so this one serves all the
     * SELECT * queries below.
     */
    private static final RowMapper<GroupInfo> MAPPER = FACTORY.select_by_idMapper();

    private final BriteDatabase mBriteDatabase;

    @Inject
    GroupInfoDbAccessor(BriteDatabase briteDatabase) {
        mBriteDatabase = briteDatabase;
    }

    /**
     * Loads every row. The list is presized from the cursor count, and the cursor is closed even
     * if mapping throws.
     */
    List<GroupInfo> getAll() {
        Cursor cursor = mBriteDatabase.query(GroupInfoModel.SELECT_ALL);
        try {
            List<GroupInfo> groupInfos = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                groupInfos.add(MAPPER.map(cursor));
            }
            return groupInfos;
        } finally {
            cursor.close();
        }
    }

    /**
     * Binds ids as the selection arguments of one IN query; getGroupInfo calls it with at most
     * CHUNK_PARAM_COUNT ids. Without ORDER BY, rows come back in SQLite's order, not the order of
     * ids.
     */
    private List<GroupInfo> getInOnePage(String[] ids) {
        Cursor cursor = mBriteDatabase.query(SqlUtil.makeSelectInSql(SELECT_IN_IM_GROUP_ID, ids.length), ids);
        try {
            List<GroupInfo> groupInfos = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                groupInfos.add(MAPPER.map(cursor));
            }
            return groupInfos;
        } finally {
            cursor.close();
        }
    }

    // Looks the ids up in pages of at most CHUNK_PARAM_COUNT; the last page takes the remainder.
    List<GroupInfo> getGroupInfo(String... imGroupIds) {
        // Presized for one match per id. An id with no row adds nothing, and an id repeated in two
        // different pages yields its row twice.
        List<GroupInfo> groupInfoList = new ArrayList<>(imGroupIds.length);
        // For example, 120 ids give ceil(2.4) = 3 pages at offsets 0, 50 and 100, the last holding
        // 20 ids. 100 ids give exactly 2 full pages. An empty array gives 0 pages and an empty
        // result without running any query.
        int pageCount = (int) Math.ceil(imGroupIds.length / (double) CHUNK_PARAM_COUNT);
        int currentOffset;
        for (int i = 0; i < pageCount; i++) {
            currentOffset = CHUNK_PARAM_COUNT * i;
            // Only the last page may be short, so it is sized from the remaining count rather than
            // CHUNK_PARAM_COUNT.
            if (i == pageCount - 1) {
                String[] lastPage = new String[imGroupIds.length - currentOffset];
                System.arraycopy(imGroupIds, currentOffset, lastPage, 0, lastPage.length);
                groupInfoList.addAll(getInOnePage(lastPage));
            } else {
                String[] currentPage = new String[CHUNK_PARAM_COUNT];
                System.arraycopy(imGroupIds, currentOffset, currentPage, 0, CHUNK_PARAM_COUNT);
                groupInfoList.addAll(getInOnePage(currentPage));
            }
        }
        return groupInfoList;
    }

    /**
     * Matches the group_id column, not the primary key id. Returns the first matching row, or null
     * when there is none; the cursor is closed before either return.
     */
    GroupInfo getGroupInfoById(long groupId) {
        Cursor cursor = mBriteDatabase.query(GroupInfoModel.SELECT_BY_ID, String.valueOf(groupId));
        try {
            if (cursor.moveToNext()) {
                return MAPPER.map(cursor);
            }
        } finally {
            cursor.close();
        }
        return null;
    }

    /**
     * Returns the first row whose im_group_id equals the argument, or null when there is none; the
     * cursor is closed before either return.
     */
    GroupInfo getGroupInfoByImGroupId(String imGroupId) {
        Cursor cursor = mBriteDatabase.query(GroupInfoModel.SELECT_BY_IM_GROUP_ID, imGroupId);
        try {
            if (cursor.moveToNext()) {
                return MAPPER.map(cursor);
            }
        } finally {
            cursor.close();
        }
        return null;
    }

    /**
     * Ignores null. CONFLICT_REPLACE removes any existing row with the same primary key id before
     * inserting, so an existing entry is overwritten whole rather than merged.
     */
    void put(GroupInfo groupInfo) {
        if (groupInfo == null) return;
        BriteDatabase.Transaction transaction = mBriteDatabase.newTransaction();
        try {
            mBriteDatabase.insert(GroupInfoModel.TABLE_NAME, FACTORY.marshal(groupInfo).asContentValues(),
                    SQLiteDatabase.CONFLICT_REPLACE);
            // Marking success before end() commits the insert. If marshal or insert throws, end()
            // runs without the mark and the transaction rolls back.
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    /**
     * All inserts share one transaction: either every row is written or, on an exception, none is.
     * An empty list opens and commits a transaction that changes nothing.
     */
    void putAll(List<GroupInfo> groupInfoList) {
        BriteDatabase.Transaction transaction = mBriteDatabase.newTransaction();
        try {
            for (GroupInfo groupInfo : groupInfoList) {
                mBriteDatabase.insert(
                        GroupInfoModel.TABLE_NAME,
                        FACTORY.marshal(groupInfo).asContentValues(),
                        SQLiteDatabase.CONFLICT_REPLACE);
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    /**
     * Adapts the twelve column values to GroupInfo.create, filling the fields that have no column
     * with 0 for the counters and null for title_icon_url.
     */
    private static class GroupCreator implements GroupInfoModel.Creator<GroupInfo> {

        @Override
        public GroupInfo create(long id, long group_id, @NonNull String im_group_id,
                                @Nullable String name, @Nullable String icon_url,
                                @Nullable Long owner_uid, @Nullable Long creator_uid,
                                @Nullable Long upper_limit, @Nullable String notice,
                                @Nullable String describe, @Nullable ZonedDateTime updated_at,
                                @Nullable String type) {
            return GroupInfo.create(id, group_id, im_group_id, name, icon_url, owner_uid, creator_uid,
                    upper_limit, notice, describe, updated_at, 0, type, 0, 0, 0, null);
        }
    }
}
