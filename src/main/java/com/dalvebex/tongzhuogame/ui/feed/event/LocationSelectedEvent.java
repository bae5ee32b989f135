package com.dalvebex.tongzhuogame.ui.feed.event;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;

/**
 * Posted when a place is picked for a feed: the current location and the chosen place.
 */
public class LocationSelectedEvent {

    private final AMapLocation location;
    private final PoiItem poiItem;

    public LocationSelectedEvent(AMapLocation location, PoiItem poiItem) {
        this.location = location;
        this.poiItem = poiItem;
    }

    public AMapLocation getLocation() {
        return location;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }
}
