/*
 * Abstract binding for the activity_search_category layout. It exposes the frame container and the
 * toolbar as non-null fields and holds the search-category view model, which a concrete subclass
 * applies to them. Every inflate and bind factory resolves to ViewDataBinding with
 * R.layout.activity_search_category, and the short overloads supply DataBindingUtil's default
 * component. A caller obtains the binding and then calls setViewModel; until then getViewModel
 * returns null.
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
import android.widget.FrameLayout;

import com.soldalor.app.R;
import com.soldalor.app.ui.activities.search.SearchCategoryActivityVM;

public abstract class ActivitySearchCategoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected SearchCategoryActivityVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register.
   */
  protected ActivitySearchCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @Nullable
  public SearchCategoryActivityVM getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SearchCategoryActivityVM viewModel);

  @NonNull
  public static ActivitySearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated hierarchy is also added to root.
    return (ActivitySearchCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_category, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return (ActivitySearchCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_category, null, false, bindingComponent);
  }

  public static ActivitySearchCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchCategoryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated activity_search_category layout for the cast to
    // hold.
    return (ActivitySearchCategoryBinding)bind(bindingComponent, view, R.layout.activity_search_category);
  }
}
