/*
 * Holds one name string, set once in the constructor and exposed read-only.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.items;

public class ImageRecallEvent {

    private String name;

    public ImageRecallEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
