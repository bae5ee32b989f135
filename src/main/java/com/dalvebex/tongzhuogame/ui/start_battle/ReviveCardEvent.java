/*
 * Carries no data; a receiver can tell it apart only by its type.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

public class ReviveCardEvent {
}
