/*
 * Fills the toolbar and rules fields of SignMailActivity from the view tree and clears them on
 * unbind. The one-argument constructor searches the window's decor view, the two-argument one any
 * given root, and both views must exist there.
 */
package com.soldalor.app.ui.activities.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldalor.app.R;

public class SignMailActivity_ViewBinding implements Unbinder {
  private SignMailActivity target;

  @UiThread
  public SignMailActivity_ViewBinding(SignMailActivity target) {
    // The decor view is the window's root, so views anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignMailActivity_ViewBinding(SignMailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rules = Utils.findRequiredViewAsType(source, R.id.rules, "field 'rules'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is already null.
    SignMailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rules = null;
  }
}
