/*
 * Defines the schema, queries and row conversion for a SQLite table of game entries. CREATE_TABLE
 * fixes a twenty-column order, and Mapper relies on it when it reads a cursor by index and passes
 * the values to a Creator supplied through Factory. Factory builds SqlDelightStatement objects for
 * three selects and one insert, adding a numbered placeholder only for each non-null string value.
 * Insert_game binds the same seventeen insert columns to a precompiled statement. Marshal gathers
 * column values into ContentValues, storing flags as 1 or 0 so the Mapper reads them back the same
 * way.
 */
package com.dalvebex.model.game;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightCompiledStatement;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.Collections;

/**
 * Implementations supply one accessor per column; Marshal reads a row only through these
 * accessors, and Mapper builds one only through a Creator.
 */
public interface GameInfoModel {

    /**
     * Passed as the single affected table of every SqlDelightStatement built by Factory.
     */
    public static final String TABLE_NAME = "GameInfo";

    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String ICON_URL = "icon_url";
    public static final String ICON_BIG_URL = "icon_big_url";
    public static final String ICON_TITLE_URL = "icon_title_url";
    public static final String ICON_BACKGROUND_URL = "icon_background_url";
    public static final String SCREEN_ORIENTATION = "screen_orientation";
    public static final String HTML_URL = "html_url";
    public static final String PLAY_TYPE = "play_type";
    public static final String TYPE = "type";
    public static final String SUPPORT_VOICE_CHAT = "support_voice_chat";
    public static final String VOICE_CHAT_AUTO_ON = "voice_chat_auto_on";
    public static final String IS_NEW = "is_new";
    public static final String ZIP_URL = "zip_url";
    public static final String JSB_URL = "jsb_url";
    public static final String JSB_RES_URL = "jsb_res_url";
    public static final String BGM_URL = "bgm_url";
    public static final String UPDATE_TIMESTAMP = "update_timestamp";
    public static final String OPEN_DIRECTLY = "open_directly";
    public static final String IS_RECOMMEND = "is_recommend";
    /**
     * The column order here is the contract for Mapper, which reads SELECT * results by position 0
     * to 19; adding or moving a column means updating Mapper and the Creator signature together.
     * The five flag columns are INTEGER with DEFAULT 0, so a row inserted without them reads back
     * as false rather than null.
     */
    public static final String CREATE_TABLE = "CREATE TABLE GameInfo (\n"
            + "    id TEXT NOT NULL PRIMARY KEY,\n"
            + "    name TEXT NOT NULL,\n"
            + "    icon_url TEXT,\n"
            + "    icon_big_url TEXT,\n"
            + "    icon_title_url TEXT,\n"
            + "    icon_background_url TEXT,\n"
            + "    screen_orientation TEXT,\n"
            + "    html_url TEXT,\n"
            + "    play_type TEXT,\n"
            + "    type TEXT,\n"
            + "    support_voice_chat INTEGER DEFAULT 0,\n"
            + "    voice_chat_auto_on INTEGER DEFAULT 0,\n"
            + "    is_new INTEGER DEFAULT 0,\n"
            + "    zip_url TEXT,\n"
            + "    jsb_url TEXT,\n"
            + "    jsb_res_url TEXT,\n"
            + "    bgm_url TEXT,\n"
            + "    update_timestamp INTEGER,\n"
            + "    open_directly INTEGER DEFAULT 0,\n"
            + "    is_recommend INTEGER DEFAULT 0\n"
            + ")";

    /**
     * WHERE 1 is true for every row, so this returns the whole table.
     */
    public static final String SELECT_ALL = "SELECT *\n"
            + "FROM GameInfo\n"
            + "WHERE 1";

    /**
     * Uses plain positional placeholders, while the Factory version of this query builds numbered
     * ones and inlines null.
     */
    public static final String SELECT_IN_TYPE = "SELECT *\n"
            + "FROM GameInfo\n"
            + "WHERE type IN (?, ?, ?)";

    public static final String SELECT_BY_TYPE = "SELECT *\n"
            + "FROM GameInfo\n"
            + "WHERE type = ?";

