/*
 * EmptyIaEvent declares no fields, constructors or methods, so every instance carries no data.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.events;

public class EmptyIaEvent {
}
