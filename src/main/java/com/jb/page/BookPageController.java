package com.jb.page;

/** What the reading menu asks of the book in front, whatever its source. */
public abstract class BookPageController {

    /** Marks the page in view; true when the mark is kept. */
    public abstract boolean addBookmark();
}
