/*
 * Describes the FightInfo SQLite table for SQLDelight: its column names, schema and select-all
 * query, the accessors a row model exposes, and helpers that move rows in and out. Reading goes
 * through Factory.select_allMapper, whose Mapper builds a model from each Cursor row with the
 * Factory's Creator and date ColumnAdapters. Writing goes through Insert_finght_info's precompiled
 * statement, the deprecated insert_finght_info that builds SQL text per call, or Marshal's
 * ContentValues. Each of these writers encodes created_at and updated_at to TEXT with the
 * Factory's adapters, so reads must use the same adapters.
 */
package com.dalvebex.model.fights;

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

public interface FightInfoModel {

    String TABLE_NAME = "FightInfo";

    String ID = "id";

    String TYPE = "type";

    String UID = "uid";

    String WITH_UID = "with_uid";

    String GAME_ID = "game_id";

    String ROOM_ID = "room_id";

    String RESULT_TYPE = "result_type";

    String RESULT_WINNER_UID = "result_winner_uid";

    String CREATED_AT = "created_at";

    String UPDATED_AT = "updated_at";

    /**
     * Column order here fixes the cursor indices 0 to 9 that Mapper reads, since SELECT * returns
     * columns in table order; only result_type and result_winner_uid may be NULL, and the dates
     * are TEXT holding whatever the ColumnAdapters encode.
     */
    String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (\n" +
        "    " + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT DEFAULT 1,\n" +
        "    " + TYPE + " TEXT NOT NULL,\n" +
        "    " + UID + " INTEGER NOT NULL,\n" +
        "    " + WITH_UID + " INTEGER NOT NULL,\n" +
        "    " + GAME_ID + " TEXT NOT NULL,\n" +
        "    " + ROOM_ID + " TEXT NOT NULL,\n" +
        "    " + RESULT_TYPE + " TEXT,\n" +
        "    " + RESULT_WINNER_UID + " INTEGER,\n" +
        "    " + CREATED_AT + " TEXT NOT NULL,\n" +
        "    " + UPDATED_AT + " TEXT NOT NULL\n" +
        ")";

    /**
     * WHERE 1 is always true, so every row is returned, in no declared order.
     */
    String SELECT_ALL = "SELECT *\n" +
        "FROM " + TABLE_NAME + "\n" +
        "WHERE 1";

    long id();

    @NonNull
    String type();

    long uid();

    long with_uid();

    @NonNull
    String game_id();

    @NonNull
    String room_id();

    @Nullable
    String result_type();

    @Nullable
    Long result_winner_uid();

    @NonNull
    ZonedDateTime created_at();

    @NonNull
    ZonedDateTime updated_at();

    /**
     * Implemented by the concrete model to build an instance from one row's ten values, given in
     * column order.
     */
    interface Creator<T extends FightInfoModel> {
        T create(long id, @NonNull String type, long uid, long with_uid, @NonNull String game_id, @NonNull String room_id, @Nullable String result_type, @Nullable Long result_winner_uid, @NonNull ZonedDateTime created_at, @NonNull ZonedDateTime updated_at);
    }

    final class Mapper<T extends FightInfoModel> implements RowMapper<T> {
        private final Factory<T> fightInfoModelFactory;

        public Mapper(Factory<T> fightInfoModelFactory) {
            this.fightInfoModelFactory = fightInfoModelFactory;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            // Indices 6 and 7 are tested with isNull because they are the nullable columns and a
            // primitive long cannot carry NULL; the other eight are NOT NULL in the schema and are
            // read directly, with the two dates decoded from their TEXT form.
            return fightInfoModelFactory.creator.create(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3), cursor.getString(4), cursor.getString(5), cursor.isNull(6) ? null : cursor.getString(6), cursor.isNull(7) ? null : cursor.getLong(7), fightInfoModelFactory.created_atAdapter.decode(cursor.getString(8)), fightInfoModelFactory.updated_atAdapter.decode(cursor.getString(9)));
        }
    }

    /**
     * Holds what both reading and writing need: the Creator for new models and the two adapters
     * that convert ZonedDateTime to and from the stored TEXT.
     */
    final class Factory<T extends FightInfoModel> {
        public final Creator<T> creator;

