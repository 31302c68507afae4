/*
 * Reports a social sign-in's outcome: a LoginForm on success, or the login type with its
 * exception.
 */
package com.soldalor.app.social.base;

import com.soldalor.app.data.models.LoginForm;
import com.soldalor.app.data.models.LoginType;

public interface SocialCallback {
    void onSuccess(LoginForm loginForm);
    void onError(LoginType loginType, Exception error);
}
