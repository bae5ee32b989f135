/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

public class BindPhoneExitEvent {
}
