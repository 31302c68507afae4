/*
 * Connects the phone number field to SignPhoneActivityVM. The constructor finds the required view
 * R.id.phone_number under source, sends its editor action to onAction and each text change to
 * onPhoneChanged. unbind removes both listeners and clears the references; it may run only once,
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

public class SignPhoneActivityVM_ViewBinding implements Unbinder {
  private SignPhoneActivityVM target;

  private View view7f08013d;

  /**
   * Kept so unbind can remove exactly this watcher from the field.
   */
  private TextWatcher view7f08013dTextWatcher;

  @UiThread
  public SignPhoneActivityVM_ViewBinding(final SignPhoneActivityVM target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout has no R.id.phone_number view.
    view = Utils.findRequiredView(source, R.id.phone_number, "method 'onAction' and method 'onPhoneChanged'");
    view7f08013d = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onAction();
      }
    });
    view7f08013dTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam turns the CharSequence into the Editable that onPhoneChanged takes; the three
        // int arguments are not used.
        target.onPhoneChanged(Utils.castParam(p0, "onTextChanged", 0, "onPhoneChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f08013dTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target is what makes a second unbind hit the check above.
    target = null;

    ((TextView) view7f08013d).setOnEditorActionListener(null);
    ((TextView) view7f08013d).removeTextChangedListener(view7f08013dTextWatcher);
    view7f08013dTextWatcher = null;
    view7f08013d = null;
  }
}
