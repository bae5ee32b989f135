/*
 * Schema and mapping layer for the GroupInfo SQLite table. Constants give the column names, the
 * creation and migration DDL and the raw SELECT strings, and the interface accessors describe one
 * row. Factory pairs a Creator, which builds the row type T, with a ColumnAdapter for updated_at.
 * Its Mapper reads a cursor row by column index into T, and its Marshal writes a model's values
 * into ContentValues. insert_game and Insert_game cover only the first eight columns, leaving
 * notice, describe, updated_at and type unset. The column order in CREATE_TABLE, the Mapper
 * indexes and the Creator parameters must stay in step.
 */
package com.dalvebex.model.group;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightCompiledStatement;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

public interface GroupInfoModel {
    String TABLE_NAME = "GroupInfo";

    String ID = "id";

    String GROUP_ID = "group_id";

    String IM_GROUP_ID = "im_group_id";

    String NAME = "name";

    String ICON_URL = "icon_url";

    String OWNER_UID = "owner_uid";

    String CREATOR_UID = "creator_uid";

    String UPPER_LIMIT = "upper_limit";

    String NOTICE = "notice";

    String DESCRIBE = "describe";

    String UPDATED_AT = "updated_at";

    String TYPE = "type";

    /**
     * ADD COLUMN appends at the end, so running these in the order notice, describe, updated_at
     * gives an older table the same positions as CREATE_TABLE.
     */
    String MIGRATION_V38_NOTICE = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + NOTICE + " TEXT";

    String MIGRATION_V38_DESCRIBE = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + DESCRIBE + " TEXT";

    String MIGRATION_V38_UPDATED_AT = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + UPDATED_AT + " TEXT";

    /**
     * Adds the type column as TEXT. Run after the three statements above, it lands at position 11,
     * where Mapper reads type.
     */
    String MIGRATION_V41_UPDATED_AT = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + TYPE + " TEXT";

    /**
     * Declares columns in positions 0 to 11, the positions Mapper reads. Only id, group_id and
     * im_group_id are NOT NULL, and the primary key id is the only constraint that
     * CONFLICT_REPLACE inserts can collide on.
     */
    String CREATE_TABLE = ""
            + "CREATE TABLE " + TABLE_NAME + " (\n"
            + "    " + ID + " INTEGER NOT NULL PRIMARY KEY,\n"
            + "    " + GROUP_ID + " INTEGER NOT NULL,\n"
            + "    " + IM_GROUP_ID + " TEXT NOT NULL,\n"
            + "    " + NAME + " TEXT,\n"
            + "    " + ICON_URL + " TEXT,\n"
            + "    " + OWNER_UID + " INTEGER,\n"
            + "    " + CREATOR_UID + " INTEGER,\n"
            + "    " + UPPER_LIMIT + " INTEGER,\n"
            + "    " + NOTICE + " TEXT,\n"
            + "    " + DESCRIBE + " TEXT,\n"
            + "    " + UPDATED_AT + " TEXT,\n"
            + "    " + TYPE + " TEXT\n"
            + ")";

    /**
     * WHERE 1 is always true, so every row is returned.
     */
    String SELECT_ALL = ""
            + "SELECT *" + '\n'
            + "FROM " + TABLE_NAME + '\n'
            + "WHERE 1";

    /**
     * Filters on group_id, not the primary key id; the value is bound as the single ? argument.
     */
    String SELECT_BY_ID = ""
            + "SELECT * FROM " + TABLE_NAME
            + " WHERE " + GROUP_ID + " = ?";

    /**
     * One ? argument, bound to the im_group_id string.
     */
    String SELECT_BY_IM_GROUP_ID = ""
            + "SELECT * FROM " + TABLE_NAME
            + " WHERE " + IM_GROUP_ID + " = ?";

    long id();

    long group_id();

    @NonNull
    String im_group_id();

    @Nullable
    String name();

    @Nullable
    String icon_url();

    @Nullable
    Long owner_uid();

    @Nullable
    Long creator_uid();

    @Nullable
    Long upper_limit();

    @Nullable
    String notice();

    @Nullable
    String describe();

    @Nullable
    ZonedDateTime updated_at();

    @Nullable
    String type();

    /**
     * Receives column values in table order with updated_at already decoded. The implementation
     * decides what to build; GroupInfoDbAccessor's creator, for example, fills its extra fields
     * with defaults.
     */
    interface Creator<T extends GroupInfoModel> {
        T create(long id,
                 long group_id,
                 @NonNull String im_group_id,
                 @Nullable String name,
                 @Nullable String icon_url,
                 @Nullable Long owner_uid,
                 @Nullable Long creator_uid,
                 @Nullable Long upper_limit,
                 @Nullable String notice,
                 @Nullable String describe,
                 @Nullable ZonedDateTime updated_at,
                 @Nullable String type);
    }

    /**
     * Holds the creator and the updated_at adapter that every Mapper and Marshal made from it
     * shares.
     */
    final class Factory<T extends GroupInfoModel> {
        public final Creator<T> creator;

        public final ColumnAdapter<ZonedDateTime, String> updated_atAdapter;

