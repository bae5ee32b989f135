package com.dalvebex.common.utils.net;

/**
 * Posted on the EventBus when a request failed while the device had no network.
 */
public class NoNetworkEvent {
}
