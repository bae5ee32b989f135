/*
 * Declares MatchFilterEvent, a class with no fields or methods, so its instances carry only their
 * type.
 */
package com.dalvebex.tongzhuogame.ui.home.dialog;

public class MatchFilterEvent {
}
