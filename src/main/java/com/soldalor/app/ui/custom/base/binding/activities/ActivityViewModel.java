package com.soldalor.app.ui.custom.base.binding.activities;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;

import io.realm.Realm;

/**
 * View model of a BindingActivity. The activity passes its lifecycle calls, results and back presses
 * to the overridable methods below.
 */
public abstract class ActivityViewModel<A extends BindingActivity, B extends ViewDataBinding> extends BaseObservable {

    private final A activity;
    private final B binding;
    private Realm realm;

    public ActivityViewModel(A activity, B binding) {
        this.activity = activity;
        this.binding = binding;
    }

    public A getActivity() {
        return activity;
    }

    public B getBinding() {
        return binding;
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

    public void finish() {
        activity.finish();
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Back and the toolbar's home item close the screen unless overridden.
     */
    public void onBackKeyPress() {
        finish();
    }
}
