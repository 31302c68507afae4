/*
 * Typed binding for the item_discover_item layout. It exposes the root RelativeLayout, a rounded
 * preview image and two text views as final fields, plus a bindable LinkResponse. Subclasses fill
 * the view fields through the protected constructor and implement setLink to trigger a rebind. The
 * static inflate and bind overloads resolve the layout through ViewDataBinding.inflateInternal or
 * bind and cast the result. Those without a component argument use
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.soldalor.app.R;
import com.soldalor.app.network.rest.responses.LinkResponse;

public abstract class ItemDiscoverItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RoundedImageView ivPreview;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    // variables
    @Bindable
    protected LinkResponse mLink;

    /**
     * The arguments are assigned as given, so subclasses must pass them in this order: container,
     * ivPreview, primaryText, secondaryText.
     */
    protected ItemDiscoverItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container, RoundedImageView ivPreview, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivPreview = ivPreview;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
    /**
     * ItemDiscoverItemBindingImpl stores the link, sets dirty bit 0x1 and requests a rebind.
     */
    public abstract void setLink(@Nullable LinkResponse Link);

    @Nullable
    public LinkResponse getLink() {
        return mLink;
    }

    @NonNull
    public static ItemDiscoverItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDiscoverItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, LayoutInflater adds the inflated view to root. The cast throws
        // if another binding class is produced.
        return (ItemDiscoverItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_discover_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDiscoverItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDiscoverItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent, so the returned root is detached and has no layout params taken
        // from a parent.
        return (ItemDiscoverItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_discover_item, null, false, bindingComponent);
    }
    public static ItemDiscoverItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDiscoverItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated, and the layout id picks the binding class.
        return (ItemDiscoverItemBinding)bind(bindingComponent, view, R.layout.item_discover_item);
    }
}
