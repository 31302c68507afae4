/*
 * Gives typed access to the views of the activity_sign_phone layout and holds the
 * SignPhoneActivityVM that drives them. Callers get an instance from the static inflate or bind
 * overloads. Each overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_sign_phone and casts the result to this type. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The concrete subclass implements
 * setViewModel and fills mViewModel, which getViewModel returns.
 */
package com.soldalor.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldalor.app.R;
import com.soldalor.app.ui.activities.auth.SignPhoneActivityVM;
import com.soldalor.app.ui.custom.views.NonSwipeableRefreshLayout;

/**
 * Abstract so that a concrete binding supplies setViewModel and the rebind logic. The view fields
 * are final and set once in the constructor.
 */
public abstract class ActivitySignPhoneBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final TextView countryCode;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView icSignUpPhoneIcon;
    @NonNull
    public final EditText phoneNumber;
    @NonNull
    public final TextView phonePrivacy;
    @NonNull
    public final TextView rules;
    @NonNull
    public final NonSwipeableRefreshLayout swipeRefresh;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Null until setViewModel runs. The concrete binding raises BR.viewModel when it changes.
     */
    @Bindable
    protected SignPhoneActivityVM mViewModel;

    /**
     * The views arrive already located by the subclass. _localFieldCount tells the base class how
     * many observed objects it must track for updateRegistration.
     */
    protected ActivitySignPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnLogin, TextView countryCode, TextView description, ImageView icSignUpPhoneIcon,
            EditText phoneNumber, TextView phonePrivacy, TextView rules,
            NonSwipeableRefreshLayout swipeRefresh, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.countryCode = countryCode;
        this.description = description;
        this.icSignUpPhoneIcon = icSignUpPhoneIcon;
        this.phoneNumber = phoneNumber;
        this.phonePrivacy = phonePrivacy;
        this.rules = rules;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    /**
     * The implementation also registers the model for change notifications and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable SignPhoneActivityVM viewModel);

    @Nullable
    public SignPhoneActivityVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySignPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Lets callers without a custom DataBindingComponent use the app-wide default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySignPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Deprecated overload that takes the component as a plain Object. It inflates into root
        // and attaches only when attachToRoot is true.
        return (ActivitySignPhoneBinding)ViewDataBinding.<ActivitySignPhoneBinding>inflateInternal(inflater, R.layout.activity_sign_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySignPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySignPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given and attachToRoot is false, so the inflated tree comes back detached.
        return (ActivitySignPhoneBinding)ViewDataBinding.<ActivitySignPhoneBinding>inflateInternal(inflater, R.layout.activity_sign_phone, null, false, bindingComponent);
    }
    public static ActivitySignPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySignPhoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated instead of inflating one. The layout id tells the
        // base class which layout the view belongs to.
        return (ActivitySignPhoneBinding)bind(bindingComponent, view, R.layout.activity_sign_phone);
    }
}
