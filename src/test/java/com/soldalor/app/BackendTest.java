package com.soldalor.app;

import com.soldalor.app.data.models.LoginType;
import com.soldalor.app.network.rest.SoldalorConfig;
import com.soldalor.app.network.rest.requests.UserRequest;
import com.soldalor.app.network.rest.requests.VerifyCodeRequest;
import com.soldalor.app.network.rest.responses.LoginResponse;
import com.soldalor.app.network.rest.responses.UserResponse;
import com.soldalor.app.network.rest.services.UserService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.assertTrue;

/**
 * The app as Robolectric creates it from the manifest, pointed at a fresh backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        // Mixpanel's crash handler would end the whole test run on an uncaught exception in any thread: print it instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        backend = Backend.start();
        SoldalorConfig.API_URL = backend.apiUrl();
    }

    @After
    public void stopBackend() {
        // Tracking's flush timer outlives the test: with an empty queue it doesn't reach the next test's client.
        SoldalorApp.get().getSharedPreferences("tracking", 0).edit().clear().commit();
        // The socket closes before the backend stops: a socket cut by the shutdown would schedule a reconnect, and
        // that timer would open a socket into the next test's session.
        SoldalorApp.getMessaging().setShouldDisconnect(true);
        SoldalorApp.getMessaging().disconnect();
        await("the socket closed", () -> backend.openSockets() == 0);
        backend.shutdown();
    }

    /** Runs the main looper until the condition holds; network answers arrive from other threads. */
    protected void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Like await, letting time pass: Picasso hands its pictures over on the device clock, 200 ms after loading them. */
    protected void awaitWithTime(String what, BooleanSupplier condition) {
        await(what, () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Signs in by email through the app's own client, as VerifyActivity does, and keeps the account. */
    protected UserResponse signIn(String email) throws Exception {
        UserService users = SoldalorApp.getApiService(UserService.class);
        LoginResponse login = users.login(UserRequest.newLogin(email, "")).execute().body();
        UserResponse user = users.verify(VerifyCodeRequest.byCode(login.getVerificationToken(), backend.lastCode(email))).execute().body();
        SoldalorApp.getAccount().saveFromResponse(user, LoginType.Email);
        return user;
    }
}