        public final ColumnAdapter<ZonedDateTime, String> created_atAdapter;

        public final ColumnAdapter<ZonedDateTime, String> updated_atAdapter;

        public Factory(Creator<T> creator, ColumnAdapter<ZonedDateTime, String> created_atAdapter,
                       ColumnAdapter<ZonedDateTime, String> updated_atAdapter) {
            this.creator = creator;
            this.created_atAdapter = created_atAdapter;
            this.updated_atAdapter = updated_atAdapter;
        }

        /**
         * marshal(copy) starts from every column of an existing model, while marshal() starts
         * empty so only the columns set afterwards are written.
         */
        @Deprecated
        public Marshal marshal(FightInfoModel copy) {
            return new Marshal(copy, created_atAdapter, updated_atAdapter);
        }

        @Deprecated
        public Marshal marshal() {
            return new Marshal(null, created_atAdapter, updated_atAdapter);
        }

        /**
         * A new Mapper is built on each call; it uses this Factory's creator and adapters when it
         * maps.
         */
        public Mapper<T> select_allMapper() {
            return new Mapper<>(this);
        }

        @Deprecated
        public SqlDelightStatement insert_finght_info(long id, @NonNull String type, long uid, long with_uid, @NonNull String game_id, @NonNull String room_id, @Nullable String result_type, @Nullable Long result_winner_uid, @NonNull ZonedDateTime created_at, @NonNull ZonedDateTime updated_at) {
            // Longs are written straight into the SQL text while strings become ?N placeholders
            // whose values go into argList, so each placeholder number must equal its argument's
            // position in that list.
            List<String> argList = new ArrayList<String>();
            StringBuilder sql = new StringBuilder();
            sql.append("INSERT INTO " + TABLE_NAME + "(" + ID + ", " + TYPE + ", " + UID + ", " + WITH_UID + ", " + GAME_ID + ", " + ROOM_ID + ", " + RESULT_TYPE + ", " + RESULT_WINNER_UID + ", " + CREATED_AT + ", " + UPDATED_AT + ")\n");
            sql.append("VALUES (").append(id).append(", ");
            sql.append('?').append(1);
            argList.add(type);
            sql.append(", ").append(uid).append(", ").append(with_uid).append(", ");
            sql.append('?').append(2);
            argList.add(game_id);
            sql.append(", ");
            sql.append('?').append(3);
            argList.add(room_id);
            sql.append(", ");
            // A null result_type is written as a literal null and adds no argument. For example,
            // id 7, uid 10, with_uid 20 and both results null give VALUES (7, ?1, 10, 20, ?2, ?3,
            // null, null, ?4, ?5) with five arguments.
            if (result_type == null) {
                sql.append("null");
            } else {
                sql.append('?').append(4);
                argList.add(result_type);
            }
            sql.append(", ");
            if (result_winner_uid == null) {
                sql.append("null");
            } else {
                sql.append(result_winner_uid);
            }
            // Placeholder numbers shift by one when result_type is bound as an argument
            sql.append(", ").append('?').append(result_type == null ? 4 : 5);
            argList.add(created_atAdapter.encode(created_at));
            sql.append(", ").append('?').append((result_type == null ? 4 : 5) + 1);
            argList.add(updated_atAdapter.encode(updated_at));
            sql.append(")");
            // The singleton set names FightInfo as the table this statement affects.
            return new SqlDelightStatement(sql.toString(), argList.toArray(new String[argList.size()]), Collections.<String>singleton(TABLE_NAME));
        }
    }

    /**
     * Reuses one compiled INSERT with ten positional slots in column order, which bind fills
     * before each execution.
     */
    final class Insert_finght_info extends SqlDelightCompiledStatement.Insert {
        private final Factory<? extends FightInfoModel> fightInfoModelFactory;

