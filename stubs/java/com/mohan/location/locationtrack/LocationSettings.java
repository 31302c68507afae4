// Stand-in for Location-track-library's LocationSettings (com.mohan.location.locationtrack), written from the app's
// callers; no registry here serves it.
package com.mohan.location.locationtrack;

public final class LocationSettings {

    private final float distance;
    private final long interval;

    private LocationSettings(float distance, long interval) {
        this.distance = distance;
        this.interval = interval;
    }

    /**
     * Metres between updates.
     */
    public float getDistance() {
        return distance;
    }

    /**
     * Milliseconds between updates.
     */
    public long getInterval() {
        return interval;
    }

    public static final class Builder {

        private float distance;
        private long interval;

        public Builder withDistance(float distance) {
            this.distance = distance;
            return this;
        }

        public Builder withInterval(long interval) {
            this.interval = interval;
            return this;
        }

        /**
         * HIGH, the only priority, asks every location provider of the device.
         */
        public Builder withPriority(Priority priority) {
            return this;
        }

        public LocationSettings build() {
            return new LocationSettings(distance, interval);
        }
    }
}
