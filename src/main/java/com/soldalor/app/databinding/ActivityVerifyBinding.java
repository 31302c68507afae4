/*
 * Base type for the verify screen's binding. It holds public final references to six views of the
 * activity_verify layout and the bound VerifyActivityVM, and it offers static inflate and bind
 * factories. The factories without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads. Those overloads inflate activity_verify through inflateInternal, or
 * bind to a view that is already inflated. Subclasses supply setViewModel.
 */
package com.soldalor.app.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityVerifyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnVerify;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.RelativeLayout signInContainer;
    @NonNull
    public final com.soldalor.app.ui.custom.views.NonSwipeableRefreshLayout swipeRefresh;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.EditText verificationCode;
    @Bindable
    protected com.soldalor.app.ui.activities.auth.VerifyActivityVM mViewModel;

    /**
     * localFieldCount tells the base class how many observable slots the subclass registers. The
     * views arrive already cast.
     */
    protected ActivityVerifyBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button btnVerify
        , android.widget.TextView description
        , android.widget.RelativeLayout signInContainer
        , com.soldalor.app.ui.custom.views.NonSwipeableRefreshLayout swipeRefresh
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.EditText verificationCode
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnVerify = btnVerify;
        this.description = description;
        this.signInContainer = signInContainer;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.verificationCode = verificationCode;
    }
    /**
     * The implementation shown here stores the view model, registers it for change notification
     * and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.soldalor.app.ui.activities.auth.VerifyActivityVM viewModel);

    @Nullable
    public com.soldalor.app.ui.activities.auth.VerifyActivityVM getViewModel() {
        return mViewModel;
    }

    /**
     * Follows LayoutInflater: root supplies layout params, and attachToRoot decides whether the
     * view is added to it.
     */
    @NonNull
    public static ActivityVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityVerifyBinding)ViewDataBinding.inflateInternal(inflater, com.soldalor.app.R.layout.activity_verify, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the new view is not attached anywhere.
     */
    @NonNull
    public static ActivityVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityVerifyBinding)ViewDataBinding.inflateInternal(inflater, com.soldalor.app.R.layout.activity_verify, null, false, bindingComponent);
    }
    /**
     * The cast assumes that view is the root of an inflated activity_verify layout.
     */
    public static ActivityVerifyBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVerifyBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityVerifyBinding)bind(bindingComponent, view, com.soldalor.app.R.layout.activity_verify);
    }
}
