/*
 * Declares the public side of the binding for the geo message row: three views exposed by id, the
 * GeoWrapper variable, and static factories. The inflate overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads inflate
 * R.layout.item_message_geo through inflateInternal. bind instead attaches to a view of that
 * layout that is already inflated. Storing a new wrapper is left to the subclass, which also marks
 * the views for a rebind.
 */
package com.soldalor.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldalor.app.R;
import com.soldalor.app.ui.adapters.ConversationAdapter;

public abstract class ItemMessageGeoBinding extends ViewDataBinding {
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final TextView tvName;
    /**
     * getWrapper reads this field back; in the shown code only the subclass's setWrapper assigns
     * it, and that call also requests a rebind.
     */
    @Bindable
    protected ConversationAdapter.GeoWrapper mWrapper;

    /**
     * Receives views already found in the inflated hierarchy; _localFieldCount is how many
     * observables the subclass can watch.
     */
    protected ItemMessageGeoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentLoadingProgressBar progressBar, LinearLayout statusLayout, TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.statusLayout = statusLayout;
        this.tvName = tvName;
    }

    public abstract void setWrapper(@Nullable ConversationAdapter.GeoWrapper wrapper);

    @Nullable
    public ConversationAdapter.GeoWrapper getWrapper() {
        return mWrapper;
    }

    @NonNull
    public static ItemMessageGeoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMessageGeoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageGeoBinding>inflateInternal(inflater, R.layout.item_message_geo, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMessageGeoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMessageGeoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the row is inflated detached from any container.
        return ViewDataBinding.<ItemMessageGeoBinding>inflateInternal(inflater, R.layout.item_message_geo, null, false, component);
    }
    public static ItemMessageGeoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMessageGeoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from item_message_geo.
        return (ItemMessageGeoBinding)bind(component, view, R.layout.item_message_geo);
    }
}
