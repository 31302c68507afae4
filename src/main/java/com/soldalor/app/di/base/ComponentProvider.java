/*
 * Lists the app-wide services a provider hands out: repositories, social login handlers, the view
 * model factory, a logger, the API client, the FCM registrator and two Google Play services APIs.
 * Only social logins and the FCM registrator take caller state: an Activity with callback, or a
 * Context.
 */
package com.soldalor.app.di.base;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.location.places.GeoDataApi;
import com.soldalor.app.social.base.SocialCallback;
import com.soldalor.app.social.base.SocialLogin;

public interface ComponentProvider {
    RealmRepository provideRealmRepository();
    DaoRepository provideDaoRepository();
    SocialLogin provideGoogleLogin(Activity activity, SocialCallback callback);
    SocialLogin provideFacebookLogin(Activity activity, SocialCallback callback);
    ViewModelFactory provideViewModelFactory();
    FirebaseLogger provideFirebaseLogger();
    SoldalorClient provideSoldalorClient();
    FcmSessionRegistrator provideFcmSessionRegistrator(Context context);
    GoogleSignInApi provideSignInApi();
    GeoDataApi provideGeoApi();
}