    /**
     * id is the primary key, so this matches at most one row.
     */
    public static final String SELECT_BY_ID = "SELECT * FROM GameInfo WHERE id = ?";

    /**
     * IF EXISTS lets the drop succeed whether or not the table is present.
     */
    public static final String MIGRATION_V24_DROP_TABLE = "DROP TABLE IF EXISTS GameInfo";


    /**
     * Non-null because the id and name columns are declared NOT NULL.
     */
    @NonNull
    abstract String id();

    @NonNull
    abstract String name();

    @Nullable
    abstract String icon_url();

    @Nullable
    abstract String icon_big_url();

    @Nullable
    abstract String icon_title_url();

    @Nullable
    abstract String icon_background_url();

    @Nullable
    abstract String screen_orientation();

    @Nullable
    abstract String html_url();

    @Nullable
    abstract String play_type();

    @Nullable
    abstract String type();

    /**
     * Boxed and nullable because the column can hold NULL; Mapper gives true only for the stored
     * integer 1, false for any other number, and null for NULL.
     */
    @Nullable
    abstract Boolean support_voice_chat();

    @Nullable
    abstract Boolean voice_chat_auto_on();

    @Nullable
    public abstract Boolean is_new();

    @Nullable
    abstract String zip_url();

    @Nullable
    abstract String jsb_url();

    @Nullable
    abstract String jsb_res_url();

    @Nullable
    abstract String bgm_url();

    /**
     * Long matches the INTEGER column and keeps null distinct from zero.
     */
    @Nullable
    abstract Long update_timestamp();

    @Nullable
    abstract Boolean open_directly();

    @Nullable
    public abstract Boolean is_recommend();

    /**
     * Parameter order matches the column order of CREATE_TABLE, which is the order in which Mapper
     * passes cursor values.
     */
    public interface Creator<T extends GameInfoModel> {

        T create(@NonNull String id, @NonNull String name, @Nullable String icon_url,
                 @Nullable String icon_big_url, @Nullable String icon_title_url,
                 @Nullable String icon_background_url, @Nullable String screen_orientation,
                 @Nullable String html_url, @Nullable String play_type, @Nullable String type,
                 @Nullable Boolean support_voice_chat, @Nullable Boolean voice_chat_auto_on,
                 @Nullable Boolean is_new,
                 @Nullable String zip_url, @Nullable String jsb_url,
                 @Nullable String jsb_res_url, @Nullable String bgm_url,
                 @Nullable Long update_timestamp,
                 @Nullable Boolean open_directly
                , @Nullable Boolean is_recommend);

    }

    /**
     * One Mapper works for every query here because each selects all columns of the same table.
     */
    public final static class Mapper<T extends GameInfoModel> implements RowMapper<T> {
        private final Factory<T> gameInfoModelFactory;

        public Mapper(Factory<T> gameInfoModelFactory) {
            this.gameInfoModelFactory = gameInfoModelFactory;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            // Columns 0 and 1 are read without a null check since the schema forbids NULL there.
            // Flags use getInt(i) == 1, so a stored 2 maps to false, not true. Column 17 uses
            // getLong so timestamps beyond the int range survive.
            return gameInfoModelFactory.creator.create(
                    cursor.getString(0),
                    cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getString(5),
                    cursor.isNull(6) ? null : cursor.getString(6),
                    cursor.isNull(7) ? null : cursor.getString(7),
                    cursor.isNull(8) ? null : cursor.getString(8),
                    cursor.isNull(9) ? null : cursor.getString(9),
                    cursor.isNull(10) ? null : cursor.getInt(10) == 1,
                    cursor.isNull(11) ? null : cursor.getInt(11) == 1,
                    cursor.isNull(12) ? null : cursor.getInt(12) == 1,
                    cursor.isNull(13) ? null : cursor.getString(13),
                    cursor.isNull(14) ? null : cursor.getString(14),
                    cursor.isNull(15) ? null : cursor.getString(15),
                    cursor.isNull(16) ? null : cursor.getString(16),
                    cursor.isNull(17) ? null : cursor.getLong(17),
                    cursor.isNull(18) ? null : cursor.getInt(18) == 1
                    , cursor.isNull(19) ? null : cursor.getInt(19) == 1);
        }
    }

