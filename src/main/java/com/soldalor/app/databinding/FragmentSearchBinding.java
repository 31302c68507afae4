/*
 * Abstract base for the search screen's binding. It exposes the layout's clear and search icons,
 * two frame containers, the query edit field and the toolbar as public final fields, and holds the
 * bound SearchFragmentVM. Static inflate and bind factories create an instance for the
 * fragment_search layout; setViewModel is left to the concrete subclass that drives the views.
 */
package com.soldalor.app.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.soldalor.app.ui.fragments.search.SearchFragmentVM;

public abstract class FragmentSearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final FrameLayout containerDiscover;
    @NonNull
    public final FrameLayout containerMore;
    @NonNull
    public final EditText etQuery;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected SearchFragmentVM mViewModel;

    /**
     * _localFieldCount tells the base class how many observed objects the subclass tracks. The
     * view arguments arrive already cast from the mapped bindings array.
     */
    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView clearIcon
        , FrameLayout containerDiscover
        , FrameLayout containerMore
        , EditText etQuery
        , ImageView searchIcon
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearIcon = clearIcon;
        this.containerDiscover = containerDiscover;
        this.containerMore = containerMore;
        this.etQuery = etQuery;
        this.searchIcon = searchIcon;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable SearchFragmentVM ViewModel);

    /**
     * Returns the view model last passed to setViewModel, or null before one is set.
     */
    @Nullable
    public SearchFragmentVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component from DataBindingUtil. When attachToParent is false, the
        // parent only supplies layout parameters for the root.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ((FragmentSearchBinding)ViewDataBinding.inflateInternal(inflater, com.soldalor.app.R.layout.fragment_search, parent, attachToParent, component));
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return ((FragmentSearchBinding)ViewDataBinding.inflateInternal(inflater, com.soldalor.app.R.layout.fragment_search, null, false, component));
    }

    public static FragmentSearchBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already-inflated fragment_search view instead of inflating a new one.
        return ((FragmentSearchBinding)bind(component, view, com.soldalor.app.R.layout.fragment_search));
    }
}
