/*
 * Manages the local SQLite database for Android. On a fresh install it builds every table in one
 * pass. On an older stored version it runs a chain of version-gated steps that add columns, create
 * missing tables, or drop and rebuild tables until the schema matches version 41. createTable
 * holds the final layout and onUpgrade has to reach the same layout, so a schema change normally
 * needs edits in both places and a higher version number. Dagger builds it as a singleton from a
 * Context.
 */
package com.dalvebex.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * One shared helper means the whole graph uses the single SQLiteDatabase that SQLiteOpenHelper
 * caches.
 */
@Singleton
class DbOpenHelper extends SQLiteOpenHelper {

    /**
     * File name of the database the helper opens; a different name would start a new empty
     * database instead of upgrading this one.
     */
    private static final String DB_NAME = "vplay.db";

    /**
     * Schema history markers whose side comments note what each version introduced; onUpgrade
     * compares oldVersion against bare numbers with the same values.
     */
    private static final int VERSION_16 = 16;
    private static final int VERSION_17 = 17; // 添加MyLocation
    private static final int VERSION_18 = 18;
    private static final int VERSION_19 = 19; // 添加UserInfo.voiceUrl
    private static final int VERSION_20 = 20;
    private static final int VERSION_21 = 21; // 删除/重建Emoticons
    private static final int VERSION_22 = 22;
    private static final int VERSION_23 = 23; // 添加FriendInfo, UserExtra
    private static final int VERSION_24 = 24; // 新建GameInfo, User添加achievementLevel
    private static final int VERSION_25 = 25; // 重建GameInfo
    private static final int VERSION_26 = 26; // 添加 UserInfo.is_follower
    private static final int VERSION_27 = 27; // 添加 UserInfo.level
    private static final int VERSION_28 = 28; // 添加 UserInfo.pendantDecorationUrl  & UserInfo.backgroundDecorationUrl
    private static final int VERSION_29 = 29; // 重建GameInfo
    private static final int VERSION_30 = 30; // 添加 GroupInfo
    private static final int VERSION_31 = 31;
    private static final int VERSION_32 = 32;
    private static final int VERSION_33 = 33; // 重建GameInfo
    private static final int VERSION_34 = 34;
    private static final int VERSION_35 = 35; // 添加 pendantStaticDecorationUrl
    private static final int VERSION_36 = 36; // 新建IMExtra
    private static final int VERSION_37 = 37; // 添加 pendantDecorationSmallUrl
    private static final int VERSION_38 = 38; // 添加 GroupInfo 字段
    private static final int VERSION_39 = 39;
    private static final int VERSION_40 = 40; // 添加动态有voice 字段 抹平旧版本字段
    private static final int VERSION_41 = 41; // 添加群type字段

    @Inject
    DbOpenHelper(@NonNull Context context) {
        // VERSION_41 is the target version. SQLiteOpenHelper calls onCreate for a file with no
        // schema yet and onUpgrade when the stored version is lower, then records 41.
        super(context, DB_NAME, null, VERSION_41);
    }

