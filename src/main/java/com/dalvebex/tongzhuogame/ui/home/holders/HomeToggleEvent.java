package com.dalvebex.tongzhuogame.ui.home.holders;

/**
 * Posted when the home centre toggles its page.
 */
public class HomeToggleEvent {
}
