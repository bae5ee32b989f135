package com.norrobex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import jb.activity.mbook.NorroBexApplicationLike;

/**
 * The shelf's books in the SDK's own database ("mbook.db", table books). Type 6 is on the shelf,
 * 8 opened but not added, 9 a copyright book.
 */
public class BookRepository extends SQLiteOpenHelper {

    private static BookRepository instance;

    public static synchronized BookRepository getInstance() {
        if (instance == null) {
            instance = new BookRepository(NorroBexApplicationLike.getAppContext());
        }
        return instance;
    }

    private BookRepository(Context context) {
        super(context, "mbook.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE books (_id INTEGER PRIMARY KEY AUTOINCREMENT, bookid INTEGER, name TEXT, "
                + "cover TEXT, type INTEGER, chapter INTEGER DEFAULT 1, chapter_offset INTEGER DEFAULT 0, "
                + "segment INTEGER DEFAULT 0, percent REAL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static BookEntity read(Cursor c) {
        BookEntity e = new BookEntity();
        e.id = e.localId = e.recordId = c.getLong(0);
        e.bookId = c.getInt(1);
        e.name = c.getString(2);
        e.cover = c.getString(3);
        e.type = c.getInt(4);
        e.chapter = c.getInt(5);
        e.chapterOffset = c.getInt(6);
        e.segment = c.getInt(7);
        e.percent = c.getFloat(8);
        return e;
    }

    private BookEntity findOne(String where, String... args) {
        Cursor c = getReadableDatabase().query("books", null, where, args, null, null, "_id");
        try {
            return c.moveToFirst() ? read(c) : null;
        } finally {
            c.close();
        }
    }

    public BookEntity findBook(int bookId) {
        return findOne("bookid = ? AND type != 9", String.valueOf(bookId));
    }

    public BookEntity findCopyrightBook(int bookId) {
        return findOne("bookid = ? AND type = 9", String.valueOf(bookId));
    }

    public BookEntity findByPk(long pk) {
        return findOne("_id = ?", String.valueOf(pk));
    }

    /** The shelf (type 6), newest first. */
    public List<BookEntity> getAll() {
        List<BookEntity> list = new ArrayList<>();
        Cursor c = getReadableDatabase().query("books", null, "type = 6", null, null, null, "_id DESC");
        try {
            while (c.moveToNext()) {
                list.add(read(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** Adds the book and answers its row key. */
    public long insertBook(int bookId, String name, String cover, int type) {
        ContentValues v = new ContentValues();
        v.put("bookid", bookId);
        v.put("name", name);
        v.put("cover", cover);
        v.put("type", type);
        return getWritableDatabase().insert("books", null, v);
    }

    public long addBook(int bookId, String name, String cover, int type) {
        return insertBook(bookId, name, cover, type);
    }

    /** Puts the book on the shelf. */
    public long addBook(int bookId, String name, String cover) {
        return insertBook(bookId, name, cover, 6);
    }

    /** Where the reader stopped: chapter, character offset in it, and how far into it. */
    public void updateProgress(long pk, int chapter, int offset, float percent) {
        ContentValues v = new ContentValues();
        v.put("chapter", chapter);
        v.put("chapter_offset", offset);
        v.put("percent", percent);
        getWritableDatabase().update("books", v, "_id = ?", new String[]{String.valueOf(pk)});
    }

    public void updateType(long pk, int type) {
        ContentValues v = new ContentValues();
        v.put("type", type);
        getWritableDatabase().update("books", v, "_id = ?", new String[]{String.valueOf(pk)});
    }
}