    /**
     * Builds all ten tables at their version 41 layout. It is called from onCreate and from the
     * oldVersion < 16 path of onUpgrade.
     */
    private void createTable(SQLiteDatabase db) {
        // uid is the key. The columns from latest_location onward are the ones onUpgrade appends
        // at versions 17, 19, 24, 26, 27, 28, 35 and 37, in the same order, so fresh and upgraded
        // tables list them alike.
        db.execSQL("CREATE TABLE UserInfo (\n" +
                "    uid INTEGER NOT NULL PRIMARY KEY,\n" +
                "    id TEXT NOT NULL,\n" +
                "    username TEXT NOT NULL,\n" +
                "    gender INTEGER NOT NULL,\n" +
                "    country TEXT NULL,\n" +
                "    province TEXT NULL,\n" +
                "    city TEXT NULL,\n" +
                "    avatar_url TEXT NULL,\n" +
                "    signature TEXT NULL,\n" +
                "    birthday TEXT,\n" +
                "    latest_location TEXT,\n" +
                "    voice_url TEXT NULL,\n" +
                "    achievement_level TEXT NULL,\n" +
                "    is_follower INTEGER DEFAULT 0,\n" +
                "    level INTEGER DEFAULT 0,\n" +
                "    pendant_decoration_url TEXT NULL,\n" +
                "    background_decoration_url TEXT NULL,\n" +
                "    pendant_static_decoration_url TEXT NULL,\n" +
                "    pendant_decoration_small_url TEXT NULL\n" +
                ")");

        // id is a TEXT key. This column list is repeated word for word in the four GameInfo
        // rebuild steps of onUpgrade and must stay identical to them.
        db.execSQL("CREATE TABLE GameInfo (\n" +
                "    id TEXT NOT NULL PRIMARY KEY,\n" +
                "    name TEXT NOT NULL,\n" +
                "    icon_url TEXT,\n" +
                "    icon_big_url TEXT,\n" +
                "    icon_title_url TEXT,\n" +
                "    icon_background_url TEXT,\n" +
                "    screen_orientation TEXT,\n" +
                "    html_url TEXT,\n" +
                "    play_type TEXT,\n" +
                "    type TEXT,\n" +
                "    support_voice_chat INTEGER DEFAULT 0,\n" +
                "    voice_chat_auto_on INTEGER DEFAULT 0,\n" +
                "    is_new INTEGER DEFAULT 0,\n" +
                "    zip_url TEXT,\n" +
                "    jsb_url TEXT,\n" +
                "    jsb_res_url TEXT,\n" +
                "    bgm_url TEXT,\n" +
                "    update_timestamp INTEGER,\n" +
                "    open_directly INTEGER DEFAULT 0,\n" +
                "    is_recommend INTEGER DEFAULT 0\n" +
                ")");

        // Holds only uids; the version 23 step rebuilds the table in this form.
        db.execSQL("CREATE TABLE FriendInfo (\n" +
                "  uid INTEGER NOT NULL PRIMARY KEY\n" +
                ")");

        // AUTOINCREMENT keeps SQLite from reusing the _id of deleted rows. This is the same
        // definition as the version 21 rebuild.
        db.execSQL("CREATE TABLE Emoticons (\n" +
                "    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "    uid INTEGER,\n" +
                "    package_name TEXT,\n" +
                "    type TEXT NOT NULL,\n" +
                "    url TEXT NOT NULL,\n" +
                "    gif_url TEXT,\n" +
                "    gif_duration INTEGER,\n" +
                "    result_urls TEXT,\n" +
                "    file_path TEXT\n" +
                ")");

        // onUpgrade never creates or alters FightInfo, so only createTable defines its layout.
        db.execSQL("CREATE TABLE FightInfo (\n" +
                "    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT DEFAULT 1,\n" +
                "    type TEXT NOT NULL,\n" +
                "    uid INTEGER NOT NULL,\n" +
                "    with_uid INTEGER NOT NULL,\n" +
                "    game_id TEXT NOT NULL,\n" +
                "    room_id TEXT NOT NULL,\n" +
                "    result_type TEXT,\n" +
                "    result_winner_uid INTEGER,\n" +
                "    created_at TEXT NOT NULL,\n" +
                "    updated_at TEXT NOT NULL\n" +
                ")");

        // Keyed by uid with one optional remark per user; onUpgrade creates it at version 23.
        db.execSQL("CREATE TABLE UserExtra (\n" +
                "    uid INTEGER NOT NULL PRIMARY KEY,\n" +
                "    remark TEXT NULL\n" +
                ")");

        // Single uid column; onUpgrade creates it at version 26.
        db.execSQL("CREATE TABLE FollowingInfo (\n" +
                "  uid INTEGER NOT NULL PRIMARY KEY\n" +
                ")");

        // Same layout as the version 30 step. notice, describe, updated_at and type are the
        // columns that later steps append to tables created between 30 and 40, in this order.
        db.execSQL("CREATE TABLE GroupInfo (\n" +
                "    id INTEGER NOT NULL PRIMARY KEY,\n" +
                "    group_id INTEGER NOT NULL,\n" +
                "    im_group_id TEXT NOT NULL,\n" +
                "    name TEXT,\n" +
                "    icon_url TEXT,\n" +
                "    owner_uid INTEGER,\n" +
                "    creator_uid INTEGER,\n" +
                "    upper_limit INTEGER,\n" +
                "    notice TEXT,\n" +
                "    describe TEXT,\n" +
                "    updated_at TEXT,\n" +
                "    type TEXT\n" +
                ")");


        // Same definition as the version 40 rebuild, which drops the old table and its rows
        // instead of altering it.
        db.execSQL("CREATE TABLE FeedNoticeInfo (\n" +
                "    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "    uid INTEGER NOT NULL,\n" +
                "    username TEXT NOT NULL,\n" +
                "    avatar_url TEXT NOT NULL,\n" +
                "    feed_first_pic_url TEXT NOT NULL,\n" +
                "    type TEXT,\n" +
                "    content TEXT,\n" +
                "    uniq_id TEXT,\n" +
                "    comment_id INTEGER,\n" +
                "    created_at TEXT NOT NULL,\n" +
                "    feed_type TEXT,\n" +
                "    voice_content TEXT,\n" +
                "    voice_url TEXT NULL,\n" +
                "    voice_second INTEGER DEFAULT 0,\n" +
                "    content_v2 TEXT NULL,\n" +
                "    group_id INTEGER DEFAULT 0,\n" +
                "    super_voice_url TEXT NULL,\n" +
                "    super_voice_second INTEGER DEFAULT 0\n" +
                ")");

        // One row per uid with two TEXT columns; onUpgrade creates it at version 36.
        db.execSQL("CREATE TABLE IMExtra (\n" +
                "    uid INTEGER NOT NULL PRIMARY KEY,\n" +
                "    feed_created_at TEXT,\n" +
                "    game_show_at TEXT\n" +
                ")");
    }

