/*
 * Abstract data-binding base for the change-password layout. It stores the bound view model and
 * account, and exposes the layout's views as final fields filled once by the constructor. Every
 * static inflate and bind factory resolves R.layout.activity_change_password through
 * ViewDataBinding and returns this type. The setters are left to the concrete subclass, which
 * marks dirty flags and schedules a rebind; the getters only return the stored fields.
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
import android.widget.TextView;

import com.soldalor.app.R;
import com.soldalor.app.data.models.Account;
import com.soldalor.app.ui.activities.auth.ChangePasswordActivityVM;
import com.soldalor.app.ui.custom.views.NonSwipeableRefreshLayout;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {

    //region @Bindable protected field
    @Bindable
    protected ChangePasswordActivityVM mViewModel;
    /**
     * Set by the subclass's setAccount; it decides the password hints and whether the verify
     * button's match check applies.
     */
    @Bindable
    protected Account mAccount;
    //endregion

    //region @NonNull @BindingImpl public field
    @NonNull
    public final Button btnVerify;
    @NonNull
    public final TextView description;
    @NonNull
    public final EditText passwordConfirm;
    @NonNull
    public final EditText passwordNew;
    @NonNull
    public final NonSwipeableRefreshLayout swipeRefresh;
    @NonNull
    public final Toolbar toolbar;
    //endregion

    protected ActivityChangePasswordBinding(Object bindingComponent, View view, int localFieldCount, Button btnVerify, TextView description, EditText passwordConfirm, EditText passwordNew, NonSwipeableRefreshLayout swipeRefresh, Toolbar toolbar) {
        // localFieldCount sizes ViewDataBinding's table of observed objects; the concrete subclass
        // passes 3, for the view model and its two password fields.
        super(bindingComponent, view, localFieldCount);
        this.btnVerify = btnVerify;
        this.description = description;
        this.passwordConfirm = passwordConfirm;
        this.passwordNew = passwordNew;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by the concrete binding, which also registers the model for change
     * notifications, so writing mViewModel directly would skip that.
     */
    public abstract void setViewModel(@Nullable ChangePasswordActivityVM viewModel);

    @Nullable
    public ChangePasswordActivityVM getViewModel() {
        return mViewModel;
    }

    public abstract void setAccount(@Nullable Account account);

    @Nullable
    public Account getAccount() {
        return mAccount;
    }

    //region @NonNull inflate Method
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates into root when attachToRoot is true; otherwise root only supplies layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false yields a detached root view for the caller to add
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, null, false, bindingComponent);
    }
    //endregion

    //region bind public static method
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding for a view that is already inflated, using this layout's id, and
        // narrows it to this type.
        ViewDataBinding viewDataBinding = bind(bindingComponent, view, R.layout.activity_change_password);
        return (ActivityChangePasswordBinding) viewDataBinding;
    }
    //endregion
}
