/*
 * Describes the FeedNoticeInfo SQLite table and moves rows between the table and model objects.
 * The string constants hold the column names, the schema, the column-adding migration statements
 * and the two queries; the accessor methods are the fields of one row. Factory bundles a Creator
 * with the created_at ColumnAdapter. Its Mapper turns each cursor row into a model by column
 * position, and its Marshal fills ContentValues by column name for writes. The Mapper's positions
 * and the Creator's parameters both follow the column order of CREATE_TABLE.
 */
package com.dalvebex.model.feed_notice;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

public interface FeedNoticeInfoModel {
    String TABLE_NAME = "FeedNoticeInfo";

    String ID = "id";
    String UID = "uid";
    String USERNAME = "username";
    String AVATAR_URL = "avatar_url";
    String FEED_FIRST_PIC_URL = "feed_first_pic_url";
    String TYPE = "type";
    String CONTENT = "content";
    String UNIQ_ID = "uniq_id";
    String COMMENT_ID = "comment_id";
    String CREATED_AT = "created_at";
    String FEED_TYPE = "feed_type";
    String VOICE_CONTENT = "voice_content";
    String VOICE_URL = "voice_url";
    String VOICE_SECOND = "voice_second";
    String CONTENT_V2 = "content_v2";
    String GROUP_ID = "group_id";
    String SUPER_VOICE_URL = "super_voice_url";
    String SUPER_VOICE_SECOND = "super_voice_second";

