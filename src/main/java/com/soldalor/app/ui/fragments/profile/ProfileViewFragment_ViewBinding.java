/*
 * Sets ProfileViewFragment's toolbar field to the view with id toolbar under the given root, and
 * clears that field again on unbind.
 */
package com.soldalor.app.ui.fragments.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldalor.app.R;

public class ProfileViewFragment_ViewBinding implements Unbinder {
  private ProfileViewFragment target;

  @UiThread
  public ProfileViewFragment_ViewBinding(ProfileViewFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type; the quoted field name is used in that
    // error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of passing silently.
    this.target = null;

    target.mToolbar = null;
  }
}
