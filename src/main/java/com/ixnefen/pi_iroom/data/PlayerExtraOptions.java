/*
 * Empty options holder, carried by PIiRoomConfig as its nullable playerExtraOptions.
 */
package com.ixnefen.pi_iroom.data;

public class PlayerExtraOptions {
}
