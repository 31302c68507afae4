/*
 * Boots app-wide services once at process start and hands them out through static getters.
 * onCreate stores the singleton and builds the component provider. It then starts the third-party
 * SDKs, configures Realm, creates the session, account, event-state and messaging objects and a
 * Picasso instance, watches screen state, and sets up Mixpanel. Every static getter reads state
 * that onCreate assigns, so they only work after it has run. Messaging is disconnected when the
 * screen turns off or the whole UI is hidden.
 */
package com.soldalor.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.Picasso;
import com.soldalor.app.data.migrations.Migrations;
import com.soldalor.app.data.models.Account;
import com.soldalor.app.data.models.Session;
import com.soldalor.app.di.ComponentProviderImpl;
import com.soldalor.app.di.base.ComponentProvider;
import com.soldalor.app.di.base.DaoRepository;
import com.soldalor.app.di.base.FirebaseLogger;
import com.soldalor.app.di.base.RealmRepository;
import com.soldalor.app.di.base.ViewModelFactory;
import com.soldalor.app.messaging.EventState;
import com.soldalor.app.messaging.Messaging;
import com.soldalor.app.network.VideoRequestHandler;
import com.soldalor.app.tracking.Tracking;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import net.danlew.android.joda.JodaTimeAndroid;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class SoldalorApp extends MultiDexApplication {

    private static final String TAG = "SoldalorApp";
    /**
     * Assigned in onCreate, so get() returns null before then and the instance-backed getters
     * throw NullPointerException.
     */
    private static SoldalorApp instance;

    private Session session;
    private Account account;
    private EventState eventState;
    private Messaging messaging;

    private Picasso picasso;

    private MixpanelAPI mixPanel;

    /**
     * Static so dependency getters need no context; each provide call dereferences it and fails
     * before onCreate assigns it.
     */
    private static ComponentProvider componentProvider;

    public static ComponentProvider getComponentProvider() {
        return componentProvider;
    }

    public static ViewModelFactory getViewModelFactory() {
        return componentProvider.provideViewModelFactory();
    }

    public static RealmRepository getRealmRepository() {
        return componentProvider.provideRealmRepository();
    }

    public static DaoRepository getDaoRepository() {
        return componentProvider.provideDaoRepository();
    }

    /**
     * The requested interface is resolved by the client, and the result is typed by the class
     * argument passed in.
     */
    public static <T> T getApiService(Class<T> service) {
        return componentProvider.provideSoldalorClient().getService(service);
    }

    public static FirebaseLogger getFirebaseLogger() {
        return componentProvider.provideFirebaseLogger();
    }


    /**
     * Subclasses can override this to supply another provider; onCreate calls it once with the
     * application as context.
     */
    protected ComponentProvider initComponentProvider(Context context) {
        return new ComponentProviderImpl(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Update the security provider if needed.
        try {
            // Either failure is only logged at debug level and startup continues with the existing
            // security provider.
            ProviderInstaller.installIfNeeded(getBaseContext());
        } catch (GooglePlayServicesRepairableException e) {
            Log.d(TAG, "Google Play Services should be installed. " + e.getMessage());
        } catch (GooglePlayServicesNotAvailableException e) {
            Log.d(TAG, "Google Play Services is not available. " + e.getMessage());
        }

        // Set before the initializers below so any static getter reached during them finds this
        // instance rather than null.
        instance = this;

        componentProvider = initComponentProvider(this);

        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);

        Branch.getAutoInstance(this);
        Tracking.setup();

        Fabric.with(this, new Crashlytics());

        // Realm must be initialized before a RealmConfiguration is built.
        Realm.init(this);

        // Opening a database written with an older schema version runs Migrations to bring it to
        // version 3.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .schemaVersion(3)
                .migration(new Migrations())
                .build();

        // Later calls to Realm.getDefaultInstance() use this configuration.
        Realm.setDefaultConfiguration(realmConfiguration);
        Log.d("SOLDALOR_APP", realmConfiguration.getPath());

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setFontAttrId(R.attr.fontPath)
                .build());
        JodaTimeAndroid.init(this);

        // Built once with the application context; the static getters return these same objects
        // for the life of the process.
        session = new Session(this);
        account = new Account(this);
        eventState = new EventState(this);
        messaging = new Messaging();

        // A separate Picasso instance with an extra request handler, reached through getPicasso()
        // rather than the library's global singleton.
        picasso = new Picasso.Builder(this)
                .addRequestHandler(new VideoRequestHandler())
                .build();

        registerScreenStateHandler();

        setupMixPanel();
    }

    public static SoldalorApp get() {
        return instance;
    }

    public static Session getSession() {
        return get().session;
    }

    public static Account getAccount() {
        return get().account;
    }

    public static EventState getEventState() {
        return get().eventState;
    }

    public static Messaging getMessaging() {
        return get().messaging;
    }

    public static Picasso getPicasso() {
        return get().picasso;
    }

    @Override
    public void onTrimMemory(int level) {
        // Only the level reported when all UI is hidden disconnects messaging; every level is
        // still passed to super.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            messaging.disconnect();
        }

        super.onTrimMemory(level);
    }

    private void registerScreenStateHandler() {
        final IntentFilter theFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        theFilter.addAction(Intent.ACTION_SCREEN_OFF);

        // Both screen actions are delivered, but only screen-off triggers a disconnect; screen-on
        // is ignored.
        BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                    messaging.disconnect();
                }
            }

        };

        // Registered on the application, so it receives broadcasts for as long as the process
        // runs.
        registerReceiver(screenOffReceiver, theFilter);
    }

    private void setupMixPanel() {
        final String MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";

        // MixpanelAPI.getInstance returns the shared instance for this token and context.
        mixPanel = MixpanelAPI.getInstance(this, MIXPANEL_TOKEN);
    }

    public static MixpanelAPI getMixPanel() {
        return get().mixPanel;
    }

}
