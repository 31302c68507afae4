/*
 * Supplies the app's dependencies from a single object. Repositories, the view-model factory, the
 * REST client and the analytics logger are built once in the constructor and the same instances
 * are returned on every call. Social logins and the FCM registrator are built fresh on each
 * request from the caller's arguments, and the Google Play services APIs are handed out as their
 * library-wide static instances.
 */
package com.soldalor.app.di;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.location.places.GeoDataApi;
import com.google.android.gms.location.places.Places;
import com.soldalor.app.di.base.ComponentProvider;
import com.soldalor.app.di.base.DaoRepository;
import com.soldalor.app.di.base.FcmSessionRegistrator;
import com.soldalor.app.di.base.FirebaseLogger;
import com.soldalor.app.di.base.RealmRepository;
import com.soldalor.app.di.base.SoldalorClient;
import com.soldalor.app.di.base.ViewModelFactory;
import com.soldalor.app.social.base.SocialCallback;
import com.soldalor.app.social.base.SocialLogin;
import com.soldalor.app.social.facebook.FacebookLogin;
import com.soldalor.app.social.google.GooglePlusLogin;

public class ComponentProviderImpl implements ComponentProvider {

    private final ViewModelFactory viewModelFactory;
    private final SoldalorClient soldalorClient;
    private final Context context;
    private final RealmRepository realmRepository;
    private final DaoRepository daoRepository;

    private final FirebaseLogger firebaseLogger;

    /**
     * The stored context is used only to build the analytics logger here.
     */
    public ComponentProviderImpl(Context context) {
        this.context = context;
        this.viewModelFactory = new ViewModelFactoryImpl();
        this.realmRepository = new RealmRepositoryImpl();
        this.daoRepository = new DaoRepositoryImpl();
        this.soldalorClient = new SoldalorClientApi();

        this.firebaseLogger = new FirebaseLoggerImpl(context);

    }

    @Override
    public DaoRepository provideDaoRepository() {
        return daoRepository;
    }

    @Override
    public RealmRepository provideRealmRepository() {
        return realmRepository;
    }

    @Override
    public SoldalorClient provideSoldalorClient() {
        return soldalorClient;
    }

    @Override
    public ViewModelFactory provideViewModelFactory() {
        return viewModelFactory;
    }

    /**
     * Each call returns a new login bound to the given activity and callback, so nothing is shared
     * between screens.
     */
    @Override
    public SocialLogin provideGoogleLogin(Activity activity, SocialCallback socialCallback) {
        return new GooglePlusLogin(activity, socialCallback);
    }

    @Override
    public SocialLogin provideFacebookLogin(Activity activity, SocialCallback socialCallback) {
        return new FacebookLogin(activity, socialCallback);
    }

    @Override
    public GeoDataApi provideGeoApi() {
        // Returns the library's static GeoDataApi entry point rather than an object built here.
        return Places.GeoDataApi;
    }

    @Override
    public GoogleSignInApi provideSignInApi() {
        return Auth.GoogleSignInApi;
    }

    /**
     * Uses the context passed in, not the one stored by the constructor, and creates a new
     * registrator each time.
     */
    @Override
    public FcmSessionRegistrator provideFcmSessionRegistrator(Context context) {
        return new FcmSessionRegistratorImpl(context);
    }

    @Override
    public FirebaseLogger provideFirebaseLogger() {
        return this.firebaseLogger;
    }
}
