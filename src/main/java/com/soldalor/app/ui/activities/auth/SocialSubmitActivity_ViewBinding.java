/*
 * ButterKnife view binding for SocialSubmitActivity: it finds the toolbar in the given view tree,
 * stores it in the activity's field, and unbind sets that field back to null.
 */
package com.soldalor.app.ui.activities.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldalor.app.R;

public class SocialSubmitActivity_ViewBinding implements Unbinder {
  private SocialSubmitActivity target;

  @UiThread
  public SocialSubmitActivity_ViewBinding(SocialSubmitActivity target) {
    // With no root given, views are looked up from the window's decor view, which holds the whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialSubmitActivity_ViewBinding(SocialSubmitActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is not a Toolbar, naming
    // field 'toolbar' in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialSubmitActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
