/*
 * Binds the activity_sign_email views to a SignMailActivityVM. The only binding is the sign-up
 * button's click, which calls the view model's loginUser. setViewModel, or a whole-object change
 * on the view model, sets dirty bit 0x1 and invalidateAll sets 0x2; executeBindings takes and
 * clears these bits and rebinds the button when either is set. The other views are only exposed as
 * fields, and nothing here writes to them.
 */
package com.soldalor.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.soldalor.app.binding.BindingAdapters;

public class ActivitySignEmailBindingImpl extends ActivitySignEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, so slots 2 to 8 are filled from
        // this table; slot 0 (root) and slot 1 (button) are not listed and have their tags cleared
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.soldalor.app.R.id.swipe_refresh, 2);
        sViewsWithIds.put(com.soldalor.app.R.id.toolbar, 3);
        sViewsWithIds.put(com.soldalor.app.R.id.ic_sign_up_phone_icon, 4);
        sViewsWithIds.put(com.soldalor.app.R.id.description, 5);
        sViewsWithIds.put(com.soldalor.app.R.id.input_layout_email, 6);
        sViewsWithIds.put(com.soldalor.app.R.id.email, 7);
        sViewsWithIds.put(com.soldalor.app.R.id.rules, 8);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    // variables
    private RunnableImpl loginUserRunnable;
    /**
     * -1L sets every bit, so the first executeBindings runs even before invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivitySignEmailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 is the root, 1 is the button, and 2 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySignEmailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order, so for example bindings[5] becomes
        // description and bindings[7] becomes email.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.soldalor.app.ui.custom.views.NonSwipeableRefreshLayout) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[3]
            );
        this.btnSignUp.setTag(null);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 has no block of its own; the 0x3 mask makes it rebind the button too.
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
            setViewModel((com.soldalor.app.ui.activities.auth.SignMailActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldalor.app.ui.activities.auth.SignMailActivityVM ViewModel) {
        // Observes the model in slot 0, so its change notifications reach onFieldChange.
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
                return onChangeViewModel((com.soldalor.app.ui.activities.auth.SignMailActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.soldalor.app.ui.activities.auth.SignMailActivityVM ViewModel, int fieldId) {
        // Only BR._all marks the model dirty; any other field id returns false and schedules
        // nothing.
        switch (fieldId) {
            case com.soldalor.app.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change made during this pass sets a bit
            // again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldalor.app.ui.activities.auth.SignMailActivityVM viewModel = mViewModel;
        RunnableImpl viewModelLoginUser = null;

        // Both blocks test the same 0x3 mask, so a pass either computes and applies the handler or
        // does neither.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelLoginUser = (((loginUserRunnable == null) ? (loginUserRunnable = new RunnableImpl()) : loginUserRunnable).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With no view model, viewModelLoginUser stays null and that null is what the button
            // receives.
            BindingAdapters.bindOnClick(this.btnSignUp, viewModelLoginUser);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable {
        private com.soldalor.app.ui.activities.auth.SignMailActivityVM value;
        public RunnableImpl setValue(com.soldalor.app.ui.activities.auth.SignMailActivityVM value) {
            this.value = value;
            // Returns null for a null view model, so callers get null instead of a stub holding
            // null.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Expects a non-null value; executeBindings calls setValue only after its null check.
            this.value.loginUser();
        }
    }
}
