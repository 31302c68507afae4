/*
 * Hosts the social sign-in screen and passes Google and Facebook results to the listener that
 * setSocialListener stores. onCreate binds the layout and builds the shared SocialCallback, then
 * both SocialLogin objects from the component provider with that callback. It signs both out and
 * asks the view model to log out when the LOGOUT extra is present. Each activity result goes to
 * both providers. A result counts as success only with a non-empty email; an empty email or a
 * provider error calls onConnectionFailed with the login type.
 */
package com.soldalor.app.ui.activities.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.data.models.LoginForm;
import com.soldalor.app.data.models.LoginType;
import com.soldalor.app.databinding.ActivitySocialBinding;
import com.soldalor.app.social.base.SocialCallback;
import com.soldalor.app.social.base.SocialLogin;
import com.soldalor.app.ui.custom.base.binding.activities.BindingActivity;
import com.soldalor.app.utils.DialogUtils;

public class SocialActivity extends BindingActivity<ActivitySocialBinding, SocialActivityVM> {

    private final static int LAYOUT = R.layout.activity_social;
    /**
     * Used as an extra key; onCreate checks only that it is present, not its boolean value.
     */
    public final static String LOGOUT = "logout";
    SocialLogin facebookLogin;
    SocialLogin googleLogin;

    public interface SocialConnectionListener {
        void onConnectionFailed(LoginType type);

        void onSuccess(LoginForm loginForm);
    }

    /**
     * The callbacks call this directly, so it must be set through setSocialListener before any
     * sign-in result arrives.
     */
    SocialConnectionListener mSocialListener;


    public static void openWithLogout(Activity activity) {
        Intent intent = new Intent(activity, SocialActivity.class);
        intent.putExtra(LOGOUT, true);
        // NEW_TASK with CLEAR_TASK removes every activity in the existing task, leaving this
        // screen as the only one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }


    public static void open(Activity activity, Intent intentExtra) {
        Intent intent = new Intent(activity, SocialActivity.class);
        // Stored under the same key the sign-in view models read when they pass it on.
        intent.putExtra("deepilink_intent_key", intentExtra);
        activity.startActivity(intent);
    }

    public static void openNewTask(Activity activity, Intent intentExtra) {
        Intent intent = new Intent(activity, SocialActivity.class);
        intent.putExtra("deepilink_intent_key", intentExtra);
        // Unlike open, this clears the existing task; setFlags replaces flags on the new intent,
        // which has none yet.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    public SocialActivityVM createViewModel() {
        return SoldalorApp.getViewModelFactory().provideSocialVM(this, getBinding());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(LAYOUT);
        // Must run before both init calls, since they pass the current socialCallback value to the
        // providers.
        initSocialCallback();
        initGooglePlus();
        initFacebook();
        // Both providers are signed out on every creation, before any sign-in starts.
        googleLogin.signOut();
        facebookLogin.signOut();

        // Only the key's presence matters; openWithLogout is the method shown that sets it.
        if (getIntent().hasExtra(LOGOUT)) {
            getViewModel().logout();
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the Google login receives onStop.
        googleLogin.onStop();
    }


    public void setSocialListener(SocialConnectionListener socialListener) {
        this.mSocialListener = socialListener;
    }

    SocialCallback socialCallback;

    private void initSocialCallback() {
        socialCallback = new SocialCallback() {

            @Override
            public void onSuccess(LoginForm loginForm) {
                // Example: a successful result whose email is '' shows social_failed and reports a
                // failure for its login type instead of a success.
                if (loginForm.getEmail().isEmpty()) {
                    DialogUtils.showInfoDialog(SocialActivity.this, getString(R.string.social_failed));
                    mSocialListener.onConnectionFailed(loginForm.getType());
                } else {
                    mSocialListener.onSuccess(loginForm);
                }
            }

            @Override
            public void onError(LoginType loginType, Exception e) {
                mSocialListener.onConnectionFailed(loginType);
            }
        };
    }

    private void initFacebook() {
        facebookLogin = SoldalorApp.getComponentProvider().provideFacebookLogin(this, socialCallback);

    }

    private void initGooglePlus() {
        googleLogin = SoldalorApp.getComponentProvider().provideGoogleLogin(this, socialCallback);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both providers receive every result, whatever its request code, before the base class
        // handles it.
        facebookLogin.onActivityResult(requestCode, resultCode, data);
        googleLogin.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void loginGoogle() {
        googleLogin.signIn();
    }

    public void loginFacebook() {
    }
}
