/*
 * Event holding a single string value, fixed at construction and read through value().
 */
package com.dalvebex.tongzhuogame.ui.play_game.event;

public class GameCancelEvent {
    private String value;

    public GameCancelEvent(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
