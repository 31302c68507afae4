/*
 * Drives the discover screen from a DiscoverFragmentVM through two observed slots. Slot 1 is the
 * model itself, with dirty bit 0x2. Slot 0 is the ObservableString from getQueryObserver(), with
 * bit 0x1, and it is re-registered on every pass so the binding follows whatever string the model
 * currently returns. executeBindings shows or hides the LinearLayout and the SwipeRefreshLayout
 * according to whether that string is empty. Only when the model bit or the invalidate bit is set
 * does it rebind the adapter, the layout manager and the scan runnable that the ImageView and the
 * scanNow button share.
 */
package com.soldalor.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.soldalor.app.binding.fields.ObservableString;
import com.soldalor.app.ui.adapters.PlacesAdapter;
import com.soldalor.app.ui.fragments.search.DiscoverFragmentVM;

public class FragmentDiscoverBindingImpl extends FragmentDiscoverBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private RunnableImpl mViewModelScanJavaLangRunnable;

    public FragmentDiscoverBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, swipeRefresh 1, recyclerView 2, the LinearLayout 3, the ImageView 4
        // and scanNow 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDiscoverBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: index 0 for the query string and index 1 for the model.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        this.scanNow.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "null" flag. It lies in both the 0x7 and 0x6 masks, so an invalidate
                // refreshes every view.
                mDirtyFlags = 0x4L;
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
        if (com.soldalor.app.BR.viewModel == variableId) {
            setViewModel((DiscoverFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DiscoverFragmentVM ViewModel) {
        // Registers the model at index 1, leaving index 0 for the query string that
        // executeBindings registers.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.soldalor.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetQueryObserver((ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModel((DiscoverFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetQueryObserver(ObservableString ViewModelGetQueryObserver, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    // Sets only 0x1. Because 0x1 & 0x6 is zero, a query change reruns the
                    // visibility step but leaves the adapter, layout manager and click handlers
                    // untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DiscoverFragmentVM ViewModel, int fieldId) {
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlacesAdapter viewModelAdapter = null;
        android.support.v7.widget.LinearLayoutManager viewModelLayoutManager = null;
        boolean viewModelGetQueryObserverIsNotEmpty = false;
        com.soldalor.app.ui.fragments.search.DiscoverFragmentVM viewModel = mViewModel;
        boolean viewModelGetQueryObserverIsEmpty = false;
        ObservableString viewModelGetQueryObserver = null;
        com.soldalor.app.databinding.FragmentDiscoverBindingImpl.RunnableImpl viewModelScanJavaLangRunnableValue = null;

        // Mask 0x7 lets any of the three bits through, so a change to the query string alone (0x1)
        // still reaches this block.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getQueryObserver()
                    viewModelGetQueryObserver = viewModel.getQueryObserver();
                }
                // Runs even when the model is null. Passing null drops the listener from the
                // previous string, so a discarded string stops triggering rebinds.
                updateRegistration(0, viewModelGetQueryObserver);


                // A null observer leaves IsEmpty false, so the screen behaves as if a query were
                // present.
                if (viewModelGetQueryObserver != null) {
                    // read viewModel.getQueryObserver().isEmpty()
                    viewModelGetQueryObserverIsEmpty = viewModelGetQueryObserver.isEmpty();
                }


                // read !viewModel.getQueryObserver().isEmpty()
                viewModelGetQueryObserverIsNotEmpty = !viewModelGetQueryObserverIsEmpty;
            // Mask 0x6 covers the model and invalidate bits only. For example, dirtyFlags 0x1
            // gives 0x1 & 0x6 = 0, so this block is skipped.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.layoutManager;


                        // Created once and reused; setValue retargets it at the current model on
                        // each pass.
                        if (mViewModelScanJavaLangRunnable == null) {
                            mViewModelScanJavaLangRunnable = new RunnableImpl();
                        }
                        viewModelScanJavaLangRunnableValue = mViewModelScanJavaLangRunnable.setValue(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two views always get opposite flags. With an empty query, IsEmpty is true and
            // IsNotEmpty false, so setIsGone receives false for the LinearLayout and true for the
            // swipe layout; a non-empty query swaps them.
            com.soldalor.app.binding.BindingAdapters.setIsGone(this.mboundView3, viewModelGetQueryObserverIsNotEmpty);
            com.soldalor.app.binding.BindingAdapters.setIsGone(this.swipeRefresh, viewModelGetQueryObserverIsEmpty);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The ImageView and scanNow get the same runnable, so both start the model's scan;
            // with no model, both get null.
            com.soldalor.app.binding.BindingAdapters.bindOnClick(this.mboundView4, viewModelScanJavaLangRunnableValue);
            com.soldalor.app.binding.BindingAdapters.bindAdapter(this.recyclerView, viewModelAdapter);
            com.soldalor.app.binding.BindingAdapters.bindLayoutManager(this.recyclerView, viewModelLayoutManager);
            com.soldalor.app.binding.BindingAdapters.bindOnClick(this.scanNow, viewModelScanJavaLangRunnableValue);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable {
        private DiscoverFragmentVM value;
        public RunnableImpl setValue(DiscoverFragmentVM value) {
            this.value = value;
            // Returns null for a null model, so the click adapters get no runnable instead of one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.scan();
        }
}
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getQueryObserver()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
