// Stand-in for Fabric's Kit (io.fabric.sdk.android), written from the app's callers; the Fabric service is shut down
// and no registry here serves it.
package io.fabric.sdk.android;

public abstract class Kit {
}
