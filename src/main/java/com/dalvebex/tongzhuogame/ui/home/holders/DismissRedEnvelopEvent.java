package com.dalvebex.tongzhuogame.ui.home.holders;

/**
 * Posted to hide the home red envelope tip.
 */
public class DismissRedEnvelopEvent {
}
