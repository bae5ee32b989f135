/*
 * Event that carries a type code and, depending on the constructor, a long id and a list position.
 * The int constructor sets only the type, the long constructor gives a TYPE_DEFAULT event with an
 * id, and the two-argument one gives TYPE_WITH_POSITION with both; each is... method tests the
 * type against one constant.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.event;

public class DiscussionGroupEvent {
    private int type;

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_WITH_POSITION = 1;

    public static final int TYPE_THIRD = 2;
    public static final int TYPE_FOURTH = 3;


    /**
     * id and position stay 0 here. An int argument binds to this overload rather than the long
     * one, so an id held in an int must be widened, for example with a cast, to reach the id
     * constructor.
     */
    public DiscussionGroupEvent(int type) {
        this.type = type;
    }

    /**
     * Set only by the two-argument constructor; otherwise it stays 0.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    private long id;

    public long getId() {
        return id;
    }

    public boolean isWithPosition() {
        return type == TYPE_WITH_POSITION;
    }
    public boolean isDefault() {
        return type == TYPE_DEFAULT;
    }

    public boolean isThird() {
        return type == TYPE_THIRD;
    }

    public boolean isFourth() {
        return type == TYPE_FOURTH;
    }

    /**
     * Same type as new DiscussionGroupEvent(TYPE_DEFAULT), but this one also stores the id.
     */
    public DiscussionGroupEvent(long id) {
        this.type = TYPE_DEFAULT;
        this.id = id;
    }

    public DiscussionGroupEvent(long id, int position) {
        this.type = TYPE_WITH_POSITION;
        this.id = id;
        this.position = position;
    }
}
