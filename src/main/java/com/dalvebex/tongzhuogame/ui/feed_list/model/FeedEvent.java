/*
 * Event that carries a text label plus an optional boolean or int payload, tagged with a type
 * code. The constructor chosen sets the type: text only gives TYPE_STRING, text and a boolean
 * gives TYPE_BOOLEAN, and text and an int gives TYPE_INT. setType can relabel it, for example to
 * TYPE_OTHER, which no constructor sets. Payloads that were never set read as false and 0.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.model;

public class FeedEvent {

    public static final int TYPE_BOOLEAN = 0;
    public static final int TYPE_INT = 1;
    public static final int TYPE_STRING = 2;
    public static final int TYPE_OTHER = 3;

    private String text;
    /**
     * Text-only events keep this default. The other two constructors overwrite it.
     */
    private int type = TYPE_STRING;
    private int number;
    private boolean flag;

    public FeedEvent(String text) {
        this.text = text;
    }

    /**
     * Changes only the tag. number and flag keep whatever values they had.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public boolean isTypeInt(){
        return type == TYPE_INT;
    }

    public boolean isTypeString(){
        return type == TYPE_STRING;
    }

    public boolean isTypeOther(){
        return type == TYPE_OTHER;
    }


    public boolean isTypeBoolean(){
        return type == TYPE_BOOLEAN;
    }

    /**
     * Returns the boolean payload. It is false unless the boolean constructor set it.
     */
    public boolean isChecked(){
        return flag;
    }

    /**
     * Returns the int payload. It is 0 unless the int constructor set it.
     */
    public int getNumber(){
        return number;
    }


    public FeedEvent(String text, boolean flag) {
        type = TYPE_BOOLEAN;
        this.text = text;
        this.flag = flag;
    }

    public FeedEvent(String text, int integer) {
        type = TYPE_INT;
        this.text = text;
        this.number = integer;
    }
}
