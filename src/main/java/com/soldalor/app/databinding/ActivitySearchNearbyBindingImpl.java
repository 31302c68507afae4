/*
 * Binds the nearby-search screen to its view model. The view model's adapter and layout manager go
 * to the RecyclerView, the toolbar becomes the activity's support action bar, and the toolbar's
 * navigation click runs onUpPress. Setters and notifications only set bits in mDirtyFlags under
 * the object lock and request a rebind. executeBindings then snapshots and clears those bits and
 * applies every value through BindingAdapters. Because the adapter and layout manager are read as
 * plain fields, reassigning them reaches the list only after a whole-object notification, a new
 * setViewModel or invalidateAll.
 */
package com.soldalor.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.soldalor.app.R;

public class ActivitySearchNearbyBindingImpl extends ActivitySearchNearbyBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only swipe_refresh is located by id; mapBindings places it at bindings[3], and the
        // constructor exposes it through the base field without binding any value to it.
        sViewsWithIds.put(R.id.swipe_refresh, 3);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    // variables
    private RunnableImpl mViewModelOnUpPressJavaLangRunnable;

    public ActivitySearchNearbyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root CoordinatorLayout, 1 toolbar, 2 RecyclerView, 3 swipe refresh,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySearchNearbyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 reserves slot 0 for the observed view model.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass binds the list and toolbar even without a
        // view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops the all-ones initial value; 0x2 is full refresh,
                // 0x1 is view-model change.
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
        // Only the viewModel id is accepted; others return false.
        if (com.soldalor.app.BR.viewModel == variableId) {
            setViewModel((com.soldalor.app.ui.activities.search.SearchNearbyActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldalor.app.ui.activities.search.SearchNearbyActivityVM ViewModel) {
        // Moves the slot-0 listener onto the new view model so its notifications arrive in
        // onFieldChange with localFieldId 0.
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
                return onChangeViewModel((com.soldalor.app.ui.activities.search.SearchNearbyActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.soldalor.app.ui.activities.search.SearchNearbyActivityVM ViewModel, int fieldId) {
        // Only BR._all marks the binding dirty; notifications for a single property return false,
        // since none of the values read below is tracked by its own id.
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
        // Copying and zeroing the flags together lets a change that lands mid-pass set a new bit
        // and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldalor.app.ui.activities.search.SearchNearbyActivityVM viewModel = mViewModel;
        com.soldalor.app.ui.adapters.RecyclerBindingAdapter<com.soldalor.app.data.models.Place> viewModelAdapter = null;
        com.soldalor.app.ui.activities.search.SearchNearbyActivity viewModelActivity = null;
        RunnableImpl viewModelOnUpPressJavaLangRunnable = null;
        android.support.v7.widget.LinearLayoutManager viewModelLayoutManager = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the view model is null, all four values stay null and are still passed to
                // the adapters below.
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel::onUpPress
                    viewModelOnUpPressJavaLangRunnable = (((mViewModelOnUpPressJavaLangRunnable == null) ? (mViewModelOnUpPressJavaLangRunnable = new RunnableImpl()) : mViewModelOnUpPressJavaLangRunnable).setValue(viewModel));
                    // read viewModel.activity
                    viewModelActivity = viewModel.getActivity();
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.layoutManager;
                }
        }
        // Both the adapter and the layout manager are applied on every pass, because one mask
        // covers every value here.
        if ((dirtyFlags & 0x3L) != 0) {
            com.soldalor.app.binding.BindingAdapters.bindAdapter(this.recyclerView, viewModelAdapter);
            com.soldalor.app.binding.BindingAdapters.bindLayoutManager(this.recyclerView, viewModelLayoutManager);
            com.soldalor.app.binding.BindingAdapters.setSupportActionBar(this.toolbar, viewModelActivity);
            com.soldalor.app.binding.BindingAdapters.bindOnNavigationClick(this.toolbar, viewModelOnUpPressJavaLangRunnable);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable{
        private com.soldalor.app.ui.activities.search.SearchNearbyActivityVM value;
        /**
         * Returns null for a null view model, otherwise the same cached instance now aimed at the
         * new view model.
         */
        public RunnableImpl setValue(com.soldalor.app.ui.activities.search.SearchNearbyActivityVM value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public void run() {
            // Runs against whichever view model setValue stored last.
            value.onUpPress();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
