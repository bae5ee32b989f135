/*
 * Represents an "@name " mention within text, holding the mentioned user's id and a start
 * position. The tag's span runs from that position for the length of its text.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import com.dalvebex.tongzhuogame.ui.feed.mention.AtEvent;

public class MentionTag {

    private long id;
    private String name;
    private String text;
    private int position;


    public MentionTag(AtEvent atEvent, int position) {

        this.id = atEvent.uid();
        this.name = atEvent.username();
        this.text = "@" + name + " ";
        this.position = position;
    }

    public boolean containsPosition(int position) {
        // Strict bounds on both ends: with position 5 and text "@bob " (length 5), only positions
        // 6 to 9 count.
        return position > this.position && position < this.position + text.length();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getEndPosition() {
        // The index just past the tag, which is 10 in the example above.
        return position + text.length();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String toTagString() {
        // For id 7 and text "@bob ", this returns "<at7>@bob </at7>".
        return "<at" + id + ">" + this.text + "</at" + id + ">";
    }

    public int getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }
}
