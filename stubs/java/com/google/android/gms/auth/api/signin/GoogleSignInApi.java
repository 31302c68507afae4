// Stand-in for Google Play services' GoogleSignInApi (play-services-auth), written from the app's callers; no registry
// here serves Play services. Sign-in picks a Google account present on the device (AccountManager, type "com.google"):
// the sign-in intent is Android's account chooser, and its result names the account chosen.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActivityThread;
import android.content.Intent;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

    public Intent getSignInIntent(GoogleApiClient client) {
        return AccountManager.newChooseAccountIntent(null, null,
                new String[]{GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE}, null, null, null, null);
    }

    /**
     * A null intent (sign-in cancelled) or no matching Google account on the device gives a failed result. Without an
     * account name in the intent the first Google account is taken.
     */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null) {
            return new GoogleSignInResult(null);
        }
        String name = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        Account[] accounts = AccountManager.get(ActivityThread.currentApplication())
                .getAccountsByType(GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE);
        for (Account account : accounts) {
            if (name == null || account.name.equals(name)) {
                return new GoogleSignInResult(new GoogleSignInAccount(account));
            }
        }
        return new GoogleSignInResult(null);
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status(Status.SUCCESS));
    }
}
