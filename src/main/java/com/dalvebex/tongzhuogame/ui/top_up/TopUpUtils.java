/*
 * Declares an empty class with no fields or methods.
 */
package com.dalvebex.tongzhuogame.ui.top_up;

@SuppressWarnings("unchecked")
public class TopUpUtils {
}
