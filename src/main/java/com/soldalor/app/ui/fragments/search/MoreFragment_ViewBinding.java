/*
 * Sets MoreFragment's recycler view field to the view with id recyclerView under the given root,
 * and clears that field again on unbind.
 */
package com.soldalor.app.ui.fragments.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldalor.app.R;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  @UiThread
  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type; the quoted field name is used in that
    // error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of passing silently.
    this.target = null;

    target.mRecyclerView = null;
  }
}