        public Insert_finght_info(SQLiteDatabase database, Factory<? extends FightInfoModel> fightInfoModelFactory) {
            super("FightInfo", database.compileStatement("INSERT INTO FightInfo(id, type, uid, with_uid, game_id, room_id, result_type, result_winner_uid, created_at, updated_at)\n" +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"));
            this.fightInfoModelFactory = fightInfoModelFactory;
        }

        public void bind(long id, @NonNull String type, long uid, long with_uid, @NonNull String game_id, @NonNull String room_id, @Nullable String result_type, @Nullable Long result_winner_uid, @NonNull ZonedDateTime created_at, @NonNull ZonedDateTime updated_at) {
            // Each bind call sets every slot from 1 to 10, so no value from a previous row stays
            // bound into the next insert.
            program.bindLong(1, id);
            program.bindString(2, type);
            program.bindLong(3, uid);
            program.bindLong(4, with_uid);
            program.bindString(5, game_id);
            program.bindString(6, room_id);
            if (result_type == null) {
                program.bindNull(7);
            } else {
                program.bindString(7, result_type);
            }
            if (result_winner_uid == null) {
                program.bindNull(8);
            } else {
                program.bindLong(8, result_winner_uid);
            }
            program.bindString(9, fightInfoModelFactory.created_atAdapter.encode(created_at));
            program.bindString(10, fightInfoModelFactory.updated_atAdapter.encode(updated_at));
        }
    }

    final class Marshal {
        /**
         * Returned as-is by asContentValues, so setters called afterwards still change the
         * returned object; setting a column twice keeps the last value.
         */
        protected final ContentValues contentValues = new ContentValues();

        private final ColumnAdapter<ZonedDateTime, String> created_atAdapter;

        private final ColumnAdapter<ZonedDateTime, String> updated_atAdapter;

        Marshal(@Nullable FightInfoModel copy, ColumnAdapter<ZonedDateTime, String> created_atAdapter, ColumnAdapter<ZonedDateTime, String> updated_atAdapter) {
            this.created_atAdapter = created_atAdapter;
            this.updated_atAdapter = updated_atAdapter;
            // With no copy nothing is prefilled, and columns left unset are simply absent from the
            // ContentValues.
            if (copy != null) {
                id(copy.id());
                type(copy.type());
                uid(copy.uid());
                with_uid(copy.with_uid());
                game_id(copy.game_id());
                room_id(copy.room_id());
                result_type(copy.result_type());
                result_winner_uid(copy.result_winner_uid());
                created_at(copy.created_at());
                updated_at(copy.updated_at());
            }
        }

        public Marshal id(long id) {
            contentValues.put(FightInfoModel.ID, id);
            return this;
        }

        public Marshal type(String type) {
            contentValues.put(FightInfoModel.TYPE, type);
            return this;
        }

        public Marshal uid(long uid) {
            contentValues.put(FightInfoModel.UID, uid);
            return this;
        }

        public Marshal with_uid(long with_uid) {
            contentValues.put(FightInfoModel.WITH_UID, with_uid);
            return this;
        }

        public Marshal game_id(String game_id) {
            contentValues.put(FightInfoModel.GAME_ID, game_id);
            return this;
        }

        public Marshal room_id(String room_id) {
            contentValues.put(FightInfoModel.ROOM_ID, room_id);
            return this;
        }

        public Marshal result_type(String result_type) {
            // A null result_type is stored as an explicit null under the key rather than being
            // left out.
            contentValues.put(FightInfoModel.RESULT_TYPE, result_type);
            return this;
        }

        public Marshal result_winner_uid(Long result_winner_uid) {
            contentValues.put(FightInfoModel.RESULT_WINNER_UID, result_winner_uid);
            return this;
        }

        public Marshal created_at(@NonNull ZonedDateTime created_at) {
            // Dates are encoded with the Factory's adapter here so that Mapper's decode can read
            // back the same text.
            contentValues.put(FightInfoModel.CREATED_AT, created_atAdapter.encode(created_at));
            return this;
        }

        public Marshal updated_at(@NonNull ZonedDateTime updated_at) {
            contentValues.put(FightInfoModel.UPDATED_AT, updated_atAdapter.encode(updated_at));
            return this;
        }

        public ContentValues asContentValues() {
            return contentValues;
        }
    }
}
