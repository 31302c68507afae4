/*
 * Contract for a social sign-in provider, which is fed the host activity's result and stop
 * callbacks.
 */
package com.soldalor.app.social.base;

import android.content.Intent;

public interface SocialLogin {
    void signIn();
    void signOut();
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onStop();
}
