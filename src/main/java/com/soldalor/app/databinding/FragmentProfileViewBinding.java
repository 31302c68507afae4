/*
 * Declares the typed views and view-model slot for the fragment_profile_view layout, leaving
 * setViewModel abstract for a subclass. The constructor sets the FloatingActionButton and the
 * Toolbar once as final fields. Each inflate or bind overload without a component obtains
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart. The
 * counterpart inflates or binds fragment_profile_view and casts the result to this type.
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

import com.soldalor.app.ui.fragments.profile.ProfileViewFragmentVM;

public abstract class FragmentProfileViewBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.design.widget.FloatingActionButton fabProfile;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

  /**
   * Holds the model given to setViewModel. getViewModel returns it, and it is null before that
   * call.
   */
  @Bindable
  protected ProfileViewFragmentVM mViewModel;

    /**
     * _localFieldCount is passed straight to the base binding and sets how many observables a
     * subclass may register.
     */
    protected FragmentProfileViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.FloatingActionButton fabProfile, android.support.v7.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabProfile = fabProfile;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable ProfileViewFragmentVM viewModel);
    @Nullable
    public ProfileViewFragmentVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and passes root and attachToRoot through unchanged to the
        // overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentProfileViewBinding)ViewDataBinding.inflateInternal(inflater, com.soldalor.app.R.layout.fragment_profile_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the returned root has no parent
        // until the caller adds it.
        return (FragmentProfileViewBinding)ViewDataBinding.inflateInternal(inflater, com.soldalor.app.R.layout.fragment_profile_view, null, false, bindingComponent);
    }
    public static FragmentProfileViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProfileViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view should be the root of fragment_profile_view; the binding the base class returns
        // for it is cast to this type.
        return (FragmentProfileViewBinding)bind(bindingComponent, view, com.soldalor.app.R.layout.fragment_profile_view);
    }
}
