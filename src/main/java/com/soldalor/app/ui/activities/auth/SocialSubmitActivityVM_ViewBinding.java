/*
 * Wires SocialSubmitActivityVM to its layout. The constructor finds the avatar image and forwards
 * checked changes of the search switch to setShowInSearch. It forwards each finished edit of the
 * name field to onNameInput. The views and the watcher are kept in fields so that unbind can
 * detach exactly those listeners.
 */
package com.soldalor.app.ui.activities.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldalor.app.R;

public class SocialSubmitActivityVM_ViewBinding implements Unbinder {
  private SocialSubmitActivityVM target;

  private View view2131231022;

  private View view2131230939;

  private TextWatcher view2131230939TextWatcher;

  @UiThread
  public SocialSubmitActivityVM_ViewBinding(final SocialSubmitActivityVM target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the layout lacks the id, naming the field or method in the message.
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatarImage, "field 'avatarImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.showInSearchSwitch, "method 'setShowInSearch'");
    view2131231022 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.setShowInSearch(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "method 'onNameInput'");
    view2131230939 = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback requested on
    // onNameInput.
    view2131230939TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onNameInput(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131230939TextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialSubmitActivityVM target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImage = null;

    ((CompoundButton) view2131231022).setOnCheckedChangeListener(null);
    view2131231022 = null;
    ((TextView) view2131230939).removeTextChangedListener(view2131230939TextWatcher);
    view2131230939TextWatcher = null;
    view2131230939 = null;
  }
}
