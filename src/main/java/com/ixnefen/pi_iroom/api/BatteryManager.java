package com.ixnefen.pi_iroom.api;

/**
 * The platform's device state handed to the engine core.
 */
public interface BatteryManager {
}
