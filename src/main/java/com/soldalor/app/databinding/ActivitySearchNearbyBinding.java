package com.soldalor.app.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldalor.app.R;
import com.soldalor.app.ui.activities.search.SearchNearbyActivityVM;

/**
 * Base binding for the nearby search layout; subclasses implement setViewModel and keep the views
 * below.
 */
public abstract class ActivitySearchNearbyBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Null until setViewModel is called; the subclass stores the value here.
     */
    @Bindable
    protected SearchNearbyActivityVM mViewModel;

    /**
     * This constructor is protected and should be called by DataBindingUtil to setup the
     * components of the binder and views.
     *
     * @param bindingComponent The bindable components from the data binding compiler.
     * @param root The view being bound
     * @param localFieldCount The number of fields required by this binder
     * @param recyclerView The RecyclerView in the layout.
     * @param swipeRefresh The variable bound to com.soldalor.app.R.id.swipe_refresh in the layout.
     * @param toolbar The Toolbar in the layout.
     */
    protected ActivitySearchNearbyBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
        , Toolbar toolbar
        ) {
        // localFieldCount is how many observable fields the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable SearchNearbyActivityVM viewModel);
    @Nullable
    public SearchNearbyActivityVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySearchNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return (ActivitySearchNearbyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_nearby, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySearchNearbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the view is not attached and gets no layout parameters from a
        // parent.
        return (ActivitySearchNearbyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_nearby, null, false, bindingComponent);
    }
    public static ActivitySearchNearbyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySearchNearbyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must already hold the activity_search_nearby layout, or the cast fails.
        return (ActivitySearchNearbyBinding)bind(bindingComponent, view, com.soldalor.app.R.layout.activity_search_nearby);
    }
}
