// Stand-in for Google Play services' GoogleSignInAccount (play-services-auth), written from the app's callers; no
// registry here serves Play services. Its values come from the device's Google account.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class GoogleSignInAccount {

    private final Account account;

    GoogleSignInAccount(Account account) {
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }

    public String getId() {
        return UUID.nameUUIDFromBytes(account.name.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * Null, as in Play services, when there is no email: here, an account whose name is not an address.
     */
    public String getEmail() {
        return account.name.contains("@") ? account.name : null;
    }

    public String getDisplayName() {
        int at = account.name.indexOf('@');
        return at < 0 ? account.name : account.name.substring(0, at);
    }

    /**
     * Device accounts carry no profile photo.
     */
    public Uri getPhotoUrl() {
        return null;
    }
}