        public Factory(Creator<T> creator,
                       ColumnAdapter<ZonedDateTime, String> updated_atAdapter) {
            this.creator = creator;
            this.updated_atAdapter = updated_atAdapter;
        }

        /**
         * All three mapper methods return an identical Mapper, because each matching query selects
         * every column in table order.
         */
        public Mapper<T> select_allMapper() {
            return new Mapper<T>(this);
        }

        /**
         * group_id is a long and is inlined as a literal, so the statement has no arguments. For
         * 42, the SQL ends in "group_id = 42".
         */
        public SqlDelightStatement select_by_id(long group_id) {
            List<String> selectArgs = new ArrayList<>();
            String sql = ""
                    + "SELECT * FROM " + TABLE_NAME
                    + " WHERE " + GROUP_ID + " = " + group_id;
            return new SqlDelightStatement(sql, selectArgs.toArray(new String[selectArgs.size()]),
                    Collections.singleton(TABLE_NAME));
        }

        public Mapper<T> select_by_idMapper() {
            return new Mapper<T>(this);
        }

        /**
         * Uses a numbered placeholder. The argument list is empty at that point, so the SQL ends
         * in "= ?1" and im_group_id becomes argument 1.
         */
        public SqlDelightStatement select_by_im_group_id(@NonNull String im_group_id) {
            List<String> selectArgs = new ArrayList<>();
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT * FROM " + TABLE_NAME
                    + " WHERE " + IM_GROUP_ID + " = ");
            sql.append('?');
            sql.append((selectArgs.size() + 1));
            selectArgs.add(im_group_id);
            return new SqlDelightStatement(sql.toString(), selectArgs.toArray(new String[selectArgs.size()]),
                    Collections.singleton(TABLE_NAME));
        }

        public Mapper<T> select_by_im_group_idMapper() {
            return new Mapper<T>(this);
        }

        /**
         * Numbers are inlined, each non-null string becomes the next numbered placeholder, and
         * each null becomes a literal null. For example, with name null and icon_url set,
         * im_group_id is ?1, name is null and icon_url is ?2, giving two arguments.
         */
        @Deprecated
        public SqlDelightStatement insert_game(
                long id,
                long group_id,
                @NonNull String im_group_id,
                @Nullable String name,
                @Nullable String icon_url,
                @Nullable Long owner_uid,
                @Nullable Long creator_uid,
                @Nullable Long upper_limit) {
            List<String> insertArgs = new ArrayList<>();
            StringBuilder sql = new StringBuilder();
            sql.append("INSERT INTO " + TABLE_NAME + "("
                    + ID + ", " + GROUP_ID + ", " + IM_GROUP_ID + ", "
                    + NAME + ", " + ICON_URL + ", " + OWNER_UID + ", "
                    + CREATOR_UID + ", " + UPPER_LIMIT + ")"
                    + '\n' + "VALUES (");
            sql.append(id);
            sql.append(", ");
            sql.append(group_id);
            sql.append(", ");
            sql.append('?');
            sql.append(insertArgs.size() + 1);
            insertArgs.add(im_group_id);
            sql.append(", ");
            if (name == null) {
                sql.append("null");
            } else {
                sql.append('?');
                sql.append(insertArgs.size() + 1);
                insertArgs.add(name);
            }
            sql.append(", ");
            if (icon_url == null) {
                sql.append("null");
            } else {
                sql.append('?');
                sql.append(insertArgs.size() + 1);
                insertArgs.add(icon_url);
            }
            sql.append(", ");
            if (owner_uid == null) {
                sql.append("null");
            } else {
                sql.append(owner_uid);
            }
            sql.append(", ");
            if (creator_uid == null) {
                sql.append("null");
            } else {
                sql.append(creator_uid);
            }
            sql.append(", ");
            if (upper_limit == null) {
                sql.append("null");
            } else {
                sql.append(upper_limit);
            }
            sql.append(")");
            return new SqlDelightStatement(sql.toString(), insertArgs.toArray(new String[insertArgs.size()]),
                    Collections.singleton(TABLE_NAME));
        }

        /**
         * With no copy, the ContentValues starts empty and holds only the columns later set
         * through the setters.
         */
        @Deprecated
        public Marshal marshal() {
            return new Marshal(null, updated_atAdapter);
        }

