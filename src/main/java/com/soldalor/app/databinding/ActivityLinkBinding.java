/*
 * Declares the abstract binding for the activity_link layout. It exposes the app bar, the
 * collapsing toolbar and the chat and open buttons as final fields, and holds the bound
 * LinkActivityVM in a protected field. Subclasses assign the view model through setViewModel,
 * while getViewModel only reads the field back. Each static inflate or bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_link, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.soldalor.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.soldalor.app.R;
import com.soldalor.app.ui.activities.link.LinkActivityVM;

public abstract class ActivityLinkBinding extends ViewDataBinding {
    @Bindable
    protected LinkActivityVM mViewModel;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Button chatButton;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final Button openButton;

    /**
     * Only the four publicly exposed views are taken here. The other bound views of the layout
     * stay private fields of the subclass.
     */
    protected ActivityLinkBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBarLayout, Button chatButton,
        CollapsingToolbarLayout collapsingToolbar, Button openButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.chatButton = chatButton;
        this.collapsingToolbar = collapsingToolbar;
        this.openButton = openButton;
    }

    public abstract void setViewModel(@Nullable LinkActivityVM viewModel);

    @Nullable
    public LinkActivityVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated layout is added to root. When it is false,
        // root only supplies layout parameters.
        return (ActivityLinkBinding)ViewDataBinding.<ActivityLinkBinding>inflateInternal(inflater, R.layout.activity_link, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Null parent and false: the layout is inflated detached, for callers that attach it
        // themselves.
        return (ActivityLinkBinding)ViewDataBinding.<ActivityLinkBinding>inflateInternal(inflater, R.layout.activity_link, null, false, bindingComponent);
    }

    public static ActivityLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLinkBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Builds the binding around an existing view that was already inflated from
        // R.layout.activity_link.
        return (ActivityLinkBinding)bind(bindingComponent, view, R.layout.activity_link);
    }
}
