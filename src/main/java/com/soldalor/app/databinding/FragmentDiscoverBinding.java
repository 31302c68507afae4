/*
 * Declares the typed views and view-model slot for the fragment_discover layout, leaving
 * setViewModel to FragmentDiscoverBindingImpl. The constructor stores a RecyclerView, the scanNow
 * Button and a SwipeRefreshLayout once as final fields. Each inflate or bind overload without a
 * component looks up DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin.
 * That twin does the inflating or binding against fragment_discover and casts the result to this
 * type.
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

import com.soldalor.app.ui.fragments.search.DiscoverFragmentVM;

public abstract class FragmentDiscoverBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.Button scanNow;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * Holds the model given to setViewModel. getViewModel returns it, which is null until that call.
   */
  @Bindable
  protected DiscoverFragmentVM mViewModel;

    /**
     * The implementation class passes 2 as _localFieldCount: one slot for the model and one for
     * its query string.
     */
    protected FragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView, android.widget.Button scanNow, android.support.v4.widget.SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.scanNow = scanNow;
        this.swipeRefresh = swipeRefresh;
    }
    public abstract void setViewModel(@Nullable DiscoverFragmentVM viewModel);
    @Nullable
    public DiscoverFragmentVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through, so with true the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentDiscoverBinding)ViewDataBinding.inflateInternal(inflater, com.soldalor.app.R.layout.fragment_discover, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses no parent and does not attach, so the caller must place the returned root view.
        return (FragmentDiscoverBinding)ViewDataBinding.inflateInternal(inflater, com.soldalor.app.R.layout.fragment_discover, null, false, bindingComponent);
    }
    public static FragmentDiscoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDiscoverBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view should be the root of a fragment_discover layout; the binding found for it is
        // cast to this type.
        return (FragmentDiscoverBinding)bind(bindingComponent, view, com.soldalor.app.R.layout.fragment_discover);
    }
}
