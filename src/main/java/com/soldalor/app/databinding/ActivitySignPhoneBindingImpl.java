/*
 * Keeps the sign-phone screen in step with a SignPhoneActivityVM: the model's id observable feeds
 * the phone number EditText, and its login() runs when the login button is clicked. Changes arrive
 * through setViewModel or through onFieldChange callbacks for the two registered observables. Each
 * one sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes all pending bits
 * under the lock and reapplies only the bindings that those bits touch. The constructor ends with
 * invalidateAll, so the first pass after construction carries the full-rebind bit.
 */
package com.soldalor.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.soldalor.app.R;

public class ActivitySignPhoneBindingImpl extends ActivitySignPhoneBinding  {

    /**
     * No layouts are included, so this stays null.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array for slots 3 to 9. Slots 0, 1 and 2 hold the
     * views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.ic_sign_up_phone_icon, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.country_code, 7);
        sViewsWithIds.put(R.id.phonePrivacy, 8);
        sViewsWithIds.put(R.id.rules, 9);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * Created on first need and then reused, with setValue pointing it at the current model on
     * each rebind.
     */
    private ActivitySignPhoneBindingImpl.RunnableImpl mViewModelLoginJavaLangRunnable;
    // bit 0: viewModel.id, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 10 is the size of the bindings array, slots 0 to 9.
     */
    public ActivitySignPhoneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySignPhoneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves two observed slots, matching onFieldChange: 0 for viewModel.id and 1 for the
        // view model itself.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.soldalor.app.ui.custom.views.NonSwipeableRefreshLayout) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[4]
            );
        // The tags of these views are cleared once mapBindings has found them.
        this.btnLogin.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneNumber.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Forces the first executeBindings to run every binding, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is the full-rebind bit, and both masks in
                // executeBindings (0x7 and 0x6) include it, so every binding runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit, including the initial all-ones value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, so the caller knows the
        // variable is not part of this layout. A value of the wrong type fails the cast.
        if (com.soldalor.app.BR.viewModel == variableId) {
            setViewModel((com.soldalor.app.ui.activities.auth.SignPhoneActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldalor.app.ui.activities.auth.SignPhoneActivityVM ViewModel) {
        // Puts the new model in slot 1 so its notifications reach onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 marks the model itself as changed. This reruns both the id binding (mask 0x7)
            // and the click binding (mask 0x6).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.soldalor.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for viewModel.id, 1 for the view
        // model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelId((com.soldalor.app.binding.fields.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModel((com.soldalor.app.ui.activities.auth.SignPhoneActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelId(com.soldalor.app.binding.fields.ObservableString ViewModelId, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0. Any other property id returns false
        // and leaves the bindings as they are.
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.soldalor.app.ui.activities.auth.SignPhoneActivityVM ViewModel, int fieldId) {
        // Same rule for the model itself, which marks bit 1.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldalor.app.binding.fields.ObservableString viewModelId = null;
        com.soldalor.app.ui.activities.auth.SignPhoneActivityVM viewModel = mViewModel;
        ActivitySignPhoneBindingImpl.RunnableImpl viewModelLoginJavaLangRunnable = null;

        // Mask 0x7 rereads the id when the id changed (bit 0), the model changed (bit 1) or a full
        // rebind is due (bit 2). Example: a new model sets 0x2, and 0x2 & 0x7 is nonzero, so the
        // new model's id is read.
        if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.id
                viewModelId = viewModel != null ? viewModel.id : null;

                // Moves slot 0 to the current id observable so that its changes mark bit 0. With a
                // null model the slot gets null.
                updateRegistration(0, viewModelId);
        }
        // Mask 0x6 leaves out bit 0, so a change to the id alone does not rebuild the click
        // handler.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the runnable stays null, so bindOnClick receives null.
                if (viewModel != null) {
                    // read (vm) -> vm.login()
                    viewModelLoginJavaLangRunnable = (((mViewModelLoginJavaLangRunnable == null) ? (mViewModelLoginJavaLangRunnable = new ActivitySignPhoneBindingImpl.RunnableImpl()) : mViewModelLoginJavaLangRunnable).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.soldalor.app.binding.BindingAdapters.bindOnClick(this.btnLogin, viewModelLoginJavaLangRunnable);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // viewModelId is null here whenever the model is null.
            com.soldalor.app.binding.BindingAdapters.bindEditText(this.phoneNumber, viewModelId);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable {
        private com.soldalor.app.ui.activities.auth.SignPhoneActivityVM value;
        /**
         * Returns null for a null model, so no listener is installed whose run() would call
         * login() on null.
         */
        public RunnableImpl setValue(com.soldalor.app.ui.activities.auth.SignPhoneActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.login();
        }
    }
}
