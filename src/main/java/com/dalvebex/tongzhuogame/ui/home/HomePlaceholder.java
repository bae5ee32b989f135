/*
 * Declares an empty class with no fields or methods.
 */
package com.dalvebex.tongzhuogame.ui.home;

public class HomePlaceholder {
}