    /**
     * Holds the Creator that Mapper uses to build rows, and produces the statements and mappers
     * for this table.
     */
    public static final class Factory<T extends GameInfoModel> {
        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        /**
         * The Marshal starts empty, so only the columns set through its setters end up in the
         * ContentValues.
         */
        @Deprecated
        public Marshal marshal() {
            return new Marshal(null);
        }

        /**
         * Every column of copy is written into the Marshal, including nulls, so the result
         * describes the whole row.
         */
        @Deprecated
        public Marshal marshal(GameInfoModel copy) {
            return new Marshal(copy);
        }

        /**
         * The four mapper methods each return a fresh Mapper bound to this factory; they differ
         * only by name.
         */
        public Mapper<T> select_allMapper() {
            return new Mapper<>(this);
        }

        public Mapper<T> select_in_typeMapper() {
            return new Mapper<>(this);
        }

        public Mapper<T> select_by_typeMapper() {
            return new Mapper<>(this);
        }

        public Mapper<T> select_by_idMapper() {
            return new Mapper<>(this);
        }

        /**
         * Returns SQL text, its string arguments and the affected-table set. The argument array
         * holds only the values that got a placeholder.
         */
        public SqlDelightStatement select_by_type(@Nullable String type) {
            java.util.List<Object> _statementArgs = new java.util.ArrayList<Object>();
            java.lang.StringBuilder _statement = new java.lang.StringBuilder();
            _statement.append("SELECT *\n"
                    + "FROM GameInfo\n"
                    + "WHERE type = ");
            // A null type is written into the SQL as the literal null instead of being bound; in
            // SQLite, type = null is never true, so the query then returns no rows.
            if (type == null) {
                _statement.append("null");
            } else {
                _statement.append("?");
                // Numbers the placeholder from the current argument count, so "?1" always pairs
                // with the first element of the argument array.
                _statement.append(_statementArgs.size() + 1);
                _statementArgs.add(type);
            }
            return new SqlDelightStatement(_statement.toString(),
                    _statementArgs.toArray(new String[_statementArgs.size()]), Collections.<String>singleton(TABLE_NAME));
        }

        /**
         * Each of the three values gets either a numbered placeholder or the literal null. For
         * example, ("a", null, "b") gives WHERE type IN (?1, null, ?2) with arguments ["a", "b"].
         * The null entry matches no row, so only the non-null types select anything.
         */
        public SqlDelightStatement select_in_type(
                @Nullable String type,
                @Nullable String type_,
                @Nullable String type__) {
            java.util.List<Object> _statementArgs = new java.util.ArrayList<Object>();
            java.lang.StringBuilder _statement = new java.lang.StringBuilder();
            // The opening parenthesis is appended here and the closing one after the third value;
            // separators are appended between values whether or not they are null.
            _statement.append("SELECT *\n"
                    + "FROM GameInfo\n"
                    + "WHERE type IN (");
            if (type == null) {
                _statement.append("null");
            } else {
                _statement.append("?");
                _statement.append(_statementArgs.size() + 1);
                _statementArgs.add(type);
            }
            _statement.append(", ");
            if (type_ == null) {
                _statement.append("null");
            } else {
                _statement.append("?");
                _statement.append(_statementArgs.size() + 1);
                _statementArgs.add(type_);
            }
            _statement.append(", ");
            if (type__ == null) {
                _statement.append("null");
            } else {
                _statement.append("?");
                _statement.append(_statementArgs.size() + 1);
                _statementArgs.add(type__);
            }
            _statement.append(")");
            return new SqlDelightStatement(_statement.toString(),
                    _statementArgs.toArray(new String[_statementArgs.size()]), Collections.<String>singleton(TABLE_NAME));
        }

