/*
 * Wraps the item_search_category layout in a typed binding that holds a Category. The static
 * inflate methods build it from R.layout.item_search_category, and the bind methods attach to a
 * view that already exists. When no component is given, both use DataBindingUtil's default
 * component. No views are exposed as fields, so the category variable is the only state the
 * binding holds.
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
import com.soldalor.app.data.models.Category;

public abstract class ItemSearchCategoryBinding extends ViewDataBinding {
    /**
     * Holds the category from the last setCategory call. It may be null.
     */
    @Bindable
    protected Category mCategory;

    /**
     * Takes no view arguments because the layout has no views with ids that need exposing.
     */
    protected ItemSearchCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Subclasses supply the storage and the rebind behavior; no implementation is shown here.
     */
    public abstract void setCategory(@Nullable Category category);
    @Nullable
    public Category getCategory() {
        return mCategory;
    }
    @NonNull
    public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and does not attach the row to any container.
        return ViewDataBinding.<ItemSearchCategoryBinding>inflateInternal(inflater, R.layout.item_search_category, null, false, component);
    }
    @NonNull
    public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchCategoryBinding>inflateInternal(inflater, R.layout.item_search_category,root, attachToRoot, component);
    }
    public static ItemSearchCategoryBinding bind(@NonNull View view) {
        // Attaches to a view that already exists, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view that was inflated from item_search_category; the result is cast to this
        // type.
        return (ItemSearchCategoryBinding)bind(component, view, R.layout.item_search_category);
    }
}
