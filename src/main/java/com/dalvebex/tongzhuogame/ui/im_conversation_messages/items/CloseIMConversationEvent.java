/*
 * Holds a name fixed at construction plus selected and checkable flags; both flags start false and
 * change only through their setters, which do no checking.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.items;

public class CloseIMConversationEvent {

    private boolean selected;
    private boolean checkable;
    private String name;

    public CloseIMConversationEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public boolean isCheckable() {
        return checkable;
    }
}
