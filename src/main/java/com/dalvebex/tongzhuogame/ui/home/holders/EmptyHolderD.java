package com.dalvebex.tongzhuogame.ui.home.holders;

/**
 * Posted when the system message count changes; subscribers refresh their badges.
 */
public class EmptyHolderD {
}
