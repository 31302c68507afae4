/*
 * Abstract binding for the activity_profile_edit layout. It exposes seven non-null views as public
 * final fields and holds the profile-edit view model, which a concrete subclass applies to those
 * views. Every inflate and bind factory goes through ViewDataBinding with
 * R.layout.activity_profile_edit. The short overloads supply DataBindingUtil's default component.
 * A caller first obtains the binding and then calls setViewModel; until then getViewModel returns
 * null.
 */
package com.soldalor.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.soldalor.app.R;
import com.soldalor.app.ui.activities.profile.ProfileEditActivityVM;

public abstract class ActivityProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonChangePassword;

  @NonNull
  public final SwitchCompat checkPassword;

  @NonNull
  public final Button claim;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final TextView save;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ProfileEditActivityVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the profile-edit
   * implementation passes 7.
   */
  protected ActivityProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonChangePassword, SwitchCompat checkPassword, Button claim, EditText etUsername,
      RoundedImageView ivPhoto, TextView save, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonChangePassword = buttonChangePassword;
    this.checkPassword = checkPassword;
    this.claim = claim;
    this.etUsername = etUsername;
    this.ivPhoto = ivPhoto;
    this.save = save;
    this.toolbar = toolbar;
  }

  @Nullable
  public ProfileEditActivityVM getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass stores the model, observes it and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable ProfileEditActivityVM viewModel);

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated hierarchy is added to root as well as returned.
    return (ActivityProfileEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile_edit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return (ActivityProfileEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile_edit, null, false, bindingComponent);
  }

  public static ActivityProfileEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileEditBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated activity_profile_edit layout for the cast to hold.
    return (ActivityProfileEditBinding)bind(bindingComponent, view, R.layout.activity_profile_edit);
  }
}