        /**
         * Copies all twelve columns from copy, encoding updated_at through the adapter.
         */
        @Deprecated
        public Marshal marshal(GroupInfoModel copy) {
            return new Marshal(copy, updated_atAdapter);
        }
    }

    /**
     * Reads by fixed index, so it only fits queries that return every column in table order, such
     * as SELECT *.
     */
    final class Mapper<T extends GroupInfoModel> implements RowMapper<T> {
        private final Factory<T> groupInfoModelFactory;

        public Mapper(Factory<T> groupInfoModelFactory) {
            this.groupInfoModelFactory = groupInfoModelFactory;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            // Columns 0 to 2 are NOT NULL and are read directly. The rest check isNull first so
            // that a NULL value maps to null instead of a default value, and updated_at is decoded
            // only when present.
            return groupInfoModelFactory.creator.create(
                    cursor.getLong(0),
                    cursor.getLong(1),
                    cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getLong(5),
                    cursor.isNull(6) ? null : cursor.getLong(6),
                    cursor.isNull(7) ? null : cursor.getLong(7),
                    cursor.isNull(8) ? null : cursor.getString(8),
                    cursor.isNull(9) ? null : cursor.getString(9),
                    cursor.isNull(10) ? null : groupInfoModelFactory.updated_atAdapter.decode(cursor.getString(10)),
                    cursor.isNull(11) ? null : cursor.getString(11));
        }
    }

    /**
     * Collects column values into one ContentValues; each setter overwrites its key and returns
     * this for chaining.
     */
    final class Marshal {
        /**
         * asContentValues returns this same instance, so setter calls made afterwards still change
         * what the caller holds.
         */
        protected final ContentValues contentValues = new ContentValues();

        private final ColumnAdapter<ZonedDateTime, String> updated_atAdapter;

        Marshal(@Nullable GroupInfoModel copy, ColumnAdapter<ZonedDateTime, String> updated_atAdapter) {
            this.updated_atAdapter = updated_atAdapter;
            if (copy != null) {
                this.id(copy.id());
                this.group_id(copy.group_id());
                this.im_group_id(copy.im_group_id());
                this.name(copy.name());
                this.icon_url(copy.icon_url());
                this.owner_uid(copy.owner_uid());
                this.creator_uid(copy.creator_uid());
                this.upper_limit(copy.upper_limit());
                this.notice(copy.notice());
                this.describe(copy.describe());
                this.updated_at(copy.updated_at());
                this.type(copy.type());
            }
        }

        public ContentValues asContentValues() {
            return contentValues;
        }

        public Marshal id(long id) {
            contentValues.put(ID, id);
            return this;
        }

        public Marshal group_id(long group_id) {
            contentValues.put(GROUP_ID, group_id);
            return this;
        }

        public Marshal im_group_id(String im_group_id) {
            contentValues.put(IM_GROUP_ID, im_group_id);
            return this;
        }

        public Marshal name(String name) {
            contentValues.put(NAME, name);
            return this;
        }

        public Marshal icon_url(String icon_url) {
            contentValues.put(ICON_URL, icon_url);
            return this;
        }

        public Marshal owner_uid(Long owner_uid) {
            contentValues.put(OWNER_UID, owner_uid);
            return this;
        }

        public Marshal creator_uid(Long creator_uid) {
            contentValues.put(CREATOR_UID, creator_uid);
            return this;
        }

        public Marshal upper_limit(Long upper_limit) {
            contentValues.put(UPPER_LIMIT, upper_limit);
            return this;
        }

        public Marshal notice(String notice) {
            contentValues.put(NOTICE, notice);
            return this;
        }

        public Marshal describe(String describe) {
            contentValues.put(DESCRIBE, describe);
            return this;
        }

        /**
         * A null time is stored with putNull; otherwise the adapter encodes it to its TEXT form
         * before it is stored.
         */
        public Marshal updated_at(@Nullable ZonedDateTime updated_at) {
            if (updated_at != null) {
                contentValues.put(UPDATED_AT, updated_atAdapter.encode(updated_at));
            } else {
                contentValues.putNull(UPDATED_AT);
            }
            return this;
        }

        public Marshal type(String type) {
            contentValues.put(TYPE, type);
            return this;
        }
    }

    /**
     * Precompiled INSERT of the first eight columns, bound by position 1 to 8; call bind with
     * fresh values before each execution.
     */
    final class Insert_game extends SqlDelightCompiledStatement.Insert {

        public Insert_game(SQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement(""
                    + "INSERT INTO " + TABLE_NAME + "("
                    + ID + ", " + GROUP_ID + ", " + IM_GROUP_ID + ", "
                    + NAME + ", " + ICON_URL + ", " + OWNER_UID + ", "
                    + CREATOR_UID + ", " + UPPER_LIMIT + ")"
                    + '\n' + "VALUES (?, ?, ?, ?, ?, ?, ?, ?)"));
        }

        /**
         * Nullable values go through bindNull, because bindString rejects null and passing a null
         * boxed Long to bindLong would throw when it is unboxed.
         */
        public void bind(long id,
                         long group_id,
                         @NonNull String im_group_id,
                         @Nullable String name,
                         @Nullable String icon_url,
                         @Nullable Long owner_uid,
                         @Nullable Long creator_uid,
                         @Nullable Long upper_limit) {
            program.bindLong(1, id);
            program.bindLong(2, group_id);
            program.bindString(3, im_group_id);
            if (name == null) {
                program.bindNull(4);
            } else {
                program.bindString(4, name);
            }
            if (icon_url == null) {
                program.bindNull(5);
            } else {
                program.bindString(5, icon_url);
            }
            if (owner_uid == null) {
                program.bindNull(6);
            } else {
                program.bindLong(6, owner_uid);
            }
            if (creator_uid == null) {
                program.bindNull(7);
            } else {
                program.bindLong(7, creator_uid);
            }
            if (upper_limit == null) {
                program.bindNull(8);
            } else {
                program.bindLong(8, upper_limit);
            }
        }
    }
}
