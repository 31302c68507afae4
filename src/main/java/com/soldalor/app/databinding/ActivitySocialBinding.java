/*
 * Gives typed access to the clickable views of the activity_social layout and holds the
 * SocialActivityVM bound to them. The static inflate and bind overloads all resolve through
 * ViewDataBinding with R.layout.activity_social and cast the result. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent(). The concrete binding implements setViewModel and fills
 * mViewModel, which getViewModel returns.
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
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;
import com.soldalor.app.R;
import com.soldalor.app.ui.activities.auth.SocialActivityVM;

public abstract class ActivitySocialBinding extends ViewDataBinding {
    @NonNull
    public final TextView email;
    @NonNull
    public final LoginButton loginFacebookButton;
    @NonNull
    public final TextView phone;
    /**
     * Null until setViewModel runs.
     */
    @Bindable
    protected SocialActivityVM mViewModel;

    /**
     * _localFieldCount sizes the base class's table of observed objects. The views arrive already
     * located.
     */
    protected ActivitySocialBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView email, LoginButton loginFacebookButton, TextView phone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.email = email;
        this.loginFacebookButton = loginFacebookButton;
        this.phone = phone;
    }

    public abstract void setViewModel(@Nullable SocialActivityVM viewModel);

    @Nullable
    public SocialActivityVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates into root and attaches only when attachToRoot is true.
        return (ActivitySocialBinding)ViewDataBinding.<ActivitySocialBinding>inflateInternal(inflater, R.layout.activity_social, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySocialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and no attach, so the tree comes back detached.
        return (ActivitySocialBinding)ViewDataBinding.<ActivitySocialBinding>inflateInternal(inflater, R.layout.activity_social, null, false, bindingComponent);
    }
    public static ActivitySocialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySocialBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view of activity_social instead of inflating one.
        return (ActivitySocialBinding)bind(bindingComponent, view, R.layout.activity_social);
    }
}
