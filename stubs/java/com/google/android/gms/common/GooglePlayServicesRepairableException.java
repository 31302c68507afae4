// Stand-in for Google Play services' GooglePlayServicesRepairableException, written from the app's callers; no
// registry here serves Play services.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
