/*
 * Abstract binding base for the settings layout. It exposes the toolbar and holds the view model,
 * and leaves setViewModel to the concrete subclass. Its static inflate and bind methods build or
 * attach a binding for R.layout.activity_settings, and the shorter overloads pass the default
 * DataBindingComponent to the deprecated ones.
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

import com.soldalor.app.R;
import com.soldalor.app.ui.activities.settings.SettingsActivityVM;

public abstract class ActivitySettingsBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    /**
     * Marked Bindable so observers of the binding can follow viewModel through its BR id;
     * subclasses assign it inside setViewModel.
     */
    @Bindable
    protected SettingsActivityVM mViewModel;

    /**
     * This constructor is protected and should be called by DataBindingUtil to setup the
     * components of the binder and views.
     *
     * @param bindingComponent The bindable components from the data binding compiler.
     * @param root The view being bound
     * @param localFieldCount The number of fields required by this binder
     * @param toolbar The Toolbar in the layout.
     */
    protected ActivitySettingsBinding(Object bindingComponent, View root, int localFieldCount
        , Toolbar toolbar
        ) {
        // The field count passed up tells the base class how many observed objects the subclass
        // may register.
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
    /**
     * Abstract so the subclass can both store the value and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable SettingsActivityVM viewModel);
    @Nullable
    public SettingsActivityVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout and attaches it to root only when attachToRoot is true; the cast
        // assumes the layout resolves to a subclass of this type.
        return (ActivitySettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, leaving the caller to place the returned root
        // view.
        return (ActivitySettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, null, false, bindingComponent);
    }
    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view instead of inflating one; the layout id tells the library
        // which binding to build for it.
        return (ActivitySettingsBinding)bind(bindingComponent, view, com.soldalor.app.R.layout.activity_settings);
    }
}
