/*
 * Connects the search-category screen's layout to its view model: the toolbar becomes the
 * activity's support action bar, and its navigation click runs the view model's onUpPress. Views
 * are never touched when something changes. setViewModel, invalidateAll and view-model
 * notifications only set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later reads and clears those bits and pushes the current values through
 * BindingAdapters, reusing one cached RunnableImpl.
 */
package com.soldalor.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.soldalor.app.R;

public class ActivitySearchCategoryBindingImpl extends ActivitySearchCategoryBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the container gets an explicit slot here; mapBindings puts it at bindings[2], which
        // the constructor casts to FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    // variables
    private RunnableImpl mViewModelOnUpPressJavaLangRunnable;

    public ActivitySearchCategoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the CoordinatorLayout root, 1 the toolbar and 2 the
        // container, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySearchCategoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the view model, the only slot
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass binds the toolbar even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones initial value. Bit 0x2 means full refresh and
                // 0x1 means view-model change; executeBindings acts on either through the 0x3
                // mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (com.soldalor.app.BR.viewModel == variableId) {
            setViewModel((com.soldalor.app.ui.activities.search.SearchCategoryActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldalor.app.ui.activities.search.SearchCategoryActivityVM ViewModel) {
        // Points the slot-0 change listener at the new view model so its notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.soldalor.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.soldalor.app.ui.activities.search.SearchCategoryActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.soldalor.app.ui.activities.search.SearchCategoryActivityVM ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the binding dirty. A single-property
        // change returns false and causes no rebind, because no individual property is read here.
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change arriving during the
        // pass sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldalor.app.ui.activities.search.SearchCategoryActivityVM viewModel = mViewModel;
        com.soldalor.app.ui.activities.search.SearchCategoryActivity viewModelActivity = null;
        RunnableImpl viewModelOnUpPressJavaLangRunnable = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, both values stay null and are still handed to the
                // adapters below.
                if (viewModel != null) {
                    // read viewModel::onUpPress
                    viewModelOnUpPressJavaLangRunnable = (((mViewModelOnUpPressJavaLangRunnable == null) ? (mViewModelOnUpPressJavaLangRunnable = new RunnableImpl()) : mViewModelOnUpPressJavaLangRunnable).setValue(viewModel));
                    // read viewModel.activity
                    viewModelActivity = viewModel.getActivity();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.soldalor.app.binding.BindingAdapters.setSupportActionBar(this.toolbar, viewModelActivity);
            com.soldalor.app.binding.BindingAdapters.bindOnNavigationClick(this.toolbar, viewModelOnUpPressJavaLangRunnable);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable{
        private com.soldalor.app.ui.activities.search.SearchCategoryActivityVM value;
        /**
         * Returns null for a null view model, so no listener wraps a missing target. Otherwise it
         * returns this cached instance, now aimed at the new view model.
         */
        public RunnableImpl setValue(com.soldalor.app.ui.activities.search.SearchCategoryActivityVM value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public void run() {
            // Calls whichever view model setValue last stored, so the toolbar's one listener
            // follows view-model swaps.
            value.onUpPress();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
