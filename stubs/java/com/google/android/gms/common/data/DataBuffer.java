// Stand-in for Google Play services' DataBuffer (play-services-base), written from the app's callers; no registry here
// serves Play services.
package com.google.android.gms.common.data;

import java.util.List;

public abstract class DataBuffer<T> {

    final List<T> items;

    protected DataBuffer(List<T> items) {
        this.items = items;
    }

    public void release() {
        items.clear();
    }
}
