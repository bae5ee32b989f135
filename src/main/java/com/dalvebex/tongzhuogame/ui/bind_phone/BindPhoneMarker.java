/*
 * An empty class with no members; its type is all it provides.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

public class BindPhoneMarker {
}
