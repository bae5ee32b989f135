package com.norrobex.db;

/** A book on the device's shelf and where its reader stopped; id, localId and recordId are its row key. */
public class BookEntity {
    public long id;
    public long localId;
    public long recordId;
    public int bookId;
    public String name;
    public String cover;
    public int type;
    public int chapter;
    public int chapterOffset;
    public int segment;
    public float percent;
}
