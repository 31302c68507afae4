/*
 * The constructor looks up the required message_et in the source view and keeps both that view and
 * its watcher, so that unbind removes the same watcher instance. Only the after-change stage
 * forwards text; the before-change and during-change methods do nothing.
 */
package com.soldalor.app.ui.activities.conversation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldalor.app.R;

/**
 * Connects message_et's afterTextChanged to onMessageTextChanged, and detaches it in unbind().
 */
public class ConversationActivityVM_ViewBinding implements Unbinder {
  private ConversationActivityVM target;

  private View view2131230931;

  private TextWatcher view2131230931TextWatcher;

  @UiThread
  public ConversationActivityVM_ViewBinding(final ConversationActivityVM target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if message_et is absent from source.
    view = Utils.findRequiredView(source, R.id.message_et, "method 'onMessageTextChanged'");
    view2131230931 = view;
    view2131230931TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // castParam converts the Editable to the handler's CharSequence parameter.
        target.onMessageTextChanged(Utils.castParam(s, "afterTextChanged", 0, "onMessageTextChanged", 0));
      }
    };
    ((TextView) view).addTextChangedListener(view2131230931TextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((TextView) view2131230931).removeTextChangedListener(view2131230931TextWatcher);
    view2131230931TextWatcher = null;
    view2131230931 = null;
  }
}