        /**
         * id is not checked for null here; it is always bound as ?1 and is the only argument.
         */
        public SqlDelightStatement select_by_id(@NonNull String id) {
            java.util.List<Object> _statementArgs = new java.util.ArrayList<Object>();
            java.lang.StringBuilder _statement = new java.lang.StringBuilder();
            _statement.append("SELECT * FROM GameInfo WHERE id = ");
            _statement.append("?");
            _statement.append(_statementArgs.size() + 1);
            _statementArgs.add(id);
            return new SqlDelightStatement(_statement.toString(),
                    _statementArgs.toArray(new String[_statementArgs.size()]), Collections.<String>singleton(TABLE_NAME));
        }

        /**
         * Lists seventeen columns; bgm_url, open_directly and is_recommend are not included, so
         * they take their schema defaults: NULL for bgm_url and 0 for the two flags. String values
         * are bound as numbered placeholders, but flags and the timestamp are written straight
         * into the SQL text.
         */
        @Deprecated
        public SqlDelightStatement insert_game(@NonNull String id, @NonNull String name,
                @Nullable String icon_url, @Nullable String icon_big_url,
                @Nullable String icon_title_url, @Nullable String icon_background_url,
                @Nullable String screen_orientation, @Nullable String html_url,
                @Nullable String play_type, @Nullable String type,
                @Nullable Boolean support_voice_chat, @Nullable Boolean voice_chat_auto_on,
                @Nullable Boolean is_new,
                @Nullable String zip_url, @Nullable String jsb_url,
                @Nullable String jsb_res_url,
                @Nullable Long update_timestamp) {
            java.util.List<Object> _statementArgs = new java.util.ArrayList<Object>();
            java.lang.StringBuilder _statement = new java.lang.StringBuilder();
            // id and name are always bound, so they always take ?1 and ?2; later placeholders
            // count on from 3 only for non-null strings.
            _statement.append("INSERT INTO GameInfo(id, name, icon_url,icon_big_url,icon_title_url," +
                    "icon_background_url, screen_orientation, html_url, play_type, type, support_voice_chat, " +
                    "voice_chat_auto_on, is_new, zip_url, jsb_url,jsb_res_url, update_timestamp)\n" +
                    "VALUES (")
                    .append("?")
                    .append(_statementArgs.size() + 1);
            _statementArgs.add(id);
            _statement.append(", ")
                    .append("?")
                    .append(_statementArgs.size() + 1);
            _statementArgs.add(name);
            _statement.append(", ");
            // Each nullable string follows the same pattern: the literal null, or the next
            // numbered placeholder with the value added to the arguments. For example, icon_url
            // null and icon_big_url "x" give "null, ?3".
            if (icon_url == null) {
                _statement.append("null");
            } else {
                _statement.append("?");
                _statement.append(_statementArgs.size() + 1);
                _statementArgs.add(icon_url);
            }
            _statement.append(", ");
            if (icon_big_url == null) {
                _statement.append("null");
            } else {
                _statement.append("?");
                _statement.append(_statementArgs.size() + 1);
                _statementArgs.add(icon_big_url);
            }
            _statement.append(", ");
            if (icon_title_url == null) {
                _statement.append("null");
            } else {
                _statement.append("?");
                _statement.append(_statementArgs.size() + 1);
                _statementArgs.add(icon_title_url);
            }
            _statement.append(", ");
            if (icon_background_url == null) {
                _statement.append("null");
            } else {
                _statement.append("?");
                _statement.append(_statementArgs.size() + 1);
                _statementArgs.add(icon_background_url);
            }
            _statement.append(", ");
            if (screen_orientation == null) {
                _statement.append("null");
            } else {
                _statement.append("?");
                _statement.append(_statementArgs.size() + 1);
                _statementArgs.add(screen_orientation);
            }
            _statement.append(", ");
            if (html_url == null) {
                _statement.append("null");
            } else {
                _statement.append("?");
                _statement.append(_statementArgs.size() + 1);
                _statementArgs.add(html_url);
            }
            _statement.append(", ");
            if (play_type == null) {
                _statement.append("null");
            } else {
                _statement.append("?");
                _statement.append(_statementArgs.size() + 1);
                _statementArgs.add(play_type);
            }
            _statement.append(", ");
            if (type == null) {
                _statement.append("null");
            } else {
                _statement.append("?");
                _statement.append(_statementArgs.size() + 1);
                _statementArgs.add(type);
            }
            _statement.append(", ");
            if (support_voice_chat == null) {
                _statement.append("null");
            } else {
                // Flags are inlined as 1 or 0 rather than bound, so they add no argument and leave
                // the placeholder numbering unchanged.
                _statement.append(support_voice_chat ? 1 : 0);
            }
            _statement.append(", ");
            if (voice_chat_auto_on == null) {
                _statement.append("null");
            } else {
                _statement.append(voice_chat_auto_on ? 1 : 0);
            }
            _statement.append(", ");
            if (is_new == null) {
                _statement.append("null");
            } else {
                _statement.append(is_new ? 1 : 0);
            }
            _statement.append(", ");
            if (zip_url == null) {
                _statement.append("null");
            } else {
                _statement.append("?");
                _statement.append(_statementArgs.size() + 1);
                _statementArgs.add(zip_url);
            }
            _statement.append(", ");
            if (jsb_url == null) {
                _statement.append("null");
            } else {
                _statement.append("?");
                _statement.append(_statementArgs.size() + 1);
                _statementArgs.add(jsb_url);
            }
            _statement.append(", ");
            if (jsb_res_url == null) {
                _statement.append("null");
            } else {
                _statement.append("?");
                _statement.append(_statementArgs.size() + 1);
                _statementArgs.add(jsb_res_url);
            }
            _statement.append(", ");
            // The timestamp is written as its decimal digits. For example, 1500 appends 1500 to
            // the SQL, and the argument list does not change.
            if (update_timestamp == null) {
                _statement.append("null");
            } else {
                _statement.append(update_timestamp);
            }
            _statement.append(")");
            // The argument array holds only strings, one for each numbered placeholder, in the
            // order they were appended.
            return new SqlDelightStatement(_statement.toString(),
                    _statementArgs.toArray(new String[_statementArgs.size()]), Collections.<String>singleton(TABLE_NAME));
        }
    }


