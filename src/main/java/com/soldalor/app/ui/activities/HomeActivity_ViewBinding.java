/*
 * Fills HomeActivity's four annotated view fields by looking up their ids under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the root. Each lookup is required, so a missing view or one of the wrong type fails during
 * binding.
 */
package com.soldalor.app.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.roughike.bottombar.BottomBar;
import com.soldalor.app.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", BottomBar.class);
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.searchContainer, "field 'searchContainer'", ViewGroup.class);
    target.viewProfileContainer = Utils.findRequiredViewAsType(source, R.id.viewProfileContainer, "field 'viewProfileContainer'", ViewGroup.class);
    target.conversationListContainer = Utils.findRequiredViewAsType(source, R.id.conversationListContainer, "field 'conversationListContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBar = null;
    target.searchContainer = null;
    target.viewProfileContainer = null;
    target.conversationListContainer = null;
  }
}
