/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalvebex.tongzhuogame.ui.dynamic.event;

public class EventStub {
}