    /**
     * Collects column values for a row in a ContentValues, one fluent setter per column. Each
     * setter returns this, so calls can be chained.
     */
    public static final class Marshal {
        /**
         * Every setter writes into this single instance, and asContentValues hands the same
         * instance out.
         */
        protected final ContentValues contentValues = new ContentValues();

        /**
         * Package-private, so outside code gets a Marshal only through Factory.marshal. With a
         * copy, all twenty columns are written in schema order, including nulls.
         */
        Marshal(@Nullable GameInfoModel copy) {
            if (copy != null) {
                this.id(copy.id());
                this.name(copy.name());
                this.icon_url(copy.icon_url());
                this.icon_big_url(copy.icon_big_url());
                this.icon_title_url(copy.icon_title_url());
                this.icon_background_url(copy.icon_background_url());
                this.screen_orientation(copy.screen_orientation());
                this.html_url(copy.html_url());
                this.play_type(copy.play_type());
                this.type(copy.type());
                this.support_voice_chat(copy.support_voice_chat());
                this.voice_chat_auto_on(copy.voice_chat_auto_on());
                this.is_new(copy.is_new());
                this.zip_url(copy.zip_url());
                this.jsb_url(copy.jsb_url());
                this.jsb_res_url(copy.jsb_res_url());
                this.bgm_url(copy.bgm_url());
                this.update_timestamp(copy.update_timestamp());
                this.open_directly(copy.open_directly());
                this.is_recommend(copy.is_recommend());
            }
        }

        /**
         * String and Long setters pass the value straight to ContentValues, so null is stored as a
         * null entry for that column rather than being skipped.
         */
        public Marshal id(String id) {
            contentValues.put(GameInfoModel.ID, id);
            return this;
        }

        public Marshal name(String name) {
            contentValues.put(GameInfoModel.NAME, name);
            return this;
        }

