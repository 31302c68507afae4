/*
 * Declares the binding type for the discover layout: it holds the four views reached by name and
 * the current DiscoverActivityVM, and offers static factories that inflate or bind that layout. A
 * concrete subclass fills the view fields through the protected constructor and implements
 * setViewModel. The factories without a component pass DataBindingUtil's default component to the
 * deprecated variants, which call inflateInternal or bind with R.layout.activity_discover.
 */
package com.soldalor.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.soldalor.app.R;
import com.soldalor.app.ui.activities.discover.DiscoverActivityVM;

public abstract class ActivityDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final EditText etQuery;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected DiscoverActivityVM mViewModel;

  protected ActivityDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClear, EditText etQuery, RecyclerView recyclerView, Toolbar toolbar) {
    // _localFieldCount sizes the base class's table of observed fields; the concrete subclass
    // passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.etQuery = etQuery;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DiscoverActivityVM viewModel);

  @Nullable
  public DiscoverActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged; when it is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityDiscoverBinding)ViewDataBinding.<ActivityDiscoverBinding>inflateInternal(inflater, R.layout.activity_discover, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityDiscoverBinding)ViewDataBinding.<ActivityDiscoverBinding>inflateInternal(inflater, R.layout.activity_discover, null, false, bindingComponent);
  }

  public static ActivityDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscoverBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that is already inflated instead of inflating one; the layout id tells the
    // binder which binding to build for it.
    return (ActivityDiscoverBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_discover);
  }
}
