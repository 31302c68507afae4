package com.soldalor.app.ui.custom.base.binding.fragments;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import io.realm.Realm;

/**
 * View model of a BindingFragment, which passes its lifecycle calls and results to the
 * overridable methods below.
 */
public abstract class FragmentViewModel<F extends BindingFragment, B extends ViewDataBinding> extends BaseObservable {

    private final F fragment;
    private final B binding;
    private Realm realm;

    public FragmentViewModel(F fragment, B binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Runs once the view model is fully constructed, before it is bound to the layout.
     */
    protected abstract void initialize(B binding);

    public F getFragment() {
        return fragment;
    }

    public AppCompatActivity getActivity() {
        return (AppCompatActivity) fragment.getActivity();
    }

    public B getBinding() {
        return binding;
    }

    public Fragment getParentFragment() {
        return fragment.getParentFragment();
    }

    /**
     * The default Realm of this thread, opened on first use.
     */
    public Realm getRealm() {
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
