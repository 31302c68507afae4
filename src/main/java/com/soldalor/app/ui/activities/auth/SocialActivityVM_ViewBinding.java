/*
 * Connects SocialActivityVM to its layout: the constructor finds the Facebook login button in the
 * given root view and stores it in mFacebookButton, and unbind clears that field again.
 */
package com.soldalor.app.ui.activities.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.soldalor.app.R;

public class SocialActivityVM_ViewBinding implements Unbinder {
  private SocialActivityVM target;

  @UiThread
  public SocialActivityVM_ViewBinding(SocialActivityVM target, View source) {
    this.target = target;

    target.mFacebookButton = Utils.findRequiredViewAsType(source, R.id.loginFacebookButton, "field 'mFacebookButton'", LoginButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialActivityVM target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFacebookButton = null;
  }
}
