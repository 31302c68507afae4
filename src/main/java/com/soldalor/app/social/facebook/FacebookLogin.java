/*
 * Bridges the Facebook SDK login to the SocialCallback. The constructor registers this object on
 * the shared LoginManager through its own CallbackManager, and signIn starts a login that asks for
 * the public profile and email permissions. The host screen must pass its activity results to
 * onActivityResult, so that the CallbackManager can call onSuccess, onCancel or onError. On
 * success the token is kept and a "me" request runs asynchronously; onCompleted then builds the
 * LoginForm from that token and the returned fields. Cancel and every error reach the callback as
 * onError with the Facebook login type.
 */
package com.soldalor.app.social.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.soldalor.app.data.models.LoginForm;
import com.soldalor.app.data.models.LoginType;
import com.soldalor.app.social.base.SocialCallback;
import com.soldalor.app.social.base.SocialLogin;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Signs in with Facebook through the SDK's LoginManager, which the screen's LoginButton also uses. On success the
 * Graph "me" request supplies the profile for the form.
 */
public class FacebookLogin implements SocialLogin, FacebookCallback<LoginResult>, GraphRequest.GraphJSONObjectCallback {

    private final Activity activity;
    private final SocialCallback callback;
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private AccessToken accessToken;

    public FacebookLogin(Activity activity, SocialCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // Results only come back through this callbackManager, so they arrive only if the screen
        // forwards them via onActivityResult below.
        LoginManager.getInstance().registerCallback(callbackManager, this);
    }

    @Override
    public void signIn() {
        // WEB_ONLY makes the SDK log in through a web dialog rather than the installed Facebook
        // app. It is set on the shared LoginManager, so it also holds for later logins made
        // through it.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY);
        LoginManager.getInstance().logInWithReadPermissions(activity,
                Arrays.asList(FacebookConstants.public_profile, FacebookConstants.email));
    }

    @Override
    public void signOut() {
        LoginManager.getInstance().logOut();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // Kept in a field because onCompleted receives only the JSON and the response, yet needs
        // the token string for the form.
        accessToken = loginResult.getAccessToken();
        GraphRequest request = GraphRequest.newMeRequest(accessToken, this);
        Bundle parameters = new Bundle();
        // The Graph API takes the wanted fields as a single comma-joined parameter, so the four
        // field names are joined with "," into one string.
        parameters.putString(FacebookConstants.fields, TextUtils.join(",", new String[]{
                FacebookConstants.id, FacebookConstants.name, FacebookConstants.email, FacebookConstants.picture}));
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * The Graph "me" answer for the token of the last login.
     */
    @Override
    public void onCompleted(JSONObject me, GraphResponse response) {
        // A null object means the request failed, so the exception is taken from the response's
        // error instead.
        if (me == null) {
            callback.onError(LoginType.Facebook, response.getError().getException());
            return;
        }
        // The photo address sits nested under picture, then data, then url; without a picture
        // object the avatar becomes "".
        JSONObject picture = me.optJSONObject(FacebookConstants.picture);
        callback.onSuccess(new LoginForm()
                .setType(LoginType.Facebook)
                .setUid(me.optString(FacebookConstants.id))
                .setSocialToken(accessToken.getToken())
                .setEmail(me.optString(FacebookConstants.email))
                .setName(me.optString(FacebookConstants.name))
                .setAvatar(picture == null ? "" : picture.optJSONObject("data").optString("url")));
    }

    @Override
    public void onCancel() {
        // A cancel is reported as an error, so the caller handles a single failure path.
        callback.onError(LoginType.Facebook, new FacebookException("Facebook login cancelled"));
    }

    @Override
    public void onError(FacebookException error) {
        callback.onError(LoginType.Facebook, error);
    }
}
