/*
 * Declares the binding for the activity_sign_email layout: public references to its eight views,
 * the bindable SignMailActivityVM variable, and static factories that either inflate the layout or
 * bind a view that is already inflated. Subclasses supply setViewModel. The factories return what
 * ViewDataBinding creates for this layout, cast to this type.
 */
package com.soldalor.app.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivitySignEmailBinding extends ViewDataBinding {

	// views
	@NonNull
	public final android.widget.Button btnSignUp;
	@NonNull
	public final android.widget.TextView description;
	@NonNull
	public final android.widget.EditText email;
	@NonNull
	public final android.widget.ImageView icSignUpPhoneIcon;
	@NonNull
	public final android.support.design.widget.TextInputLayout inputLayoutEmail;
	@NonNull
	public final android.widget.TextView rules;
	@NonNull
	public final com.soldalor.app.ui.custom.views.NonSwipeableRefreshLayout swipeRefresh;
	@NonNull
	public final android.support.v7.widget.Toolbar toolbar;
	// variables
	@Bindable
	protected com.soldalor.app.ui.activities.auth.SignMailActivityVM mViewModel;

	/**
	 * Receives views the subclass has already pulled from its bindings array; _localFieldCount is
	 * the number of observed fields passed on to ViewDataBinding.
	 */
	protected ActivitySignEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.Button btnSignUp
		, android.widget.TextView description
		, android.widget.EditText email
		, android.widget.ImageView icSignUpPhoneIcon
		, android.support.design.widget.TextInputLayout inputLayoutEmail
		, android.widget.TextView rules
		, com.soldalor.app.ui.custom.views.NonSwipeableRefreshLayout swipeRefresh
		, android.support.v7.widget.Toolbar toolbar
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnSignUp = btnSignUp;
		this.description = description;
		this.email = email;
		this.icSignUpPhoneIcon = icSignUpPhoneIcon;
		this.inputLayoutEmail = inputLayoutEmail;
		this.rules = rules;
		this.swipeRefresh = swipeRefresh;
		this.toolbar = toolbar;
	}
	/**
	 * An implementation stores the model in mViewModel and schedules a rebind.
	 */
	public abstract void setViewModel(@Nullable com.soldalor.app.ui.activities.auth.SignMailActivityVM ViewModel);
	@Nullable
	public com.soldalor.app.ui.activities.auth.SignMailActivityVM getViewModel() {
		// Returns the last model given to setViewModel, or null before any has been set.
		return mViewModel;
	}
	@NonNull
	public static ActivitySignEmailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		// Uses the default DataBindingComponent from DataBindingUtil.
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ActivitySignEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
		// With a null parent and attachToRoot false, the inflated root is returned unattached, and
		// LayoutInflater ignores its layout params.
		return (ActivitySignEmailBinding) ViewDataBinding.inflateInternal(inflater, com.soldalor.app.R.layout.activity_sign_email, null, false, bindingComponent);
	}
	@NonNull
	public static ActivitySignEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ActivitySignEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (ActivitySignEmailBinding) ViewDataBinding.inflateInternal(inflater, com.soldalor.app.R.layout.activity_sign_email, root, attachToRoot, bindingComponent);
	}
	public static ActivitySignEmailBinding bind(@NonNull android.view.View view) {
		// The view is expected to be the root of a view inflated from activity_sign_email.
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ActivitySignEmailBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
		return (ActivitySignEmailBinding)android.databinding.ViewDataBinding.bind(bindingComponent, view, com.soldalor.app.R.layout.activity_sign_email);
	}
}