        public Marshal icon_url(String icon_url) {
            contentValues.put(GameInfoModel.ICON_URL, icon_url);
            return this;
        }

        public Marshal icon_big_url(String icon_big_url) {
            contentValues.put(GameInfoModel.ICON_BIG_URL, icon_big_url);
            return this;
        }

        public Marshal icon_title_url(String icon_title_url) {
            contentValues.put(GameInfoModel.ICON_TITLE_URL, icon_title_url);
            return this;
        }

        public Marshal icon_background_url(String icon_background_url) {
            contentValues.put(GameInfoModel.ICON_BACKGROUND_URL, icon_background_url);
            return this;
        }

        public Marshal screen_orientation(String screen_orientation) {
            contentValues.put(GameInfoModel.SCREEN_ORIENTATION, screen_orientation);
            return this;
        }

        public Marshal html_url(String html_url) {
            contentValues.put(GameInfoModel.HTML_URL, html_url);
            return this;
        }

        public Marshal play_type(String play_type) {
            contentValues.put(GameInfoModel.PLAY_TYPE, play_type);
            return this;
        }

        public Marshal type(String type) {
            contentValues.put(GameInfoModel.TYPE, type);
            return this;
        }

        /**
         * Boolean setters call putNull for null and otherwise store 1 or 0, which is the form
         * Mapper reads back with == 1.
         */
        public Marshal support_voice_chat(Boolean support_voice_chat) {
            if (support_voice_chat == null) {
                contentValues.putNull(GameInfoModel.SUPPORT_VOICE_CHAT);
                return this;
            }
            contentValues.put(GameInfoModel.SUPPORT_VOICE_CHAT, support_voice_chat ? 1 : 0);
            return this;
        }

        public Marshal voice_chat_auto_on(Boolean voice_chat_auto_on) {
            if (voice_chat_auto_on == null) {
                contentValues.putNull(GameInfoModel.VOICE_CHAT_AUTO_ON);
                return this;
            }
            contentValues.put(GameInfoModel.VOICE_CHAT_AUTO_ON, voice_chat_auto_on ? 1 : 0);
            return this;
        }

        public Marshal is_new(Boolean is_new) {
            if (is_new == null) {
                contentValues.putNull(GameInfoModel.IS_NEW);
                return this;
            }
            contentValues.put(GameInfoModel.IS_NEW, is_new ? 1 : 0);
            return this;
        }

        public Marshal zip_url(String zip_url) {
            contentValues.put(GameInfoModel.ZIP_URL, zip_url);
            return this;
        }

        public Marshal jsb_url(String jsb_url) {
            contentValues.put(GameInfoModel.JSB_URL, jsb_url);
            return this;
        }

        public Marshal jsb_res_url(String jsb_res_url) {
            contentValues.put(GameInfoModel.JSB_RES_URL, jsb_res_url);
            return this;
        }

        public Marshal bgm_url(String bgm_url) {
            contentValues.put(GameInfoModel.BGM_URL, bgm_url);
            return this;
        }

        /**
         * Passed as a boxed Long, so null is stored as a null entry.
         */
        public Marshal update_timestamp(Long update_timestamp) {
            contentValues.put(GameInfoModel.UPDATE_TIMESTAMP, update_timestamp);
            return this;
        }

        public Marshal open_directly(Boolean open_directly) {
            if (open_directly == null) {
                contentValues.putNull(GameInfoModel.OPEN_DIRECTLY);
                return this;
            }
            contentValues.put(GameInfoModel.OPEN_DIRECTLY, open_directly ? 1 : 0);
            return this;
        }

        public Marshal is_recommend(Boolean is_recommend) {
            if (is_recommend == null) {
                contentValues.putNull(GameInfoModel.IS_RECOMMEND);
                return this;
            }
            contentValues.put(GameInfoModel.IS_RECOMMEND, is_recommend ? 1 : 0);
            return this;
        }

        /**
         * Returns the live instance, not a snapshot, so setter calls made after this still change
         * what the caller holds.
         */
        public ContentValues asContentValues() {
            return contentValues;
        }
    }

