/*
 * Holds no fields or methods, so an instance carries nothing beyond its type.
 */
package com.dalvebex.tongzhuogame.ws.events;

public class CheckDanmuServerEvent{


}
