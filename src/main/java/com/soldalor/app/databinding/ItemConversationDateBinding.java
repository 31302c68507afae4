/*
 * Declares the typed binding for the item_conversation_date layout, holding the bindable Date that
 * subclasses push into the view through setDate. Every static inflate and bind overload routes to
 * ViewDataBinding.inflateInternal or bind with R.layout.item_conversation_date and casts the
 * result to this type. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.soldalor.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldalor.app.R;

import java.util.Date;

public abstract class ItemConversationDateBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected Date mDate;

    protected ItemConversationDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * ItemConversationDateBindingImpl stores the date, sets a dirty bit and requests a rebind.
     */
    public abstract void setDate(@Nullable Date Date);

    @Nullable
    public Date getDate() {
        return mDate;
    }

    @NonNull
    public static ItemConversationDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConversationDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout resolves to a different binding class.
        return (ItemConversationDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_conversation_date, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemConversationDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConversationDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false gives a detached view with no layout params taken
        // from a parent.
        return (ItemConversationDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_conversation_date, null, false, bindingComponent);
    }
    public static ItemConversationDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemConversationDateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated, and the layout id selects which binding class is
        // built for it.
        return (ItemConversationDateBinding)bind(bindingComponent, view, R.layout.item_conversation_date);
    }
}
