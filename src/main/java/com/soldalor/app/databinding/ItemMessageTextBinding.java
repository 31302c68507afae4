/*
 * Wraps the item_message_text layout in a typed binding that holds a
 * ConversationAdapter.TextWrapper. The static inflate methods create a new view hierarchy from
 * R.layout.item_message_text, and the bind methods attach to a view that already exists. When no
 * component is given, both use DataBindingUtil's default component. Callers can reach statusLayout
 * and tvName directly through public fields. ItemMessageTextBindingImpl implements setWrapper,
 * which stores the wrapper in mWrapper and schedules the rows to be refreshed.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldalor.app.R;
import com.soldalor.app.ui.adapters.ConversationAdapter;

public abstract class ItemMessageTextBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final TextView tvName;
    /**
     * Holds the wrapper most recently passed to setWrapper. It may be null; the binding then
     * renders empty text and no image.
     */
    @Bindable
    protected ConversationAdapter.TextWrapper mWrapper;

    /**
     * Receives views that the subclass has already located, along with the local field count that
     * its bindings array was built with.
     */
    protected ItemMessageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout statusLayout, TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusLayout = statusLayout;
        this.tvName = tvName;
    }
    /**
     * Implementations store the wrapper and request a rebind, so the views update on the next
     * binding pass rather than at once.
     */
    public abstract void setWrapper(@Nullable ConversationAdapter.TextWrapper wrapper);
    @Nullable
    public ConversationAdapter.TextWrapper getWrapper() {
        return mWrapper;
    }
    @NonNull
    public static ItemMessageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMessageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the row is inflated without being added to
        // any container.
        return ViewDataBinding.<ItemMessageTextBinding>inflateInternal(inflater, R.layout.item_message_text, null, false, component);
    }
    @NonNull
    public static ItemMessageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMessageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageTextBinding>inflateInternal(inflater, R.layout.item_message_text,root, attachToRoot, component);
    }
    public static ItemMessageTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMessageTextBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view that was inflated from item_message_text; the result is cast to this
        // type.
        return (ItemMessageTextBinding)bind(component, view, R.layout.item_message_text);
    }
}
