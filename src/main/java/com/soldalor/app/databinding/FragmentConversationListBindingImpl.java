/*
 * Keeps the conversation list screen in step with a ConversationListFragmentVM. setViewModel
 * registers the model as observed field 0, sets dirty bit 0x1 and requests a rebind. An
 * all-properties change notice from the model sets the same bit through onFieldChange and
 * onChangeViewModel. executeBindings reads the model's adapter, activity and layout manager and
 * passes them, together with a click runnable, to BindingAdapters for the FAB, the RecyclerView
 * and the Toolbar. When the model is null, every adapter call receives null instead.
 */
package com.soldalor.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.soldalor.app.ui.adapters.ConversationListAdapter;
import com.soldalor.app.ui.fragments.conversationList.ConversationListFragmentVM;

public class FragmentConversationListBindingImpl extends FragmentConversationListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because every bound view is found through its layout tag rather than by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    // listeners
    private RunnableImpl mViewModelDiscoverNewConversationJavaLangRunnable;

    public FragmentConversationListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the CoordinatorLayout root is 0, toolbar 1, listView 2 and fabDiscover 3,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentConversationListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, which setViewModel and onFieldChange use for the view model.
        super(bindingComponent, root, 1
            , (android.support.design.widget.FloatingActionButton) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        this.fabDiscover.setTag(null);
        this.listView.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "null" flag. It falls inside the 0x3 mask in executeBindings, so the
                // first pass runs even if no model has been set.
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
        if (com.soldalor.app.BR.viewModel == variableId) {
            setViewModel((ConversationListFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ConversationListFragmentVM ViewModel) {
        // Moves the change listener from any previous model to this one, so later notices from it
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed, after the field is
        // stored.
        notifyPropertyChanged(com.soldalor.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ConversationListFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ConversationListFragmentVM ViewModel, int fieldId) {
        // 0 means the whole object changed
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConversationListAdapter viewModelAdapter = null;
        android.support.v7.app.AppCompatActivity viewModelActivity = null;
        com.soldalor.app.ui.fragments.conversationList.ConversationListFragmentVM viewModel = mViewModel;
        android.support.v7.widget.LinearLayoutManager viewModelLayoutManager = null;
        com.soldalor.app.databinding.FragmentConversationListBindingImpl.RunnableImpl viewModelDiscoverNewConversationJavaLangRunnableValue = null;

        // Mask 0x3 covers both the model bit and the invalidate bit. For example, setViewModel
        // leaves 0x1, and 0x1 & 0x3 is nonzero, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.activity
                    viewModelActivity = viewModel.getActivity();
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.layoutManager;


                    // Created once and reused on every pass; setValue points it at the current
                    // model.
                    if (mViewModelDiscoverNewConversationJavaLangRunnable == null) {
                        mViewModelDiscoverNewConversationJavaLangRunnable = new RunnableImpl();
                    }
                    viewModelDiscoverNewConversationJavaLangRunnableValue = mViewModelDiscoverNewConversationJavaLangRunnable.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // These calls also run when the model is null, so each adapter receives null values
            // instead of the previous model's objects.
            com.soldalor.app.binding.BindingAdapters.bindOnClick(this.fabDiscover, viewModelDiscoverNewConversationJavaLangRunnableValue);
            com.soldalor.app.binding.BindingAdapters.bindLayoutManager(this.listView, viewModelLayoutManager);
            com.soldalor.app.binding.BindingAdapters.bindAdapter(this.listView, viewModelAdapter);
            com.soldalor.app.binding.BindingAdapters.setSupportActionBar(this.toolbar, viewModelActivity);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable {
        private ConversationListFragmentVM value;
        /**
         * Returns null for a null model, so the click adapter gets no runnable rather than one
         * whose run would have no target.
         */
        public RunnableImpl setValue(ConversationListFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Only reachable through an instance that setValue returned, and setValue returns the
            // instance only when value is non-null.
            value.discoverNewConversation();
        }
}
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
