package com.dalvebex.tongzhuogame.utils;

/**
 * Posted to the event bus when screenshot observation is stopped.
 */
public class ScreenshotEvent {
}
