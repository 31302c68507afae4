/*
 * Signs in with a Google account through a GoogleApiClient that is built and connected as soon as
 * the object is created. signIn opens the Play services sign-in screen with request code
 * RC_SIGN_IN, and the host must forward its activity results to onActivityResult. A successful
 * result hands the account's name to GetAccessTokenTask, whose callback builds the LoginForm
 * around the token it returns. A failed sign-in and a null token both reach the callback as
 * onError with the Google type. onStop disconnects the same client that signIn and signOut use.
 */
package com.soldalor.app.social.google;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.data.models.LoginForm;
import com.soldalor.app.data.models.LoginType;
import com.soldalor.app.social.base.SocialCallback;
import com.soldalor.app.social.base.SocialLogin;

/**
 * Signs in with a Google account through Play services. The access token is fetched for the signed-in account before
 * the form is reported.
 */
public class GooglePlusLogin implements SocialLogin {

    /**
     * Matched in onActivityResult, so that results of the host's other requests are ignored.
     */
    private static final int RC_SIGN_IN = 9001;

    private final Activity activity;
    private final SocialCallback callback;
    private final GoogleSignInApi signInApi;
    private final GoogleApiClient client;

    public GooglePlusLogin(Activity activity, SocialCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.signInApi = SoldalorApp.getComponentProvider().provideSignInApi();
        this.client = new GoogleApiClient.Builder(activity).addApi(Auth.GOOGLE_SIGN_IN_API).build();
        client.connect();
    }

    @Override
    public void signIn() {
        activity.startActivityForResult(signInApi.getSignInIntent(client), RC_SIGN_IN);
    }

    @Override
    public void signOut() {
        signInApi.signOut(client);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host forwards every result it gets, so anything not answering RC_SIGN_IN is left for
        // other handlers.
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        GoogleSignInResult result = signInApi.getSignInResultFromIntent(data);
        if (!result.isSuccess()) {
            callback.onError(LoginType.Google, new Exception("Google sign-in failed"));
            return;
        }
        GoogleSignInAccount account = result.getSignInAccount();
        // The task fetches the token for the device account named by account.getAccount().name and
        // passes null to this callback when it gets none. The account variable is captured by the
        // lambda, so it is read only once the token has arrived.
        new GetAccessTokenTask(activity, token -> {
            if (token == null) {
                callback.onError(LoginType.Google, new Exception("No Google access token"));
                return;
            }
            callback.onSuccess(new LoginForm()
                    .setType(LoginType.Google)
                    .setUid(account.getId())
                    .setSocialToken(token)
                    // Play services gives a null email when the account has none.
                    .setEmail(account.getEmail() == null ? "" : account.getEmail())
                    .setName(account.getDisplayName())
                    // Null, not "", without a photo: SocialSubmitActivityVM hands the avatar to Picasso, which refuses "".
                    .setAvatar(account.getPhotoUrl() == null ? null : account.getPhotoUrl().toString()));
        }).execute(account.getAccount().name);
    }

    @Override
    public void onStop() {
        // Releases the connection opened in the constructor; nothing in this class connects it
        // again.
        client.disconnect();
    }
}
