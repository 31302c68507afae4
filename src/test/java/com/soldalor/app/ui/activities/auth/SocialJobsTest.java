/*
 * Robolectric tests that drive the login screens through Google sign-in, Google sign-up, Facebook
 * sign-in and logout against the test backend and await helper from BackendTest. Each flow presses
 * a button, answers the account chooser or Facebook callbacks directly, then follows the chain of
 * started activities to HomeActivity and checks the backend's records and the app's account,
 * session and socket. The logout test first fills the Realm store, a notification and the
 * analytics id, then checks that logout clears each of them. The helpers find views by text and
 * wait for the next activity a screen starts.
 */
package com.soldalor.app.ui.activities.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginResult;
import com.soldalor.app.BackendTest;
import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.data.models.Conversation;
import com.soldalor.app.data.models.ConversationUser;
import com.soldalor.app.data.models.LoginForm;
import com.soldalor.app.data.models.Message;
import com.soldalor.app.network.rest.requests.ConversationRequest;
import com.soldalor.app.network.rest.services.ConversationsService;
import com.soldalor.app.ui.activities.HomeActivity;
import com.soldalor.app.ui.activities.MainActivity;
import com.soldalor.app.ui.activities.settings.SettingsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SocialJobsTest extends BackendTest {

    /**
     * The test application, used to read string resources and system services for the assertions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void googleSignInOfKnownUserGoesHome() {
        // The device gets one account under two names. The first pick, "anna", is asserted to end
        // in the social_failed dialog and a toast, while the email-named pick reaches the submit
        // screen.
        addGoogleAccounts("anna", "anna@example.com");
        signInWithGoogle("anna");
        TextView dialog = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.social_failed), dialog.getText().toString());
        assertEquals(app.getString(R.string.social_login_failed), ShadowToast.getTextOfLatestToast());

        // The login screen hands a LoginForm to the submit screen under the "model" extra; its
        // email, name and non-empty token are checked before the submit screen is run.
        Intent submit = shadowOf(signInWithGoogle("anna@example.com")).getNextStartedActivity();
        LoginForm form = submit.getParcelableExtra("model");
        assertEquals("anna@example.com", form.getEmail());
        assertEquals("anna", form.getName());
        assertFalse(form.getSocialToken().isEmpty());
        follow(Robolectric.buildActivity(SocialSubmitActivity.class, submit).setup().get(), HomeActivity.class);
        // The existing user "u-anna" must now carry the form's uid under its "google" link, so
        // sign-in linked the account instead of creating a user.
        assertEquals(form.getUid(), backend.user("u-anna").social.get("google"));
        assertEquals("u-anna", SoldalorApp.getAccount().getId());
        // Session, socket connection and push-token upload finish after HomeActivity opens, so
        // they are polled together rather than asserted at once.
        await("session, socket and push token", () -> SoldalorApp.getSession().hasValidSession()
                && SoldalorApp.getMessaging().isConnected() && backend.pushToken("u-anna") != null);
    }

    @Test
    public void googleSignUpFillsTheFormThenGoesHome() {
        addGoogleAccounts("kim@example.com");
        SocialSubmitActivity submit = Robolectric.buildActivity(SocialSubmitActivity.class,
                shadowOf(signInWithGoogle("kim@example.com")).getNextStartedActivity()).setup().get();
        // The sign-up form appears only after the submit screen's own work completes, so the name
        // is typed only once the container is visible.
        await("the form", () -> submit.getBinding().container.getVisibility() == View.VISIBLE);
        submit.getBinding().name.setText("Kim Lee");
        submit.getBinding().submit.performClick();
        follow(submit, HomeActivity.class);
        assertEquals("Kim Lee", backend.user("kim@example.com").name);
        // The backend user is keyed by email here, and a social sign-up is expected to mark it
        // verified.
        assertTrue(backend.user("kim@example.com").verified);
        await("session and socket", () -> SoldalorApp.getMessaging().isConnected());
    }

    @Test
    public void facebookSignInGoesHome() throws Exception {
        SocialActivity login = Robolectric.buildActivity(SocialActivity.class).setup().get();
        login.findViewById(R.id.loginFacebookButton).performClick();
        Intent request = shadowOf(login).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), request.getComponent().getClassName());
        // The login intent's action carries the login behaviour, so WEB_ONLY means the web flow is
        // requested rather than a native app.
        assertEquals(LoginBehavior.WEB_ONLY.name(), request.getAction());
        // The SDK's request object sits in the intent's bundle; getPermissions is called
        // reflectively to check that exactly public_profile and email are asked for.
        Object loginRequest = request.getBundleExtra("com.facebook.LoginFragment:Request").get("request");
        Set<String> permissions = new HashSet<>(Arrays.asList("public_profile", "email"));
        assertEquals(permissions, ReflectionHelpers.callInstanceMethod(loginRequest, "getPermissions"));

        Executor executor = FacebookSdk.getExecutor();
        FacebookSdk.setExecutor(r -> { });  // the "me" request can't reach Facebook; its answer is given below
        try {
            // The token's user id "fb-1" matches the id in the profile JSON below, which the
            // backend stores as the "fb" link.
            AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-1", permissions, null, null, null, null, null);
            ((FacebookCallback<LoginResult>) login.facebookLogin).onSuccess(new LoginResult(token, permissions, Collections.emptySet()));
            ((GraphRequest.GraphJSONObjectCallback) login.facebookLogin).onCompleted(new JSONObject(
                    "{id: 'fb-1', name: 'Clara V', email: 'clara@example.com', picture: {data: {url: 'http://127.0.0.1:1/c.jpg'}}}"), null);
        } finally {
            // Restored in finally so later tests get the real executor even when a callback
            // throws.
            FacebookSdk.setExecutor(executor);
        }
        Intent submit = shadowOf(login).getNextStartedActivity();
        assertEquals("fb-token", ((LoginForm) submit.getParcelableExtra("model")).getSocialToken());
        follow(Robolectric.buildActivity(SocialSubmitActivity.class, submit).setup().get(), HomeActivity.class);
        assertEquals("fb-1", backend.user("u-clara").social.get("fb"));
        assertEquals("u-clara", SoldalorApp.getAccount().getId());
    }

    @Test
    public void logoutClearsEverythingAndShowsLogin() throws Exception {
        signIn("anna@example.com");
        // The conversation is created on the backend before launch, so startup sync has something
        // to bring into Realm.
        SoldalorApp.getApiService(ConversationsService.class).create(new ConversationRequest("link-kiez")).execute();
        launch();
        Realm realm = Realm.getDefaultInstance();
        // Logout is only tested once the store holds one conversation, its users, the welcome
        // message and a non-zero event timestamp, so every later emptiness check proves something
        // was cleared.
        await("conversation and welcome message", () -> realm.where(Conversation.class).findAll().size() == 1
                && !realm.where(ConversationUser.class).findAll().isEmpty() && realm.where(Message.class).findAll().size() == 1
                && SoldalorApp.getEventState().getTimestamp() > 0);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A posted notification and the analytics id captured below let the test check that logout
        // also cancels notifications and resets the distinct id.
        notifications.notify(1, new Notification.Builder(app, "messages").build());
        String anonymous = SoldalorApp.getMixPanel().getDistinctId();

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        withText(settings.getWindow().getDecorView(), app.getString(R.string.settings_logout)).performClick();
        Intent logout = shadowOf(settings).getNextStartedActivity();
        assertTrue(settings.isFinishing());
        // The login screen is built from the intent the settings screen started, so it sees
        // whatever extras logout passes.
        SocialActivity login = Robolectric.buildActivity(SocialActivity.class, logout).setup().get();
        assertTrue(withText(login.getWindow().getDecorView(), app.getString(R.string.social_google)).isShown());
        assertTrue(realm.where(Conversation.class).findAll().isEmpty());
        assertTrue(realm.where(ConversationUser.class).findAll().isEmpty());
        assertTrue(realm.where(Message.class).findAll().isEmpty());
        assertFalse(SoldalorApp.getAccount().isValid());
        assertFalse(SoldalorApp.getSession().hasValidSession());
        assertEquals(0L, (long) SoldalorApp.getEventState().getTimestamp());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertFalse(anonymous.equals(SoldalorApp.getMixPanel().getDistinctId()));
        await("socket closed", () -> !SoldalorApp.getMessaging().isConnected());
        // With everything cleared, the launcher entry must route to the login screen again.
        assertEquals(SocialActivity.class.getName(), launch().getComponent().getClassName());
    }

    private void addGoogleAccounts(String... names) {
        for (String name : names) shadowOf(AccountManager.get(app)).addAccount(new Account(name, "com.google"));
        // Paused AsyncTasks run inline on the calling thread, so the account work finishes within
        // the click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Presses the Google button on a fresh login screen and picks the named account in the chooser. */
    private SocialActivity signInWithGoogle(String accountName) {
        SocialActivity login = Robolectric.buildActivity(SocialActivity.class).setup().get();
        withText(login.getWindow().getDecorView(), app.getString(R.string.social_google)).performClick();
        Intent chooser = shadowOf(login).getNextStartedActivity();
        // Answers the chooser as if the user picked accountName, then idles the main looper so
        // posted result handling runs before the caller checks dialogs or started activities.
        shadowOf(login).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, accountName));
        ShadowLooper.idleMainLooper();
        return login;
    }

    private Intent launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // MainActivity only routes, so the activity it starts is returned for the caller to check.
        return shadowOf(Robolectric.buildActivity(MainActivity.class, main).setup().get()).getNextStartedActivity();
    }

    /** Waits until the screen opens the next one, and checks which. */
    private void follow(Activity from, Class<?> next) {
        // A one-element array lets the lambda keep the intent it polled; each poll consumes the
        // next started activity, so the first non-null result is the one checked.
        Intent[] started = new Intent[1];
        await(next.getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(next.getName(), started[0].getComponent().getClassName());
    }

    private static View withText(View view, String text) {
        // Depth-first search in child order returning the first TextView whose text equals text,
        // or null when none matches; contentEquals compares against the CharSequence without
        // converting span-styled text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
