/*
 * Holds no data or behaviour, so only its type distinguishes an instance.
 */
package com.dalvebex.tongzhuogame.ui.dynamic;

public class RefreshGoldEvent {
}
