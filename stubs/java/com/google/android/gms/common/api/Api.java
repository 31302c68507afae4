// Stand-in for Google Play services' Api (play-services-base), written from the app's callers; no registry here
// serves Play services. It only names an API that a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api {
}
