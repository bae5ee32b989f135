/*
 * Empty marker event that GameLauncher posts on the EventBus before starting a game.
 */
package com.dalvebex.tongzhuogame.ui.play_game.launch;

public class GameLaunchedEvent {
}
