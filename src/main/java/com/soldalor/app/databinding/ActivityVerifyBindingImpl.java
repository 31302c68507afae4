/*
 * Binds the verify screen to a VerifyActivityVM whose usesPassword boolean switches the screen
 * between two modes. Password mode gives a text-password input, password hint and texts, a max
 * length of 1337, mboundView4 shown and mboundView3 hidden. Code mode gives a phone input, the
 * verification-code hint and texts, a max length of 6, mboundView4 hidden and mboundView3 shown.
 * The verify button and the input's action both get one reused Runnable that calls verify, and
 * mboundView4's click goes to forgotPasswordClicked. Only the view model itself is observed, as
 * local field 0, so a pass runs only after setViewModel, invalidateAll or a BR._all notification
 * from the view model.
 */
package com.soldalor.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.soldalor.app.R;

public class ActivityVerifyBindingImpl extends ActivityVerifyBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no binding expression are mapped by id to fixed slots: swipe refresh
        // to 6, sign-in container to 7 and toolbar to 8.
        sViewsWithIds.put(R.id.swipe_refresh, 6);
        sViewsWithIds.put(R.id.signInContainer, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * mboundView3 and mboundView4 have no public field. mboundView3 is visible only in code mode;
     * mboundView4 is visible only in password mode and carries the forgotPasswordClicked listener.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    private ActivityVerifyBindingImpl.OnClickListenerImpl mViewModelForgotPasswordClickedAndroidViewViewOnClickListener;
    /**
     * The listener and the Runnable are created lazily in executeBindings and then reused on every
     * later pass.
     */
    private ActivityVerifyBindingImpl.RunnableImpl mViewModelVerifyJavaLangRunnable;

    public ActivityVerifyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-element array (slots 0 to 8) that the private constructor casts
        // into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, slot 0, for the view model. Slots map as 5 verify button, 1
        // description, 7 container, 6 swipe refresh, 8 toolbar and 2 code input.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.soldalor.app.ui.custom.views.NonSwipeableRefreshLayout) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[8]
            , (android.widget.EditText) bindings[2]
            );
        this.btnVerify.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.verificationCode.setTag(null);
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside 0x3, the only mask executeBindings tests, so a full invalidation
                // refreshes every bound view.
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
            setViewModel((com.soldalor.app.ui.activities.auth.VerifyActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldalor.app.ui.activities.auth.VerifyActivityVM ViewModel) {
        // Registers this view model as local field 0 in place of any earlier one, so its
        // notifications reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 also lies inside 0x3, so every binding here is recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.soldalor.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.soldalor.app.ui.activities.auth.VerifyActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.soldalor.app.ui.activities.auth.VerifyActivityVM ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) sets the bit; a notification for a single
        // property id is ignored.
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
        // Taking the bits and clearing them under the lock keeps changes that arrive mid-pass for
        // a following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelUsesPasswordInt1337Int6 = 0;
        int viewModelUsesPasswordInputType = 0;
        java.lang.String viewModelUsesPasswordStringAuthLoginBtnStringLoginVerifyBtnLogin = null;
        java.lang.String viewModelUsesPasswordStringPasswordPleaseEnterStringLoginVerifyDesc = null;
        boolean viewModelUsesPassword = false;
        int viewModelUsesPasswordViewVISIBLEViewGONE = 0;
        RunnableImpl viewModelVerifyJavaLangRunnable = null;
        java.lang.String viewModelUsesPasswordStringPasswordStringLoginVerificationCodeHint = null;
        OnClickListenerImpl viewModelForgotPasswordClickedAndroidViewViewOnClickListener = null;
        com.soldalor.app.ui.activities.auth.VerifyActivityVM viewModel = mViewModel;
        int viewModelUsesPasswordViewGONEViewVISIBLE = 0;

        // 0x3 means the view model changed or everything was invalidated; every value below
        // depends on the view model.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model, usesPassword stays false, so the screen falls back to code
            // mode with no verify Runnable and no forgot-password listener.
            if (viewModel != null) {
                    // read viewModel.usesPassword
                    viewModelUsesPassword = viewModel.usesPassword;
            }
            // setValue hands back the cached instance now pointing at this view model.
            if (viewModel != null) {
                // read viewModel::forgotPasswordClicked
                viewModelForgotPasswordClickedAndroidViewViewOnClickListener = (((mViewModelForgotPasswordClickedAndroidViewViewOnClickListener == null) ? (mViewModelForgotPasswordClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelForgotPasswordClickedAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::verify
                viewModelVerifyJavaLangRunnable = (((mViewModelVerifyJavaLangRunnable == null) ? (mViewModelVerifyJavaLangRunnable = new RunnableImpl()) : mViewModelVerifyJavaLangRunnable).setValue(viewModel));
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelUsesPassword) {
                        dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }


                // read viewModel.usesPassword ? @string/password_please_enter : @string/login_verify_desc
                viewModelUsesPasswordStringPasswordPleaseEnterStringLoginVerifyDesc = ((viewModelUsesPassword) ? (description.getResources().getString(R.string.password_please_enter)) : (description.getResources().getString(R.string.login_verify_desc)));
                // read viewModel.usesPassword ? @string/auth_login_btn : @string/login_verify_btn_login
                viewModelUsesPasswordStringAuthLoginBtnStringLoginVerifyBtnLogin = ((viewModelUsesPassword) ? (btnVerify.getResources().getString(R.string.auth_login_btn)) : (btnVerify.getResources().getString(R.string.login_verify_btn_login)));
                // read viewModel.usesPassword ? (View.VISIBLE) : (View.GONE)
                viewModelUsesPasswordViewVISIBLEViewGONE = ((viewModelUsesPassword) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.usesPassword ? (1337) : (6)
                viewModelUsesPasswordInt1337Int6 = ((viewModelUsesPassword) ? (1337) : (6));
                // read viewModel.usesPassword ? text password : phone
                viewModelUsesPasswordInputType = ((viewModelUsesPassword) ? (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD) : (android.text.InputType.TYPE_CLASS_PHONE));
                // read viewModel.usesPassword ? @string/password : @string/login_verification_code_hint
                viewModelUsesPasswordStringPasswordStringLoginVerificationCodeHint = ((viewModelUsesPassword) ? (verificationCode.getResources().getString(R.string.password)) : (verificationCode.getResources().getString(R.string.login_verification_code_hint)));
                // read viewModel.usesPassword ? (View.GONE) : (View.VISIBLE)
                viewModelUsesPasswordViewGONEViewVISIBLE = ((viewModelUsesPassword) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Every view is updated together under the single mask, so the two modes never mix on
        // screen.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnVerify, viewModelUsesPasswordStringAuthLoginBtnStringLoginVerifyBtnLogin);
            // The same verify Runnable is passed to bindOnClick here and to onAction below; with
            // no view model, both get null.
            com.soldalor.app.binding.BindingAdapters.bindOnClick(this.btnVerify, viewModelVerifyJavaLangRunnable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelUsesPasswordStringPasswordPleaseEnterStringLoginVerifyDesc);
            // The two visibilities are opposites. Example: usesPassword true gives mboundView3
            // GONE and mboundView4 VISIBLE; false gives the reverse.
            this.mboundView3.setVisibility(viewModelUsesPasswordViewGONEViewVISIBLE);
            this.mboundView4.setOnClickListener(viewModelForgotPasswordClickedAndroidViewViewOnClickListener);
            this.mboundView4.setVisibility(viewModelUsesPasswordViewVISIBLEViewGONE);
            this.verificationCode.setHint(viewModelUsesPasswordStringPasswordStringLoginVerificationCodeHint);
            // Example: password mode caps the input at 1337 characters, and code mode caps it at
            // 6.
            android.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.verificationCode, (int) viewModelUsesPasswordInt1337Int6);
            com.soldalor.app.binding.BindingAdapters.onAction(this.verificationCode, viewModelVerifyJavaLangRunnable);
            // The input type is applied only when the build SDK level is at least 3. Password mode
            // uses the text class with the password variation; code mode uses the phone class.
            if(getBuildSdkInt() >= 3) {
                this.verificationCode.setInputType(viewModelUsesPasswordInputType);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.soldalor.app.ui.activities.auth.VerifyActivityVM value;
        /**
         * Returning null for a null view model means the view is given no listener at all.
         */
        public OnClickListenerImpl setValue(com.soldalor.app.ui.activities.auth.VerifyActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's forgotPasswordClicked.
            this.value.forgotPasswordClicked(arg0); 
        }
    }
    /**
     * Wraps the view model's verify as a Runnable so that one instance can serve both the button
     * click and the input action.
     */
    public static class RunnableImpl implements java.lang.Runnable{
        private com.soldalor.app.ui.activities.auth.VerifyActivityVM value;
        public RunnableImpl setValue(com.soldalor.app.ui.activities.auth.VerifyActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Calls verify with no arguments on the view model set last.
            this.value.verify(); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.usesPassword
        flag 3 (0x8L): viewModel.usesPassword
        flag 4 (0x10L): viewModel.usesPassword
        flag 5 (0x20L): viewModel.usesPassword
        flag 6 (0x40L): viewModel.usesPassword
        flag 7 (0x80L): viewModel.usesPassword
        flag 8 (0x100L): viewModel.usesPassword
        flag 9 (0x200L): viewModel.usesPassword
        flag 10 (0x400L): viewModel.usesPassword
        flag 11 (0x800L): viewModel.usesPassword
        flag 12 (0x1000L): viewModel.usesPassword
        flag 13 (0x2000L): viewModel.usesPassword
        flag 14 (0x4000L): viewModel.usesPassword
        flag 15 (0x8000L): viewModel.usesPassword
    flag mapping end*/
}
