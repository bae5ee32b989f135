/*
 * Reads and rewrites the GameInfo table through a BriteDatabase. Each row is mapped to a GameInfo
 * by one shared mapper, and each game is written back through the same factory's marshaller. The
 * read and write methods split the table by its type column: all rows, the fight, collaboration
 * and multi types, or single only. Each write deletes its slice and inserts the new list inside
 * one transaction, and every cursor is closed in a finally block.
 */
package com.dalvebex.model.game;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqldelight.RowMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

class GameDbAccessor {

    /**
     * Builds GameInfo from the table's twenty columns. The four trailing constructor values, which
     * have no column, get fixed defaults: two nulls, 0 and false.
     */
    private static final GameInfoModel.Factory<GameInfo> FACTORY =
            new GameInfoModel.Factory<>(new GameInfoModel.Creator<GameInfo>() {
                @Override
                public GameInfo create(String id, String name, String icon_url, String icon_big_url, String icon_background_url,
                                       String icon_title_url, String screen_orientation, String html_url, String play_type,
                                       String type, Boolean support_voice_chat, Boolean voice_chat_auto_on,
                                       Boolean open_directly, String zip_url, String jsb_url, String jsb_res_url,
                                       String extra, Long update_timestamp, Boolean is_new, Boolean is_recommend) {

                    return new AutoValue_GameInfo(id, name, icon_url, icon_big_url, icon_background_url, icon_title_url,
                            screen_orientation, html_url, play_type, type, support_voice_chat, voice_chat_auto_on,
                            open_directly, zip_url, jsb_url, jsb_res_url, extra, update_timestamp, is_new, is_recommend,
                            null, 0, false, null);
                }
            });

    /**
     * Built for the select_by_id query but reused by every read here, which works because each
     * query selects all of GameInfo's columns.
     */
    private static final RowMapper<GameInfo> MAPPER = FACTORY.select_by_idMapper();

    private final BriteDatabase mBriteDatabase;

    @Inject
    GameDbAccessor(BriteDatabase briteDatabase) {
        mBriteDatabase = briteDatabase;
    }

    List<GameInfo> getAll() {
        // WHERE 1 is always true in SQLite, so every row is returned; an empty table gives an
        // empty list, never null.
        Cursor cursor = mBriteDatabase.query("SELECT *\nFROM GameInfo\nWHERE 1", new String[0]);

        try {
            List<GameInfo> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(MAPPER.map(cursor));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    List<GameInfo> getAllDoubleGame() {
        // Only the three listed types match; rows typed single, or with any other type, are left
        // out.
        Cursor cursor = mBriteDatabase.query("SELECT *\nFROM GameInfo\nWHERE type IN (?, ?, ?)", new String[]{"fight", "collaboration", "multi"});

        try {
            List<GameInfo> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(MAPPER.map(cursor));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    List<GameInfo> getAllSingleGame() {
        Cursor cursor = mBriteDatabase.query("SELECT *\nFROM GameInfo\nWHERE type = ?", new String[]{"single"});

        try {
            List<GameInfo> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(MAPPER.map(cursor));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    GameInfo getGameInfoById(String gameId) {
        Cursor cursor = mBriteDatabase.query("SELECT * FROM GameInfo WHERE id = ?", new String[]{gameId});

        try {
            // Only the first matching row is mapped; with no match the method returns null.
            if (cursor.moveToNext()) {
                return MAPPER.map(cursor);
            } else {
                return null;
            }
        } finally {
            cursor.close();
        }
    }

    void putAll(List<GameInfo> games) {
        BriteDatabase.Transaction transaction = mBriteDatabase.newTransaction();
        try {
            // The always-true condition deletes every row, so afterwards the table holds only the
            // given list; an empty list leaves it empty.
            mBriteDatabase.delete("GameInfo", "1");
            int size = games.size();
            for (int i = 0; i < size; i++) {
                GameInfo game = games.get(i);
                // A row that clashes with an existing one on a unique constraint replaces it
                // instead of failing the insert.
                mBriteDatabase.insert("GameInfo", FACTORY.marshal(game).asContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
            }
            // markSuccessful() is reached only after every insert succeeds; end() in the finally block runs on
            // both paths.
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    void putAllDoubleGame(List<GameInfo> games) {
        BriteDatabase.Transaction transaction = mBriteDatabase.newTransaction();
        try {
            // Only rows of the three multiplayer types are cleared. The inserted list is not
            // filtered, so a single game passed here is still stored beside the existing single
            // rows.
            mBriteDatabase.delete("GameInfo", "type in (?, ?, ?)", "fight", "collaboration", "multi");
            int size = games.size();
            for (int i = 0; i < size; i++) {
                GameInfo game = games.get(i);
                mBriteDatabase.insert("GameInfo", FACTORY.marshal(game).asContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    void putAllSingleGame(List<GameInfo> games) {
        BriteDatabase.Transaction transaction = mBriteDatabase.newTransaction();
        try {
            // Example: with stored rows typed single and fight, only the single row is deleted,
            // and the fight row stays beside the new list.
            mBriteDatabase.delete("GameInfo", "type = ?", "single");
            int size = games.size();
            for (int i = 0; i < size; i++) {
                GameInfo game = games.get(i);
                mBriteDatabase.insert("GameInfo", FACTORY.marshal(game).asContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }
}
