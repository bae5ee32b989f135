package com.dalvebex.tongzhuogame.utils.location;

import java.util.Locale;

/**
 * Great-circle distance between two points given as longitude, latitude (in that order), and its
 * display text.
 */
public final class LocationUtils {

    private static final double EARTH_RADIUS_M = 6371000;
    /**
     * Beyond this many kilometres a distance is shown in the "far" style.
     */
    private static final double FAR_AWAY_KM = 100;

    private LocationUtils() {
    }

    /**
     * Distance in metres (haversine formula).
     */
    public static double distance(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /**
     * A distance in kilometres as text: metres below 1 km (for example "350m"), otherwise
     * kilometres with one decimal ("12.5km").
     */
    public static String formatDistance(double km) {
        if (km < 1) {
            return String.format(Locale.US, "%dm", Math.round(km * 1000));
        }
        return String.format(Locale.US, "%.1fkm", km);
    }

    public static String formatDistance(double lon1, double lat1, double lon2, double lat2) {
        return formatDistance(distance(lon1, lat1, lon2, lat2) / 1000);
    }

    public static boolean isFarAway(double lon1, double lat1, double lon2, double lat2) {
        return distance(lon1, lat1, lon2, lat2) / 1000 > FAR_AWAY_KM;
    }
}
