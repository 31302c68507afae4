/*
 * Connects the email text field to SignMailActivityVM. The constructor finds the required view
 * R.id.email under source, forwards its editor action to onAction and each text change to
 * onEmailChanged. unbind detaches both listeners and drops every reference; it may run only once,
 * and a second call throws IllegalStateException.
 */
package com.soldalor.app.ui.activities.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldalor.app.R;

public class SignMailActivityVM_ViewBinding implements Unbinder {
  private SignMailActivityVM target;

  private View view7f080063;

  /**
   * Kept so unbind can remove exactly this watcher from the field.
   */
  private TextWatcher view7f080063TextWatcher;

  @UiThread
  public SignMailActivityVM_ViewBinding(final SignMailActivityVM target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout has no R.id.email view.
    view = Utils.findRequiredView(source, R.id.email, "method 'onAction' and method 'onEmailChanged'");
    view7f080063 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onAction();
      }
    });
    view7f080063TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam turns the CharSequence into the Editable that onEmailChanged takes; the three
        // int arguments are not used.
        target.onEmailChanged(Utils.castParam(p0, "onTextChanged", 0, "onEmailChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f080063TextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target is what makes a second unbind hit the check above.
    target = null;

    ((TextView) view7f080063).setOnEditorActionListener(null);
    ((TextView) view7f080063).removeTextChangedListener(view7f080063TextWatcher);
    view7f080063TextWatcher = null;
    view7f080063 = null;
  }
}
