/*
 * An empty class with no fields or methods, so an instance carries nothing beyond its type.
 */
package com.dalvebex.tongzhuogame.ui.call_incoming.empty;

public class CallDismissEvent {
}
