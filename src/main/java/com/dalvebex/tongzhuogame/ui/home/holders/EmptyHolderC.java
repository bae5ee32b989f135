package com.dalvebex.tongzhuogame.ui.home.holders;

/**
 * Posted when a super feed is published; the super feed lists reload.
 */
public class EmptyHolderC {
}
