package com.dalvebex.tongzhuogame.ui.home.holders;

/**
 * Posted to ask home to switch location on (after the permission).
 */
public class OpenMyLocationEvent {
}
