package com.dalvebex.tongzhuogame.utils.location;

/**
 * Posted by {@link LocationProvider} when no position can be had (no permission or no provider).
 */
public class LocationErrorEvent {
}