    /**
     * Columns 0 to 17 appear in the order the Mapper reads them. Only id, uid, username,
     * avatar_url, feed_first_pic_url and created_at are NOT NULL, and created_at holds the
     * adapter's encoded string. A DEFAULT 0 column gets 0 only when an insert leaves it out,
     * because an explicit null from Marshal stores NULL.
     */
    String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (\n" +
            "    " + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
            "    " + UID + " INTEGER NOT NULL,\n" +
            "    " + USERNAME + " TEXT NOT NULL,\n" +
            "    " + AVATAR_URL + " TEXT NOT NULL,\n" +
            "    " + FEED_FIRST_PIC_URL + " TEXT NOT NULL,\n" +
            "    " + TYPE + " TEXT,\n" +
            "    " + CONTENT + " TEXT,\n" +
            "    " + UNIQ_ID + " TEXT,\n" +
            "    " + COMMENT_ID + " INTEGER,\n" +
            "    " + CREATED_AT + " TEXT NOT NULL,\n" +
            "    " + FEED_TYPE + " TEXT,\n" +
            "    " + VOICE_CONTENT + " TEXT,\n" +
            "    " + VOICE_URL + " TEXT NULL,\n" +
            "    " + VOICE_SECOND + " INTEGER DEFAULT 0,\n" +
            "    " + CONTENT_V2 + " TEXT NULL,\n" +
            "    " + GROUP_ID + " INTEGER DEFAULT 0,\n" +
            "    " + SUPER_VOICE_URL + " TEXT NULL,\n" +
            "    " + SUPER_VOICE_SECOND + " INTEGER DEFAULT 0\n" +
            ")";

    /**
     * Each ALTER TABLE statement adds one column to an existing table. Rows already present get
     * NULL in that column, or 0 where a default is given.
     */
    String MIGRATION_V32_VOICE_CONTENT =
            "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + VOICE_CONTENT + " TEXT NULL";

    String MIGRATION_V33_VOICE_URL =
            "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + VOICE_URL + " TEXT NULL";

    String MIGRATION_V33_VOICE_SECOND =
            "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + VOICE_SECOND + " INTEGER DEFAULT 0";

    String MIGRATION_V34_CONTENT_V2 =
            "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + CONTENT_V2 + " TEXT NULL";

    String MIGRATION_V39_GROUP_ID =
            "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + GROUP_ID + "  INTEGER DEFAULT 0";

    String MIGRATION_V40_SUPER_VOICE_URL =
            "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + SUPER_VOICE_URL + " TEXT NULL";

    String MIGRATION_V40_SUPER_VOICE_SECOND =
            "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + SUPER_VOICE_SECOND + " INTEGER DEFAULT 0";

    /**
     * Removes the table if it is present. IF EXISTS keeps the statement from failing when the
     * table is missing, and all rows are gone afterwards.
     */
    String MIGRATION_V40_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

    String MIGRATION_V32_FEED_TYPE =
            "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + FEED_TYPE + " TEXT NULL";

    /**
     * WHERE 1 matches every row. Ordering by id DESC puts the most recently assigned AUTOINCREMENT
     * ids first, and at most 200 rows are returned.
     */
    String SELECT_ALL = "SELECT *\n" +
            "FROM " + TABLE_NAME + "\n" +
            "WHERE 1 ORDER BY " + ID + " DESC LIMIT 200";

    /**
     * Same query as SELECT_ALL, but the row cap is a bind parameter that the accessor's getNew
     * fills in.
     */
    String SELECT_NEW = "SELECT *\n" +
            "FROM " + TABLE_NAME + "\n" +
            "WHERE 1  ORDER BY " + ID + " DESC LIMIT ?";

    long id();

    long uid();

    @NonNull
    String username();

    @NonNull
    String avatar_url();

    @NonNull
    String feed_first_pic_url();

    @Nullable
    String type();

    @Nullable
    String content();

    @Nullable
    String uniq_id();

    @Nullable
    Long comment_id();

    @NonNull
    ZonedDateTime created_at();

    @Nullable
    String feed_type();

    @Nullable
    String voice_content();

    @Nullable
    String voice_url();

    @Nullable
    Integer voice_second();

    @Nullable
    String content_v2();

    @Nullable
    Integer group_id();

    @Nullable
    String super_voice_url();

    @Nullable
    Integer super_voice_second();

    /**
     * Receives one row's values in column order. Mapper is its caller, and the accessor uses
     * FeedNoticeInfoCreator as the implementation.
     */
    interface Creator<T extends FeedNoticeInfoModel> {
        T create(
                long id,
                long uid,
                @NonNull String username,
                @NonNull String avatar_url,
                @NonNull String feed_first_pic_url,
                @Nullable String type,
                @Nullable String content,
                @Nullable String uniq_id,
                @Nullable Long comment_id,
                @NonNull ZonedDateTime created_at,
                @Nullable String feed_type,
                @Nullable String voice_content,
                @Nullable String voice_url,
                @Nullable Integer voice_second,
                @Nullable String content_v2,
                @Nullable Integer group_id,
                @Nullable String super_voice_url,
                @Nullable Integer super_voice_second
        );
    }

    /**
     * Converts the cursor's current row into a model. The caller moves the cursor, and the Mapper
     * keeps no state beyond its Factory.
     */
    final class Mapper<T extends FeedNoticeInfoModel> implements RowMapper<T> {
        private final Factory<T> feedNoticeInfoModelFactory;

        public Mapper(Factory<T> feedNoticeInfoModelFactory) {
            this.feedNoticeInfoModelFactory = feedNoticeInfoModelFactory;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            // Columns are read by position, so the cursor must list them in CREATE_TABLE order.
            // NOT NULL columns are read directly, and created_at is decoded through the Factory's
            // adapter. Each nullable column is checked with isNull first, so a NULL becomes null
            // rather than whatever getLong or getInt returns for NULL.
            return feedNoticeInfoModelFactory.creator.create(
                    cursor.getLong(0),
                    cursor.getLong(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getString(5),
                    cursor.isNull(6) ? null : cursor.getString(6),
                    cursor.isNull(7) ? null : cursor.getString(7),
                    cursor.isNull(8) ? null : cursor.getLong(8),
                    feedNoticeInfoModelFactory.created_atAdapter.decode(cursor.getString(9)),
                    cursor.isNull(10) ? null : cursor.getString(10),
                    cursor.isNull(11) ? null : cursor.getString(11),
                    cursor.isNull(12) ? null : cursor.getString(12),
                    cursor.isNull(13) ? null : cursor.getInt(13),
                    cursor.isNull(14) ? null : cursor.getString(14),
                    cursor.isNull(15) ? null : cursor.getInt(15),
                    cursor.isNull(16) ? null : cursor.getString(16),
                    cursor.isNull(17) ? null : cursor.getInt(17)
            );
        }
    }

    /**
     * Collects column values for a write, keyed by column name. Each setter returns this so calls
     * can be chained, and a later call for the same column overwrites the earlier value.
     */
    final class Marshal {
        /**
         * asContentValues hands out this map itself, not a copy, so setter calls made afterwards
         * also change a map already obtained.
         */
        protected final ContentValues contentValues = new ContentValues();

        private final ColumnAdapter<ZonedDateTime, String> created_atAdapter;

        Marshal(@Nullable FeedNoticeInfoModel copy, ColumnAdapter<ZonedDateTime, String> created_atAdapter) {
            this.created_atAdapter = created_atAdapter;
            // With a copy, all 18 columns are set, including id; with null, the map starts empty
            // and holds only what the setters add.
            if (copy != null) {
                id(copy.id());
                uid(copy.uid());
                username(copy.username());
                avatar_url(copy.avatar_url());
                feed_first_pic_url(copy.feed_first_pic_url());
                type(copy.type());
                content(copy.content());
                uniq_id(copy.uniq_id());
                comment_id(copy.comment_id());
                created_at(copy.created_at());
                feed_type(copy.feed_type());
                voice_content(copy.voice_content());
                voice_url(copy.voice_url());
                voice_second(copy.voice_second());
                content_v2(copy.content_v2());
                group_id(copy.group_id());
                super_voice_url(copy.super_voice_url());
                super_voice_second(copy.super_voice_second());
            }
        }

        public ContentValues asContentValues() {
            return contentValues;
        }

        public Marshal id(long id) {
            contentValues.put(ID, id);
            return this;
        }

        public Marshal uid(long uid) {
            contentValues.put(UID, uid);
            return this;
        }

        public Marshal username(String username) {
            contentValues.put(USERNAME, username);
            return this;
        }

        public Marshal avatar_url(String avatar_url) {
            contentValues.put(AVATAR_URL, avatar_url);
            return this;
        }

        public Marshal feed_first_pic_url(String feed_first_pic_url) {
            contentValues.put(FEED_FIRST_PIC_URL, feed_first_pic_url);
            return this;
        }

        public Marshal type(String type) {
            contentValues.put(TYPE, type);
            return this;
        }

        public Marshal content(String content) {
            contentValues.put(CONTENT, content);
            return this;
        }

        public Marshal uniq_id(String uniq_id) {
            contentValues.put(UNIQ_ID, uniq_id);
            return this;
        }

        /**
         * A null comment_id is stored as an explicit NULL entry rather than left out; the other
         * String and boxed setters work the same way.
         */
        public Marshal comment_id(Long comment_id) {
            contentValues.put(COMMENT_ID, comment_id);
            return this;
        }

        public Marshal created_at(@NonNull ZonedDateTime created_at) {
            contentValues.put(CREATED_AT, created_atAdapter.encode(created_at));
            return this;
        }

        public Marshal feed_type(String feed_type) {
            contentValues.put(FEED_TYPE, feed_type);
            return this;
        }

        public Marshal voice_content(String voice_content) {
            contentValues.put(VOICE_CONTENT, voice_content);
            return this;
        }

        public Marshal voice_url(String voice_url) {
            contentValues.put(VOICE_URL, voice_url);
            return this;
        }

        public Marshal voice_second(Integer voice_second) {
            contentValues.put(VOICE_SECOND, voice_second);
            return this;
        }

        public Marshal content_v2(String content_v2) {
            contentValues.put(CONTENT_V2, content_v2);
            return this;
        }

        public Marshal group_id(Integer group_id) {
            contentValues.put(GROUP_ID, group_id);
            return this;
        }

        public Marshal super_voice_url(String super_voice_url) {
            contentValues.put(SUPER_VOICE_URL, super_voice_url);
            return this;
        }

        public Marshal super_voice_second(Integer super_voice_second) {
            contentValues.put(SUPER_VOICE_SECOND, super_voice_second);
            return this;
        }
    }

    /**
     * Holds the creator and the created_at adapter that Mapper and Marshal share, so reads and
     * writes encode and decode dates the same way.
     */
    final class Factory<T extends FeedNoticeInfoModel> {
        public final Creator<T> creator;

        public final ColumnAdapter<ZonedDateTime, String> created_atAdapter;

        public Factory(Creator<T> creator, ColumnAdapter<ZonedDateTime, String> created_atAdapter) {
            this.creator = creator;
            this.created_atAdapter = created_atAdapter;
        }

        /**
         * Each call returns a new Mapper. select_allMapper and select_newMapper are
         * interchangeable because both queries return the same columns.
         */
        public Mapper<T> select_allMapper() {
            return new Mapper<>(this);
        }

        /**
         * Writes the limit into the SQL text, so the argument array is empty; select_new(50)
         * yields "... ORDER BY id DESC LIMIT 50". The table set names the one table the statement
         * reads.
         */
        public SqlDelightStatement select_new(long limit) {
            List<String> args = new ArrayList<>();
            return new SqlDelightStatement("SELECT *\n" +
                    "FROM " + TABLE_NAME + "\n" +
                    "WHERE 1  ORDER BY " + ID + " DESC LIMIT " + limit, args.toArray(new String[args.size()]), Collections.singleton(TABLE_NAME));
        }

        public Mapper<T> select_newMapper() {
            return new Mapper<>(this);
        }

        /**
         * The two marshal overloads differ only in whether the new Marshal starts empty or starts
         * from a copy's values. Both pass in this Factory's created_at adapter.
         */
        @Deprecated
        public Marshal marshal() {
            return new Marshal(null, created_atAdapter);
        }

        @Deprecated
        public Marshal marshal(FeedNoticeInfoModel copy) {
            return new Marshal(copy, created_atAdapter);
        }
    }
}
