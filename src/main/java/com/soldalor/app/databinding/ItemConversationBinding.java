/*
 * Abstract binding for a conversation list item in the item_conversation layout. It holds the
 * container, the preview image, and the date, message, name and unread-count text views as public
 * final fields, and provides static inflate and bind factories. No bindable variable or setter is
 * declared, so nothing here fills the views with data.
 */
package com.soldalor.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemConversationBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RoundedImageView ivPreview;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvUnreadCount;

    /**
     * _localFieldCount sizes the base class's observer slots. The six views arrive already cast
     * from the mapped bindings array.
     */
    protected ItemConversationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , RoundedImageView ivPreview
        , TextView tvDate
        , TextView tvMessage
        , TextView tvName
        , TextView tvUnreadCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivPreview = ivPreview;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvUnreadCount = tvUnreadCount;
    }

    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component from DataBindingUtil. When attachToParent is false, the
        // parent only supplies layout parameters, which suits list rows that the list attaches
        // itself.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ((ItemConversationBinding)ViewDataBinding.inflateInternal(inflater, com.soldalor.app.R.layout.item_conversation, parent, attachToParent, component));
    }
    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return ((ItemConversationBinding)ViewDataBinding.inflateInternal(inflater, com.soldalor.app.R.layout.item_conversation, null, false, component));
    }

    public static ItemConversationBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemConversationBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already-inflated item_conversation view instead of inflating a new one.
        return ((ItemConversationBinding)bind(component, view, com.soldalor.app.R.layout.item_conversation));
    }
}
