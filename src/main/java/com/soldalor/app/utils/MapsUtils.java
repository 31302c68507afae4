/*
 * Spherical geometry helper that finds the point reached by travelling a distance in meters on a
 * compass heading from a start point, on a sphere with Earth's mean radius.
 */
package com.soldalor.app.utils;

import com.google.android.gms.maps.model.LatLng;

public class MapsUtils
{
    /**
     * Mean Earth radius in meters, which sets the unit of distance.
     */
    static final double EARTH_RADIUS = 6371009;

    private MapsUtils() {}

    public static LatLng computeOffset(LatLng from, double distance, double heading) {
        // Turns meters into the central angle in radians; for example, 6371009 m becomes 1 rad,
        // about 57.3 degrees.
        distance /= EARTH_RADIUS;
        heading = Math.toRadians(heading);
        double fromLat = Math.toRadians(from.latitude);
        double fromLng = Math.toRadians(from.longitude);
        double cosDistance = Math.cos(distance);
        double sinDistance = Math.sin(distance);
        double sinFromLat = Math.sin(fromLat);
        double cosFromLat = Math.cos(fromLat);
        // Heading is in degrees clockwise from north. A heading of 0 makes dLng 0, so only the
        // latitude grows, by the angular distance. The longitude that comes out is not wrapped
        // into -180..180.
        double sinLat = cosDistance * sinFromLat + sinDistance * cosFromLat * Math.cos(heading);
        double dLng = Math.atan2(
                sinDistance * cosFromLat * Math.sin(heading),
                cosDistance - sinFromLat * sinLat);
        return new LatLng(Math.toDegrees(Math.asin(sinLat)), Math.toDegrees(fromLng + dLng));
    }
}
