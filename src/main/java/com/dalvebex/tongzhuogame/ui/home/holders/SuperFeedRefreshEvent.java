package com.dalvebex.tongzhuogame.ui.home.holders;

/**
 * Posted to have the feed lists reload.
 */
public class SuperFeedRefreshEvent {
}
