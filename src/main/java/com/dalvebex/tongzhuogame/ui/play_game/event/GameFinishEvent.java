/*
 * Event with no fields; an instance carries nothing beyond its class.
 */
package com.dalvebex.tongzhuogame.ui.play_game.event;

public class GameFinishEvent {
}
