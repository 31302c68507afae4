package com.soldalor.app.data.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.soldalor.app.network.GsonRealmBuilder;
import com.soldalor.app.network.rest.responses.UserResponse;
import com.soldalor.app.network.rest.responses.UserSettingsResponse;

/**
 * The signed-in user, kept in private "account" preferences: the last UserResponse as JSON plus
 * the login type and the local flags. Signed out, every value is null or false.
 */
public class Account {
    private final String PREFS_NAME = "account";
    private SharedPreferences sharedPrefs;

    private UserResponse user;
    private LoginType loginType;
    private boolean usePassword;
    private boolean freshlyLoggedIn;
    // Copied from the user; ProfileEditActivityVM reads both fields directly.
    public String msisdn;
    public String email;

    public Account(Context context) {
        this.sharedPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.load();
    }

    private void load() {
        String json = sharedPrefs.getString("user", null);
        this.user = json != null
                ? GsonRealmBuilder.get().fromJson(json, UserResponse.class) : new UserResponse();
        String type = sharedPrefs.getString("loginType", null);
        this.loginType = type != null ? LoginType.valueOf(type) : null;
        this.usePassword = sharedPrefs.getBoolean("usePassword", false);
        this.freshlyLoggedIn = sharedPrefs.getBoolean("freshlyLoggedIn", false);
        this.msisdn = user.getMsisdn();
        this.email = user.getEmail();
    }

    /**
     * Replaces the stored user, including whether it uses a password. freshlyLoggedIn is kept.
     */
    public void saveFromResponse(UserResponse response, LoginType loginType) {
        this.user = response;
        this.loginType = loginType;
        this.usePassword = response.isUsePassword();
        this.save();
        // Reading it back also refreshes msisdn and email.
        this.load();
    }

    public void save() {
        SharedPreferences.Editor editor = this.sharedPrefs.edit();
        editor.putString("user", GsonRealmBuilder.get().toJson(user));
        editor.putString("loginType", loginType != null ? loginType.name() : null);
        editor.putBoolean("usePassword", usePassword);
        editor.putBoolean("freshlyLoggedIn", freshlyLoggedIn);
        editor.apply();
    }

    public void clear() {
        SharedPreferences.Editor editor = this.sharedPrefs.edit();
        editor.clear();
        editor.apply();
        this.load();
    }

    /**
     * Signed in means a user id is stored.
     */
    public boolean isValid() {
        return getId() != null;
    }

    public boolean isType(UserResponse.Type type) {
        return type.getValue().equals(getType());
    }

    public boolean hasFeature(String feature) {
        return user.getFeatures() != null && user.getFeatures().contains(feature);
    }

    /**
     * The phone number, or the email when there is none.
     */
    public String getIdentity() {
        return !TextUtils.isEmpty(msisdn) ? msisdn : email;
    }

    /**
     * A new File row of the user's image, with a fresh id on every call.
     */
    public File getFile() {
        return new File(user.getImage());
    }

    public String getImage150x150() {
        return user.getImage() != null ? user.getImage().get150x150() : null;
    }

    public String getId() {
        return user.getId();
    }

    public String getType() {
        return user.getType();
    }

    public String getName() {
        return user.getName();
    }

    public String getUsername() {
        return user.getUsername();
    }

    public String getMsisdn() {
        return msisdn;
    }

    public boolean isPrivate() {
        return user.isPrivate();
    }

    public String getUrl() {
        return user.getUrl();
    }

    public String getQrCodeUrl() {
        return user.getQrCodeUrl();
    }

    public UserSettingsResponse getSettings() {
        return user.getSettings();
    }

    public LoginType getLoginType() {
        return loginType;
    }

    public boolean isUsePassword() {
        return usePassword;
    }

    public void setIsUsePassword(boolean usePassword) {
        this.usePassword = usePassword;
    }

    public boolean isFreshlyLoggedIn() {
        return freshlyLoggedIn;
    }

    public void setFreshlyLoggedIn(boolean freshlyLoggedIn) {
        this.freshlyLoggedIn = freshlyLoggedIn;
    }
}
