package com.dalvebex.tongzhuogame.utils.location;

import android.location.Location;

/**
 * Posted by {@link LocationProvider} with each new position of the device.
 */
public class LocationChangedEvent {

    private final Location location;

    public LocationChangedEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
