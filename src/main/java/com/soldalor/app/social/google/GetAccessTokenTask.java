/*
 * Fetches a Google OAuth2 token for the profile scope off the main thread, then passes it to a
 * listener from onPostExecute. doInBackground reads only the first argument as the account name.
 * Any exception, including a missing argument, is caught and turned into null, so the listener
 * always gets either a token or null.
 */
package com.soldalor.app.social.google;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.android.gms.auth.GoogleAuthUtil;

public class GetAccessTokenTask  extends AsyncTask<String, Void, String> {

    private static final String SCOPE = "oauth2:https://www.googleapis.com/auth/userinfo.profile";
    private Activity mActivity;
    private final OnAccessTokenListener mListener;

    public interface OnAccessTokenListener {
        void onToken(String token);
    }

    public GetAccessTokenTask (Activity activity, OnAccessTokenListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    protected String doInBackground(String... accounts) {
        try {
            return (fetchToken(accounts[0]));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String token) {
        mListener.onToken(token);
    }

    private String fetchToken(String account) throws Exception {
        return(GoogleAuthUtil.getToken(mActivity, account, SCOPE));
    }
}
