/*
 * Wires three clickable views of the social screen to a SocialActivityVM: the email text to
 * loginEmail(), the unnamed button to loginGoogle() and the phone text to loginPhone(). The view
 * model is the only observed object. Both setViewModel and whole-model notifications therefore set
 * bit 0 and request a rebind. executeBindings takes and clears the pending bits under the lock
 * and, if bit 0 or bit 1 is set, rebuilds all three click handlers together. Each handler is a
 * small Runnable class that holds the model and is cached across passes.
 */
package com.soldalor.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.soldalor.app.R;

public class ActivitySocialBindingImpl extends ActivitySocialBinding  {

    /**
     * No layouts are included, so this stays null.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the Facebook button is found by id, in slot 4. Slots 0 to 3 are the views whose tags
     * the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loginFacebookButton, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * This button has no public field, so the binding keeps its own reference for the loginGoogle
     * handler.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    /**
     * Each cached runnable is created once and pointed at the current model by setValue on later
     * passes.
     */
    private ActivitySocialBindingImpl.RunnableImpl mViewModelLoginEmailJavaLangRunnable;
    private ActivitySocialBindingImpl.RunnableImpl1 mViewModelLoginGoogleJavaLangRunnable;
    private ActivitySocialBindingImpl.RunnableImpl2 mViewModelLoginPhoneJavaLangRunnable;
    // bit 0: viewModel, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 5 slots: root, the Google button, phone, email and the Facebook button.
     */
    public ActivitySocialBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySocialBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed slot, used for the view model in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (com.facebook.login.widget.LoginButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The tags of these views are cleared once mapBindings has found them.
        this.email.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.phone.setTag(null);
        setRootTag(root);
        // Guarantees a first pass that carries the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. The 0x3 mask in executeBindings includes it, so
                // every handler is rebuilt.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Other ids return false, and a value of the wrong type
        // fails the cast.
        if (com.soldalor.app.BR.viewModel == variableId) {
            setViewModel((com.soldalor.app.ui.activities.auth.SocialActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldalor.app.ui.activities.auth.SocialActivityVM ViewModel) {
        // Slot 0 watches the model so that its notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 marks the model as changed, and the 0x3 mask then rebuilds the handlers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.soldalor.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.soldalor.app.ui.activities.auth.SocialActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.soldalor.app.ui.activities.auth.SocialActivityVM ViewModel, int fieldId) {
        // Only a BR._all notification marks bit 0. Property-specific ids return false, because
        // this layout binds only the model's methods.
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
            // Taking and clearing under the lock keeps bits set during this pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldalor.app.ui.activities.auth.SocialActivityVM viewModel = mViewModel;
        ActivitySocialBindingImpl.RunnableImpl viewModelLoginEmailJavaLangRunnable = null;
        ActivitySocialBindingImpl.RunnableImpl1 viewModelLoginGoogleJavaLangRunnable = null;
        ActivitySocialBindingImpl.RunnableImpl2 viewModelLoginPhoneJavaLangRunnable = null;

        // Mask 0x3 covers a model change (bit 0) and a full rebind (bit 1). Example: the first
        // pass after construction has at least 0x2 set, so the handlers are built.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves all three runnables null, so each view receives null from
            // bindOnClick.
            if (viewModel != null) {
                // read (vm) -> vm.loginEmail()
                viewModelLoginEmailJavaLangRunnable = (((mViewModelLoginEmailJavaLangRunnable == null) ? (mViewModelLoginEmailJavaLangRunnable = new ActivitySocialBindingImpl.RunnableImpl()) : mViewModelLoginEmailJavaLangRunnable).setValue(viewModel));
                // read (vm) -> vm.loginGoogle()
                viewModelLoginGoogleJavaLangRunnable = (((mViewModelLoginGoogleJavaLangRunnable == null) ? (mViewModelLoginGoogleJavaLangRunnable = new ActivitySocialBindingImpl.RunnableImpl1()) : mViewModelLoginGoogleJavaLangRunnable).setValue(viewModel));
                // read (vm) -> vm.loginPhone()
                viewModelLoginPhoneJavaLangRunnable = (((mViewModelLoginPhoneJavaLangRunnable == null) ? (mViewModelLoginPhoneJavaLangRunnable = new ActivitySocialBindingImpl.RunnableImpl2()) : mViewModelLoginPhoneJavaLangRunnable).setValue(viewModel));
            }
        }
        // Same mask as above, so the handlers are reapplied only when they may have been rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

            com.soldalor.app.binding.BindingAdapters.bindOnClick(this.email, viewModelLoginEmailJavaLangRunnable);
            com.soldalor.app.binding.BindingAdapters.bindOnClick(this.mboundView1, viewModelLoginGoogleJavaLangRunnable);
            com.soldalor.app.binding.BindingAdapters.bindOnClick(this.phone, viewModelLoginPhoneJavaLangRunnable);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable {
        private com.soldalor.app.ui.activities.auth.SocialActivityVM value;
        /**
         * Returns null for a null model, so no listener is installed whose run() would call into
         * null.
         */
        public RunnableImpl setValue(com.soldalor.app.ui.activities.auth.SocialActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.loginEmail();
        }
    }
    public static class RunnableImpl1 implements java.lang.Runnable {
        private com.soldalor.app.ui.activities.auth.SocialActivityVM value;
        /**
         * Same rule as RunnableImpl; run() calls loginGoogle().
         */
        public RunnableImpl1 setValue(com.soldalor.app.ui.activities.auth.SocialActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.loginGoogle();
        }
    }
    public static class RunnableImpl2 implements java.lang.Runnable {
        private com.soldalor.app.ui.activities.auth.SocialActivityVM value;
        /**
         * Same rule as RunnableImpl; run() calls loginPhone().
         */
        public RunnableImpl2 setValue(com.soldalor.app.ui.activities.auth.SocialActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.loginPhone();
        }
    }
}
