// Stand-in for Fabric (io.fabric.sdk.android), written from the app's callers; the Fabric service is shut down and no
// registry here serves it. Starting kits does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
    }
}
