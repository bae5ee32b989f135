package com.dalvebex.tongzhuogame.utils.widget.live;

/**
 * Posted on the event bus between the room screens and their gift dialogs; the type tells what
 * happened (for example 4 after a backpack gift was sent).
 */
public class LiveMessageEvent {

    private final int type;

    public LiveMessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
