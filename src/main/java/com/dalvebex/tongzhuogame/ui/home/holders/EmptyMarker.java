/*
 * An empty class with no fields or methods; any instance carries no data.
 */
package com.dalvebex.tongzhuogame.ui.home.holders;

public class EmptyMarker {
}
