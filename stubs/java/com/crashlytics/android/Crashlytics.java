// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics), written from the app's callers; the Fabric
// service is shut down and no registry here serves it. It reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
