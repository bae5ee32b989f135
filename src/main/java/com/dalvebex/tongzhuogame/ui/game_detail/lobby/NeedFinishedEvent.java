/*
 * Empty marker event; its type alone is the message, carrying no data.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.lobby;

public class NeedFinishedEvent {

}
