/*
 * GiftRecord holds one gift entry: an int type, a count, optional text and a timestamp. The three
 * constructors differ only in which of count and text they fill. The timestamp is never set by a
 * constructor and stays 0 until setTimestamp is called.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.events;

public class GiftRecord {
    /**
     * These four constants are plain ints; no constructor checks its type argument against them,
     * so any int is stored as given.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;


    private int type;
    private long count;
    /**
     * Only the three-argument constructor sets this to true, even when the text it receives is
     * null, so test hasText() rather than checking getText() for null.
     */
    private boolean hasText;
    private String text;
    private long timestamp;

    public GiftRecord(int type) {
        this.type = type;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public long getCount() {
        return count;
    }

    public boolean hasText() {
        return hasText;
    }

    public String getText() {
        return text;
    }

    /**
     * Leaves text null and hasText false; the single-argument constructor also leaves count at 0.
     */
    public GiftRecord(int type, long count) {
        this.type = type;
        this.count = count;
    }

    public GiftRecord(int type, long count, String text) {
        this.type = type;
        this.count = count;
        this.text = text;
        hasText = true;
    }

}
