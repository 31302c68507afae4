/*
 * Connects a conversation list row to its view holder. It looks up five required views by ID and
 * stores them in the holder's fields. It routes clicks and long clicks on the container view to
 * the holder's handlers. unbind reverses all of this, clearing the fields and both listeners; it
 * works once, and a second call throws.
 */
package com.soldalor.app.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.soldalor.app.R;

public class ConversationListAdapter$ConversationVH_ViewBinding implements Unbinder {
  private ConversationListAdapter.ConversationVH target;

  /**
   * Kept so unbind can remove both listeners from the same container view.
   */
  private View view2131230842;

  @UiThread
  public ConversationListAdapter$ConversationVH_ViewBinding(
      final ConversationListAdapter.ConversationVH target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'image'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'message'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'date'", TextView.class);
    target.unreadMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'unreadMessageCount'", TextView.class);
    // The description string is used only to build the error message if the container view is
    // missing.
    view = Utils.findRequiredView(source, R.id.container, "method 'onContainerClick' and method 'onContainerLongClick'");
    view2131230842 = view;
    // The debouncing listener drops a click that comes too soon after the previous one. A long
    // click is passed straight through, and the handler's return value tells whether it was
    // consumed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContainerClick(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onContainerLongClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationListAdapter.ConversationVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.message = null;
    target.date = null;
    target.unreadMessageCount = null;

    view2131230842.setOnClickListener(null);
    view2131230842.setOnLongClickListener(null);
    view2131230842 = null;
  }
}