    /**
     * Drops four tables whose names createTable does not define. IF EXISTS lets this run whether
     * or not a given database has them. Only the oldVersion < 16 path calls it.
     */
    private void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS game_list");
        db.execSQL("DROP TABLE IF EXISTS friend_list");
        db.execSQL("DROP TABLE IF EXISTS game_invite");
        db.execSQL("DROP TABLE IF EXISTS game_category");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Called only for a database without a stored version, so the schema goes straight to
        // version 41 with no upgrade steps.
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper runs this inside a transaction. If any statement throws, the whole
        // upgrade rolls back and the stored version stays at oldVersion. newVersion is only
        // logged; every test below compares oldVersion against fixed numbers, so the steps always
        // lead to the version 41 layout.
        Timber.i("db update, newVersion = " + newVersion + ", oldVersion = " + oldVersion);

        // Below 16 there is no step-by-step path: the four listed tables are dropped and the full
        // schema is created from scratch.
        if (oldVersion < 16) {
            dropTable(db);
            createTable(db);
        } else {
            // Each block below is gated on oldVersion alone and none returns early, so every step
            // above oldVersion runs in turn. For example, from 34 it adds the three GroupInfo
            // columns of 38, rebuilds FeedNoticeInfo, adds the UserInfo columns of 35 and 37,
            // creates IMExtra and adds GroupInfo.type.
            if (oldVersion < 17) {
                // SQLite's ALTER TABLE ADD COLUMN fails if the column already exists, so each
                // added column is tied to exactly one version threshold.
                db.execSQL("ALTER TABLE UserInfo ADD COLUMN latest_location TEXT");
            }
            if (oldVersion < 19) {
                db.execSQL("ALTER TABLE UserInfo ADD COLUMN voice_url TEXT NULL");
            }
            if (oldVersion < 21) {
                // Rebuilt instead of altered, so all stored emoticon rows are discarded before the
                // current layout is created.
                db.execSQL("DROP TABLE IF EXISTS Emoticons");
                db.execSQL("CREATE TABLE Emoticons (\n" +
                        "    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                        "    uid INTEGER,\n" +
                        "    package_name TEXT,\n" +
                        "    type TEXT NOT NULL,\n" +
                        "    url TEXT NOT NULL,\n" +
                        "    gif_url TEXT,\n" +
                        "    gif_duration INTEGER,\n" +
                        "    result_urls TEXT,\n" +
                        "    file_path TEXT\n" +
                        ")");
            }
            if (oldVersion < 23) {
                // UserExtra is new at 23 and needs no DROP. FriendInfo is dropped and recreated as
                // a single uid column, so its rows are lost.
                db.execSQL("CREATE TABLE UserExtra (\n" +
                        "    uid INTEGER NOT NULL PRIMARY KEY,\n" +
                        "    remark TEXT NULL\n" +
                        ")");

                db.execSQL("DROP TABLE IF EXISTS FriendInfo");
                db.execSQL("CREATE TABLE FriendInfo (\n" +
                        "  uid INTEGER NOT NULL PRIMARY KEY\n" +
                        ")");
            }
            if (oldVersion < 24) {
                // GameInfo is dropped and rebuilt at 24, 25, 29 and 33 with the same layout each
                // time. From an old enough version all four steps run, and only the last empty
                // table remains.
                db.execSQL("DROP TABLE IF EXISTS GameInfo");
                db.execSQL("CREATE TABLE GameInfo (\n" +
                        "    id TEXT NOT NULL PRIMARY KEY,\n" +
                        "    name TEXT NOT NULL,\n" +
                        "    icon_url TEXT,\n" +
                        "    icon_big_url TEXT,\n" +
                        "    icon_title_url TEXT,\n" +
                        "    icon_background_url TEXT,\n" +
                        "    screen_orientation TEXT,\n" +
                        "    html_url TEXT,\n" +
                        "    play_type TEXT,\n" +
                        "    type TEXT,\n" +
                        "    support_voice_chat INTEGER DEFAULT 0,\n" +
                        "    voice_chat_auto_on INTEGER DEFAULT 0,\n" +
                        "    is_new INTEGER DEFAULT 0,\n" +
                        "    zip_url TEXT,\n" +
                        "    jsb_url TEXT,\n" +
                        "    jsb_res_url TEXT,\n" +
                        "    bgm_url TEXT,\n" +
                        "    update_timestamp INTEGER,\n" +
                        "    open_directly INTEGER DEFAULT 0,\n" +
                        "    is_recommend INTEGER DEFAULT 0\n" +
                        ")");
                // The UserInfo column of version 24 is added in the same block as that version's
                // GameInfo rebuild.
                db.execSQL("ALTER TABLE UserInfo ADD COLUMN achievement_level TEXT NULL");
            }
            if (oldVersion < 25) {
                // From exactly 24, this is the first rebuild that runs; the 29 and 33 rebuilds
                // follow.
                db.execSQL("DROP TABLE IF EXISTS GameInfo");
                db.execSQL("CREATE TABLE GameInfo (\n" +
                        "    id TEXT NOT NULL PRIMARY KEY,\n" +
                        "    name TEXT NOT NULL,\n" +
                        "    icon_url TEXT,\n" +
                        "    icon_big_url TEXT,\n" +
                        "    icon_title_url TEXT,\n" +
                        "    icon_background_url TEXT,\n" +
                        "    screen_orientation TEXT,\n" +
                        "    html_url TEXT,\n" +
                        "    play_type TEXT,\n" +
                        "    type TEXT,\n" +
                        "    support_voice_chat INTEGER DEFAULT 0,\n" +
                        "    voice_chat_auto_on INTEGER DEFAULT 0,\n" +
                        "    is_new INTEGER DEFAULT 0,\n" +
                        "    zip_url TEXT,\n" +
                        "    jsb_url TEXT,\n" +
                        "    jsb_res_url TEXT,\n" +
                        "    bgm_url TEXT,\n" +
                        "    update_timestamp INTEGER,\n" +
                        "    open_directly INTEGER DEFAULT 0,\n" +
                        "    is_recommend INTEGER DEFAULT 0\n" +
                        ")");
            }
            if (oldVersion < 26) {
                // DEFAULT 0 fills is_follower with 0 in every existing row, matching the column in
                // createTable.
                db.execSQL("ALTER TABLE UserInfo ADD COLUMN is_follower INTEGER DEFAULT 0");
                db.execSQL("CREATE TABLE FollowingInfo (\n" +
                        "  uid INTEGER NOT NULL PRIMARY KEY\n" +
                        ")");
            }
            if (oldVersion < 27) {
                // Existing rows get level 0 through the column default.
                db.execSQL("ALTER TABLE UserInfo ADD COLUMN level INTEGER DEFAULT 0");
            }
            if (oldVersion < 28) {
                // Both decoration URL columns arrive at version 28 and start as NULL in existing
                // rows.
                db.execSQL("ALTER TABLE UserInfo ADD COLUMN pendant_decoration_url TEXT NULL");
                db.execSQL("ALTER TABLE UserInfo ADD COLUMN background_decoration_url TEXT NULL");
            }
            if (oldVersion < 29) {
                db.execSQL("DROP TABLE IF EXISTS GameInfo");
                db.execSQL("CREATE TABLE GameInfo (\n" +
                        "    id TEXT NOT NULL PRIMARY KEY,\n" +
                        "    name TEXT NOT NULL,\n" +
                        "    icon_url TEXT,\n" +
                        "    icon_big_url TEXT,\n" +
                        "    icon_title_url TEXT,\n" +
                        "    icon_background_url TEXT,\n" +
                        "    screen_orientation TEXT,\n" +
                        "    html_url TEXT,\n" +
                        "    play_type TEXT,\n" +
                        "    type TEXT,\n" +
                        "    support_voice_chat INTEGER DEFAULT 0,\n" +
                        "    voice_chat_auto_on INTEGER DEFAULT 0,\n" +
                        "    is_new INTEGER DEFAULT 0,\n" +
                        "    zip_url TEXT,\n" +
                        "    jsb_url TEXT,\n" +
                        "    jsb_res_url TEXT,\n" +
                        "    bgm_url TEXT,\n" +
                        "    update_timestamp INTEGER,\n" +
                        "    open_directly INTEGER DEFAULT 0,\n" +
                        "    is_recommend INTEGER DEFAULT 0\n" +
                        ")");
            }
            if (oldVersion < 30) {
                // Below 30 the table is created with its full version 41 layout, including notice,
                // describe, updated_at and type. That is why the else branch and the final type
                // step skip these versions.
                db.execSQL("CREATE TABLE GroupInfo (\n" +
                        "    id INTEGER NOT NULL PRIMARY KEY,\n" +
                        "    group_id INTEGER NOT NULL,\n" +
                        "    im_group_id TEXT NOT NULL,\n" +
                        "    name TEXT,\n" +
                        "    icon_url TEXT,\n" +
                        "    owner_uid INTEGER,\n" +
                        "    creator_uid INTEGER,\n" +
                        "    upper_limit INTEGER,\n" +
                        "    notice TEXT,\n" +
                        "    describe TEXT,\n" +
                        "    updated_at TEXT,\n" +
                        "    type TEXT\n" +
                        ")");

            } else if (oldVersion < 38) {
                // Reached only for oldVersion 30 to 37, where the table exists without these three
                // columns. The else keeps them from being added a second time right after the
                // CREATE above.
                db.execSQL("ALTER TABLE GroupInfo ADD COLUMN notice TEXT");
                db.execSQL("ALTER TABLE GroupInfo ADD COLUMN describe TEXT");
                db.execSQL("ALTER TABLE GroupInfo ADD COLUMN updated_at TEXT");
            }

            if (oldVersion < 33) {
                // Last GameInfo rebuild. Any upgrade from 32 or lower empties the table.
                db.execSQL("DROP TABLE IF EXISTS GameInfo");
                db.execSQL("CREATE TABLE GameInfo (\n" +
                        "    id TEXT NOT NULL PRIMARY KEY,\n" +
                        "    name TEXT NOT NULL,\n" +
                        "    icon_url TEXT,\n" +
                        "    icon_big_url TEXT,\n" +
                        "    icon_title_url TEXT,\n" +
                        "    icon_background_url TEXT,\n" +
                        "    screen_orientation TEXT,\n" +
                        "    html_url TEXT,\n" +
                        "    play_type TEXT,\n" +
                        "    type TEXT,\n" +
                        "    support_voice_chat INTEGER DEFAULT 0,\n" +
                        "    voice_chat_auto_on INTEGER DEFAULT 0,\n" +
                        "    is_new INTEGER DEFAULT 0,\n" +
                        "    zip_url TEXT,\n" +
                        "    jsb_url TEXT,\n" +
                        "    jsb_res_url TEXT,\n" +
                        "    bgm_url TEXT,\n" +
                        "    update_timestamp INTEGER,\n" +
                        "    open_directly INTEGER DEFAULT 0,\n" +
                        "    is_recommend INTEGER DEFAULT 0\n" +
                        ")");

            }

            if (oldVersion < 40) {
                // Dropped and recreated instead of altered, so upgrades from any version below 40
                // empty it. This block comes before the version 35 to 37 steps, which touch only
                // other tables, so the order has no effect.
                db.execSQL("DROP TABLE IF EXISTS FeedNoticeInfo");
                db.execSQL("CREATE TABLE FeedNoticeInfo (\n" +
                        "    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                        "    uid INTEGER NOT NULL,\n" +
                        "    username TEXT NOT NULL,\n" +
                        "    avatar_url TEXT NOT NULL,\n" +
                        "    feed_first_pic_url TEXT NOT NULL,\n" +
                        "    type TEXT,\n" +
                        "    content TEXT,\n" +
                        "    uniq_id TEXT,\n" +
                        "    comment_id INTEGER,\n" +
                        "    created_at TEXT NOT NULL,\n" +
                        "    feed_type TEXT,\n" +
                        "    voice_content TEXT,\n" +
                        "    voice_url TEXT NULL,\n" +
                        "    voice_second INTEGER DEFAULT 0,\n" +
                        "    content_v2 TEXT NULL,\n" +
                        "    group_id INTEGER DEFAULT 0,\n" +
                        "    super_voice_url TEXT NULL,\n" +
                        "    super_voice_second INTEGER DEFAULT 0\n" +
                        ")");
            }

            if (oldVersion < 35) {
                // Added at 35, before pendant_decoration_small_url at 37, which gives the same
                // column order as createTable.
                db.execSQL("ALTER TABLE UserInfo ADD COLUMN pendant_static_decoration_url TEXT NULL");
            }

            if (oldVersion < 36) {
                // IMExtra is new at 36 and is created with its full layout.
                db.execSQL("CREATE TABLE IMExtra (\n" +
                        "    uid INTEGER NOT NULL PRIMARY KEY,\n" +
                        "    feed_created_at TEXT,\n" +
                        "    game_show_at TEXT\n" +
                        ")");
            }

            if (oldVersion < 37) {
                // Last UserInfo column. After this step an upgraded UserInfo has the same columns
                // as a fresh one.
                db.execSQL("ALTER TABLE UserInfo ADD COLUMN pendant_decoration_small_url TEXT NULL");
            }

            // a GroupInfo table created above for oldVersion < 30 already has the type column
            if (oldVersion >= 30 && oldVersion < 41) {
                // At 41 the column is already present, so the upper bound prevents a duplicate ADD
                // COLUMN.
                db.execSQL("ALTER TABLE GroupInfo ADD COLUMN type TEXT");
            }
        }
    }
}
