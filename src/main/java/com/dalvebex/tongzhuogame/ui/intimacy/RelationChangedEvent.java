package com.dalvebex.tongzhuogame.ui.intimacy;

/**
 * Posted when a relationship of the user changes; open profiles reload what depends on it.
 */
public class RelationChangedEvent {
}
