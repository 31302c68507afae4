/*
 * Concrete binding for the change-password screen. It maps the inflated views, watches the view
 * model and its two password ObservableStrings through three registration slots, and records what
 * changed as bits in mDirtyFlags. Setters and onFieldChange only set bits and request a rebind.
 * executeBindings later takes and clears those bits under the lock, recomputes hints, click
 * handlers and the verify button's enabled state, and writes only the views whose inputs changed.
 * Input bits are 0x1 confirmPassword, 0x2 newPassword, 0x4 viewModel, 0x8 account and 0x10
 * invalidateAll; higher bits are scratch flags inside one pass.
 */
package com.soldalor.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.soldalor.app.R;
import com.soldalor.app.binding.BindingAdapters;
import com.soldalor.app.binding.fields.ObservableString;
import com.soldalor.app.data.models.Account;
import com.soldalor.app.ui.activities.auth.ChangePasswordActivity;
import com.soldalor.app.ui.activities.auth.ChangePasswordActivityVM;
import com.soldalor.app.ui.custom.views.NonSwipeableRefreshLayout;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids but no binding expressions; the numbers are their slots in the
        // seven-entry bindings array, after the expression-bound views in slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.description, 6);
    }

    private RunnableImpl mViewModelOnBackKeyPressJavaLangRunnable;
    private RunnableImpl1 mViewModelVerifyJavaLangRunnable;
    /**
     * Starts as all ones, so a pending binding is reported even before the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    //region @NonNull private final field
    @NonNull
    private final CoordinatorLayout mboundView0;
    //endregion

    public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 7-slot array: tagged views at 0 to 4 and the
        // id-only views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable registration slots: 0 confirmPassword, 1 newPassword, 2
        // the view model.
        super(bindingComponent, root, 3
                , (Button) bindings[4]
                , (TextView) bindings[6]
                , (EditText) bindings[3]
                , (EditText) bindings[2]
                , (NonSwipeableRefreshLayout) bindings[5]
                , (Toolbar) bindings[1]
        );
        // Clears the binding tags mapBindings used to locate these views.
        this.btnVerify.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordConfirm.setTag(null);
        this.passwordNew.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views are filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone falls inside every input mask used in
            // executeBindings, so it forces every view update.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than account and viewModel.
        boolean variableSet = true;
        if (com.soldalor.app.BR.account == variableId) {
            setAccount((Account) variable);
        } else if (com.soldalor.app.BR.viewModel == variableId) {
            setViewModel((ChangePasswordActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAccount(@Nullable Account account) {
        // Account is not registered for notifications, so changes inside the same Account object
        // reach the views only when setAccount is called again or bindings are invalidated.
        this.mAccount = account;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.soldalor.app.BR.account);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ChangePasswordActivityVM viewModel) {
        // Registering in slot 2 moves the property listener from any previous view model to this
        // one, so its notifications arrive as onFieldChange case 2.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.soldalor.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; each case casts to the type
        // registered in that slot.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelConfirmPassword((ObservableString) object, fieldId);
            case 1:
                return onChangeViewModelNewPassword((ObservableString) object, fieldId);
            case 2:
                return onChangeViewModel((ChangePasswordActivityVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelConfirmPassword(ObservableString viewModelConfirmPassword, int fieldId) {
        // Only whole-object change notifications (BR._all) mark the bit; any other property id
        // returns false, and no rebind follows.
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNewPassword(ObservableString viewModelNewPassword, int fieldId) {
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ChangePasswordActivityVM viewModel, int fieldId) {
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a change arriving during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Account account = mAccount;
        ChangePasswordActivityVM viewModel = mViewModel;
        RunnableImpl viewModelOnBackKeyPressJavaLangRunnable = null;
        RunnableImpl1 viewModelVerifyJavaLangRunnable = null;
        ChangePasswordActivity viewModelActivity = null;
        String passwordConfirmHint = null;
        String passwordNewHint = null;
        ObservableString viewModelConfirmPasswordInt0 = null;
        ObservableString viewModelNewPasswordInt1 = null;
        String viewModelConfirmPasswordInt0Get = null;
        String viewModelNewPasswordInt1Get = null;
        boolean usePassword = false;
        boolean confirmPasswordEquals = false;
        boolean confirmPasswordLengthGreaterThan6 = false;
        boolean newPasswordLengthGreaterThan6 = false;
        boolean btnVerifyEnabled = false;

        // Any input change recomputes usePassword, which stays false when there is no account.
        if ((dirtyFlags & 0x1fL) != 0) {
            // read account.usePassword
            if (account != null) {
                usePassword = account.isUsePassword();
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (usePassword) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x1fL) != 0) {
                if (usePassword) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // hints depend on whether the account already has a password
                passwordConfirmHint = (usePassword) ? (this.passwordConfirm.getResources().getString(R.string.password_new)) : (this.passwordConfirm.getResources().getString(R.string.password_confirm));
                passwordNewHint = (usePassword) ? (this.passwordNew.getResources().getString(R.string.password_old)) : (this.passwordNew.getResources().getString(R.string.password_new));
            }
        }

        if ((dirtyFlags & 0x17L) != 0) {
            // Handlers and the activity are rebuilt only on a view-model change or a full
            // invalidation, and only for a non-null model; otherwise these locals stay null.
            if ((dirtyFlags & 0x14L) != 0 && viewModel != null) {
                // read viewModel::onBackKeyPress
                if (mViewModelOnBackKeyPressJavaLangRunnable == null) {
                    mViewModelOnBackKeyPressJavaLangRunnable = new RunnableImpl();
                }
                // One stub is kept and reused across passes; setValue retargets it and yields null
                // for a null model.
                viewModelOnBackKeyPressJavaLangRunnable = mViewModelOnBackKeyPressJavaLangRunnable.setValue(viewModel);
                // read viewModel.activity
                viewModelActivity = viewModel.getActivity();
                // read viewModel::verify
                if (mViewModelVerifyJavaLangRunnable == null) {
                    mViewModelVerifyJavaLangRunnable = new RunnableImpl1();
                }
                viewModelVerifyJavaLangRunnable = mViewModelVerifyJavaLangRunnable.setValue(viewModel);
            }

            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    viewModelConfirmPasswordInt0 = viewModel.confirmPassword;
                }
                // Keeps slot 0 listening to the current confirmPassword observable, so its edits
                // come back through onFieldChange case 0.
                updateRegistration(0, viewModelConfirmPasswordInt0);
            }

            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.newPassword
                    viewModelNewPasswordInt1 = viewModel.newPassword;
                }
                updateRegistration(1, viewModelNewPasswordInt1);
            }
        }

        // 0x800 is set only when usePassword is false; it compares confirm with new, where a null
        // confirm leaves the match false and a null new never equals a non-null confirm.
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                // read viewModel.confirmPassword
                viewModelConfirmPasswordInt0 = viewModel.confirmPassword;
                // read viewModel.newPassword
                viewModelNewPasswordInt1 = viewModel.newPassword;
            }
            updateRegistration(0, viewModelConfirmPasswordInt0);

            // read viewModel.confirmPassword.get()
            if (viewModelConfirmPasswordInt0 != null) {
                viewModelConfirmPasswordInt0Get = viewModelConfirmPasswordInt0.get();
            }
            // read viewModel.newPassword.get()
            viewModelNewPasswordInt1Get = (viewModelNewPasswordInt1 != null) ? (viewModelNewPasswordInt1.get()) : (null);
            if (viewModelConfirmPasswordInt0Get != null) {
                confirmPasswordEquals = viewModelConfirmPasswordInt0Get.equals(viewModelNewPasswordInt1Get);
            }
        }

        if ((dirtyFlags & 0x1fL) != 0) {
            // An account that already uses a password skips the match check, because its two
            // fields are hinted as old and new passwords, not as two copies.
            if (usePassword) {
                confirmPasswordEquals = true;
            }
            if (confirmPasswordEquals) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModel != null) {
                // read viewModel.confirmPassword
                viewModelConfirmPasswordInt0 = viewModel.confirmPassword;
            }
            updateRegistration(0, viewModelConfirmPasswordInt0);

            // read viewModel.confirmPassword.get()
            if (viewModelConfirmPasswordInt0 != null) {
                // The value read here feeds a length test that needs more than 6 characters, so 7
                // pass, 6 fail and null counts as 0.
                viewModelConfirmPasswordInt0Get = viewModelConfirmPasswordInt0.get();
            }
            // read viewModel.confirmPassword.get().length() > 6
            confirmPasswordLengthGreaterThan6 = ((viewModelConfirmPasswordInt0Get != null) ? (viewModelConfirmPasswordInt0Get.length()) : (0)) > 6;
        }

        // Each check is gated on the previous one: a failed match forces the length result false,
        // and 0x400 lets newPassword be read only when confirm already passed.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (!confirmPasswordEquals) {
                confirmPasswordLengthGreaterThan6 = false;
            }
            if (confirmPasswordLengthGreaterThan6) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }

        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModel != null) {
                // read viewModel.newPassword
                viewModelNewPasswordInt1 = viewModel.newPassword;
            }
            updateRegistration(1, viewModelNewPasswordInt1);

            // read viewModel.newPassword.get()
            viewModelNewPasswordInt1Get = (viewModelNewPasswordInt1 != null) ? (viewModelNewPasswordInt1.get()) : (null);
            // read viewModel.newPassword.get().length() > 6
            newPasswordLengthGreaterThan6 = ((viewModelNewPasswordInt1Get != null) ? (viewModelNewPasswordInt1Get.length()) : (0)) > 6;
        }

        // Worked case with usePassword false: new and confirm both "abcdefg" match and are 7 long,
        // so the button enables; with "abcdef" the confirm length test fails at 6 and the button
        // stays disabled.
        if ((dirtyFlags & 0x1fL) != 0 && confirmPasswordLengthGreaterThan6) {
            btnVerifyEnabled = newPasswordLengthGreaterThan6;
        }
        // batch finished

        if ((dirtyFlags & 0x1fL) != 0) {
            // Written whenever any input bit is set, because the enabled state depends on the
            // account and on both passwords.
            this.btnVerify.setEnabled(btnVerifyEnabled);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Click, action-bar and navigation wiring change only with the view model or a full
            // invalidation.
            BindingAdapters.bindOnClick(this.btnVerify, viewModelVerifyJavaLangRunnable);
            BindingAdapters.setSupportActionBar(this.toolbar, viewModelActivity);
            BindingAdapters.bindOnNavigationClick(this.toolbar, viewModelOnBackKeyPressJavaLangRunnable);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.passwordConfirm.setHint(passwordConfirmHint);
            this.passwordNew.setHint(passwordNewHint);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // 0x15 rebinds the confirm field on its own change, a new view model or a full
            // invalidation; 0x16 does the same for newPassword.
            BindingAdapters.bindEditText(this.passwordConfirm, viewModelConfirmPasswordInt0);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdapters.bindEditText(this.passwordNew, viewModelNewPasswordInt1);
        }
    }
    // Listener Stub Implementations

    public static class RunnableImpl implements java.lang.Runnable {
        private ChangePasswordActivityVM value;

        public RunnableImpl setValue(ChangePasswordActivityVM value) {
            this.value = value;
            // Returning null for a null model hands the adapters no listener, instead of a
            // runnable whose run would dereference null.
            return (value == null) ? null : this;
        }

        @Override
        public void run() {
            this.value.onBackKeyPress();

        }
    }

    public static class RunnableImpl1 implements java.lang.Runnable {
        private ChangePasswordActivityVM value;

        public RunnableImpl1 setValue(ChangePasswordActivityVM value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void run() {
            this.value.verify();

        }
    }
}
