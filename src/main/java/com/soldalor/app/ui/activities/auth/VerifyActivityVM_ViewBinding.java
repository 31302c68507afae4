/*
 * Connects the verification code field to `VerifyActivityVM.onVerificationCodeChanged` by
 * attaching a `TextWatcher` that forwards each text change. `unbind()` detaches it and clears
 * every reference, and may be called only once.
 */
package com.soldalor.app.ui.activities.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldalor.app.R;

public class VerifyActivityVM_ViewBinding implements Unbinder {
  private VerifyActivityVM target;

  private View verificationCodeView;

  private TextWatcher verificationCodeTextWatcher;

  @UiThread
  public VerifyActivityVM_ViewBinding(VerifyActivityVM target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no `verification_code` view; the string names the bound method for
    // that error.
    view = Utils.findRequiredView(source, R.id.verification_code, "method 'onVerificationCodeChanged'");
    verificationCodeView = view;
    verificationCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only `onTextChanged` forwards; the sequence is cast to `Editable`, the method's
        // parameter type.
        target.onVerificationCodeChanged(Utils.castParam(p0, "onTextChanged", 0, "onVerificationCodeChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(verificationCodeTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because `target` is nulled on the first.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ((TextView) verificationCodeView).removeTextChangedListener(verificationCodeTextWatcher);
    verificationCodeTextWatcher = null;
    verificationCodeView = null;
  }
}
