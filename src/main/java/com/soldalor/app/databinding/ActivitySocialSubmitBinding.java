/*
 * Gives typed access to the views of the activity_social_submit layout and holds the
 * SocialSubmitActivityVM bound to them. Instances come from the static inflate and bind overloads.
 * These all pass R.layout.activity_social_submit to ViewDataBinding and cast the result. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(). setViewModel is left to
 * the concrete subclass, which stores the model in mViewModel for getViewModel to return.
 */
package com.soldalor.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soldalor.app.R;
import com.soldalor.app.ui.activities.auth.SocialSubmitActivityVM;

/**
 * The view fields are final and set once in the constructor, so they keep pointing at the views of
 * the layout that was inflated or bound.
 */
public abstract class ActivitySocialSubmitBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextInputLayout inputLayoutName;
    @NonNull
    public final TextInputEditText name;
    @NonNull
    public final SwitchCompat showInSearchSwitch;
    @NonNull
    public final Button submit;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected SocialSubmitActivityVM mViewModel;

    /**
     * The views arrive already located. _localFieldCount sizes the base class's table of observed
     * objects.
     */
    protected ActivitySocialSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView avatarImage, LinearLayout container, TextInputLayout inputLayoutName,
            TextInputEditText name, SwitchCompat showInSearchSwitch, Button submit,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.container = container;
        this.inputLayoutName = inputLayoutName;
        this.name = name;
        this.showInSearchSwitch = showInSearchSwitch;
        this.submit = submit;
        this.toolbar = toolbar;
    }

    /**
     * The implementation is expected to store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable SocialSubmitActivityVM viewModel);

    @Nullable
    public SocialSubmitActivityVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySocialSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Lets callers without a custom DataBindingComponent use the app-wide default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySocialSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Deprecated overload that takes the component as a plain Object. It attaches the inflated
        // tree to root only when attachToRoot is true.
        return (ActivitySocialSubmitBinding)ViewDataBinding.<ActivitySocialSubmitBinding>inflateInternal(inflater, R.layout.activity_social_submit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySocialSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySocialSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the inflated tree comes back detached.
        return (ActivitySocialSubmitBinding)ViewDataBinding.<ActivitySocialSubmitBinding>inflateInternal(inflater, R.layout.activity_social_submit, null, false, bindingComponent);
    }
    public static ActivitySocialSubmitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySocialSubmitBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated instead of inflating one. The layout id tells the
        // base class which layout the view belongs to.
        return (ActivitySocialSubmitBinding)bind(bindingComponent, view, R.layout.activity_social_submit);
    }
}
