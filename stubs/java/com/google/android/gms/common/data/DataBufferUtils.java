// Stand-in for Google Play services' DataBufferUtils (play-services-base), written from the app's callers; no registry
// here serves Play services.
package com.google.android.gms.common.data;

import java.util.ArrayList;

public final class DataBufferUtils {

    private DataBufferUtils() {
    }

    public static <T> ArrayList<T> freezeAndClose(DataBuffer<T> buffer) {
        ArrayList<T> frozen = new ArrayList<>(buffer.items);
        buffer.release();
        return frozen;
    }
}