    /**
     * Wraps a statement compiled once against the given database for the same seventeen columns as
     * Factory.insert_game; bgm_url, open_directly and is_recommend again fall back to their schema
     * defaults.
     */
    public final static class Insert_game extends SqlDelightCompiledStatement.Insert {
        public Insert_game(SQLiteDatabase database) {
            // The seventeen placeholders are positional, and bind fills them by index 1 to 17 in
            // the order of the column list.
            super("GameInfo", database.compileStatement("INSERT INTO GameInfo(id, name, "
                    + "icon_url,icon_big_url,icon_title_url,icon_background_url, screen_orientation, "
                    + "html_url, play_type, type, support_voice_chat, "
                    + "voice_chat_auto_on, is_new, zip_url, "
                    + "jsb_url,jsb_res_url, update_timestamp)\n"
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"));
        }

        /**
         * Every call sets all seventeen parameters, either to a value or to NULL, so nothing is
         * left over from a previous bind. Unlike Factory.insert_game, flags and the timestamp are
         * bound as longs rather than inlined.
         */
        public void bind(@NonNull String id, @NonNull String name, @Nullable String icon_url,
                         @Nullable String icon_big_url, @Nullable String icon_title_url,
                         @Nullable String icon_background_url,
                         @Nullable String screen_orientation, @Nullable String html_url,
                         @Nullable String play_type, @Nullable String type,
                         @Nullable Boolean support_voice_chat, @Nullable Boolean voice_chat_auto_on,
                         @Nullable Boolean is_new, @Nullable String zip_url,
                         @Nullable String jsb_url, @Nullable String jsb_res_url,
                         @Nullable Long update_timestamp) {
            // id and name are bound without a null check, matching their NOT NULL columns.
            program.bindString(1, id);
            program.bindString(2, name);
            // Each nullable string binds NULL when absent so the column stays NULL instead of
            // holding an empty string.
            if (icon_url == null) {
                program.bindNull(3);
            } else {
                program.bindString(3, icon_url);
            }
            if (icon_big_url == null) {
                program.bindNull(4);
            } else {
                program.bindString(4, icon_big_url);
            }
            if (icon_title_url == null) {
                program.bindNull(5);
            } else {
                program.bindString(5, icon_title_url);
            }
            if (icon_background_url == null) {
                program.bindNull(6);
            } else {
                program.bindString(6, icon_background_url);
            }
            if (screen_orientation == null) {
                program.bindNull(7);
            } else {
                program.bindString(7, screen_orientation);
            }
            if (html_url == null) {
                program.bindNull(8);
            } else {
                program.bindString(8, html_url);
            }
            if (play_type == null) {
                program.bindNull(9);
            } else {
                program.bindString(9, play_type);
            }
            if (type == null) {
                program.bindNull(10);
            } else {
                program.bindString(10, type);
            }
            // Flags are bound as 1L or 0L, matching the == 1 test in Mapper; null binds NULL and
            // overrides the column default of 0.
            if (support_voice_chat == null) {
                program.bindNull(11);
            } else {
                program.bindLong(11, support_voice_chat ? 1L : 0L);
            }
            if (voice_chat_auto_on == null) {
                program.bindNull(12);
            } else {
                program.bindLong(12, voice_chat_auto_on ? 1L : 0L);
            }
            if (is_new == null) {
                program.bindNull(13);
            } else {
                program.bindLong(13, is_new ? 1L : 0L);
            }
            if (zip_url == null) {
                program.bindNull(14);
            } else {
                program.bindString(14, zip_url);
            }
            if (jsb_url == null) {
                program.bindNull(15);
            } else {
                program.bindString(15, jsb_url);
            }
            if (jsb_res_url == null) {
                program.bindNull(16);
            } else {
                program.bindString(16, jsb_res_url);
            }
            // Bound as a long at index 17, the last placeholder; null leaves the column NULL,
            // since it has no default.
            if (update_timestamp == null) {
                program.bindNull(17);
            } else {
                program.bindLong(17, update_timestamp);
            }
        }
    }
}
