/*
 * Keeps the views of activity_profile_edit in step with a ProfileEditActivityVM and routes user
 * actions back to it. Changes arrive through setViewModel or through onFieldChange. onFieldChange
 * maps each of seven observed slots (six view-model fields plus the view model itself) to one bit
 * of mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the instance lock and refreshes only the views whose masks match. Clicks and switch changes flow
 * back through cached listener objects, each forwarding to one view-model method.
 */
package com.soldalor.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.soldalor.app.ui.activities.profile.ProfileEditActivityVM;
import com.soldalor.app.ui.custom.views.EditTextDrawableClickable;

public class ActivityProfileEditBindingImpl extends ActivityProfileEditBinding  {

    /**
     * Both tables are null: the layout has no included layouts and no views found by id alone, so
     * mapBindings locates all 11 views by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These views are kept private: index 0 is the root CoordinatorLayout, 4 the progress bar, 5
     * the name field with a clickable drawable and 7 the privacy switch.
     */
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView4;
    @NonNull
    private final EditTextDrawableClickable mboundView5;
    @NonNull
    private final SwitchCompat mboundView7;
    /**
     * The listener stubs are created on the first bind with a non-null view model and reused
     * afterwards. Each later view model is swapped in through setValue, so rebinding allocates no
     * new listeners.
     */
    private ActivityProfileEditBindingImpl.RunnableImpl mViewModelOnBackKeyPressJavaLangRunnable;
    private ActivityProfileEditBindingImpl.RunnableImpl1 mViewModelShowNameInfoJavaLangRunnable;
    private ActivityProfileEditBindingImpl.RunnableImpl2 mViewModelClaimLinkJavaLangRunnable;
    private ActivityProfileEditBindingImpl.OnCheckedChangeListenerImpl mViewModelOnUsePasswordChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private ActivityProfileEditBindingImpl.RunnableImpl3 mViewModelResetPasswordJavaLangRunnable;
    private ActivityProfileEditBindingImpl.RunnableImpl4 mViewModelSaveChangesJavaLangRunnable;
    private ActivityProfileEditBindingImpl.RunnableImpl5 mViewModelChooseJavaLangRunnable;
    /**
     * Bit map: 0x1 isPrivate, 0x2 username, 0x4 keyboardVisible, 0x8 photo, 0x10 name, 0x20
     * isLoading, 0x40 view model, 0x80 full refresh. Every access is guarded by
     * synchronized(this). The all-ones start value is narrowed to 0x80 by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityProfileEditBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven views are mapped into bindings[0..10], which the private constructor then
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityProfileEditBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots (0 to 6) shared by updateRegistration and
        // onFieldChange. View indices: 9 change-password button, 8 password switch, 10 claim
        // button, 6 username, 3 photo, 2 save, 1 toolbar.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[9]
            , (android.support.v7.widget.SwitchCompat) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find each view.
        this.buttonChangePassword.setTag(null);
        this.checkPassword.setTag(null);
        this.claim.setTag(null);
        this.etUsername.setTag(null);
        this.ivPhoto.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditTextDrawableClickable) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (SwitchCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.save.setTag(null);
        this.toolbar.setTag(null);
        // Attaches this binding to the root view, so a later bind on the same root returns this
        // instance.
        setRootTag(root);
        // Schedules the first full pass, so the views show the view-model state as soon as one is
        // set, or defaults while it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x80, so
                // this single bit refreshes every view.
                mDirtyFlags = 0x80L;
        }
        // Only schedules the work; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including a single field's bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known. Any other id returns false without changing
        // anything.
        if (com.soldalor.app.BR.viewModel == variableId) {
            setViewModel((ProfileEditActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ProfileEditActivityVM ViewModel) {
        // Observes the view model itself in slot 6. A BR._all change on it then sets 0x40 through
        // onChangeViewModel, and a replacement moves the registration to the new model.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every mask, so a new model refreshes every view and re-registers
            // slots 0 to 5.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.soldalor.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 5 are registered in executeBindings and slot 6 in setViewModel. An unknown
        // slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPrivate((com.soldalor.app.binding.fields.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelUsername((com.soldalor.app.binding.fields.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelKeyboardVisible((com.soldalor.app.binding.fields.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPhoto((com.soldalor.app.binding.fields.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelName((com.soldalor.app.binding.fields.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelIsLoading((com.soldalor.app.binding.fields.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModel((com.soldalor.app.ui.activities.profile.ProfileEditActivityVM) object, fieldId);
        }
        return false;
    }
    /**
     * All seven handlers follow this pattern. Only a whole-object change (BR._all) sets the slot's
     * bit and returns true. A notification carrying any other field id returns false and leaves
     * the views as they are.
     */
    private boolean onChangeViewModelIsPrivate(com.soldalor.app.binding.fields.ObservableBoolean ViewModelIsPrivate, int fieldId) {
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(com.soldalor.app.binding.fields.ObservableString ViewModelUsername, int fieldId) {
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeyboardVisible(com.soldalor.app.binding.fields.ObservableBoolean ViewModelKeyboardVisible, int fieldId) {
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoto(com.soldalor.app.binding.fields.ObservableString ViewModelPhoto, int fieldId) {
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(com.soldalor.app.binding.fields.ObservableString ViewModelName, int fieldId) {
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(com.soldalor.app.binding.fields.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A model-wide notification sets the same bit as setViewModel, so everything, including
     * account, is read again.
     */
    private boolean onChangeViewModel(com.soldalor.app.ui.activities.profile.ProfileEditActivityVM ViewModel, int fieldId) {
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. Changes landing during this pass
        // then set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldalor.app.binding.fields.ObservableBoolean viewModelIsPrivate = null;
        boolean viewModelIsLoadingNot = false;
        com.soldalor.app.binding.fields.ObservableString viewModelUsername = null;
        com.soldalor.app.binding.fields.ObservableString viewModelPhoto = null;
        int viewModelAccountUsePasswordViewVISIBLEViewGONE = 0;
        com.soldalor.app.binding.fields.ObservableString viewModelName = null;
        // mViewModel is read once, so the whole pass works against a single instance.
        com.soldalor.app.ui.activities.profile.ProfileEditActivityVM viewModel = mViewModel;
        com.soldalor.app.binding.fields.ObservableBoolean viewModelIsLoading = null;
        com.soldalor.app.binding.fields.ObservableBoolean viewModelKeyboardVisible = null;
        com.soldalor.app.data.models.Account viewModelAccount = null;
        boolean viewModelAccountUsePassword = false;
        com.soldalor.app.ui.activities.profile.ProfileEditActivity viewModelActivity = null;
        ActivityProfileEditBindingImpl.RunnableImpl viewModelOnBackKeyPressJavaLangRunnable = null;
        ActivityProfileEditBindingImpl.RunnableImpl1 viewModelShowNameInfoJavaLangRunnable = null;
        ActivityProfileEditBindingImpl.RunnableImpl2 viewModelClaimLinkJavaLangRunnable = null;
        ActivityProfileEditBindingImpl.OnCheckedChangeListenerImpl viewModelOnUsePasswordChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        ActivityProfileEditBindingImpl.RunnableImpl3 viewModelResetPasswordJavaLangRunnable = null;
        boolean viewModelAccountJavaLangObjectNull = false;
        ActivityProfileEditBindingImpl.RunnableImpl4 viewModelSaveChangesJavaLangRunnable = null;
        ActivityProfileEditBindingImpl.RunnableImpl5 viewModelChooseJavaLangRunnable = null;

        // 0xff covers all eight defined bits; with none set, nothing is read or updated.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs only for a new view model or a full refresh. With a null model, every stub, the
            // activity and the account stay null, so each adapter below receives null.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onBackKeyPress
                        viewModelOnBackKeyPressJavaLangRunnable = ((mViewModelOnBackKeyPressJavaLangRunnable == null) ? (mViewModelOnBackKeyPressJavaLangRunnable = new ActivityProfileEditBindingImpl.RunnableImpl()) : mViewModelOnBackKeyPressJavaLangRunnable).setValue(viewModel);
                        // read viewModel.getActivity()
                        viewModelActivity = viewModel.getActivity();
                        // read viewModel::showNameInfo
                        viewModelShowNameInfoJavaLangRunnable = ((mViewModelShowNameInfoJavaLangRunnable == null) ? (mViewModelShowNameInfoJavaLangRunnable = new ActivityProfileEditBindingImpl.RunnableImpl1()) : mViewModelShowNameInfoJavaLangRunnable).setValue(viewModel);
                        // read viewModel.account
                        viewModelAccount = viewModel.account;
                        // read viewModel::claimLink
                        viewModelClaimLinkJavaLangRunnable = ((mViewModelClaimLinkJavaLangRunnable == null) ? (mViewModelClaimLinkJavaLangRunnable = new ActivityProfileEditBindingImpl.RunnableImpl2()) : mViewModelClaimLinkJavaLangRunnable).setValue(viewModel);
                        // read viewModel::onUsePasswordChanged
                        viewModelOnUsePasswordChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = ((mViewModelOnUsePasswordChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnUsePasswordChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new ActivityProfileEditBindingImpl.OnCheckedChangeListenerImpl()) : mViewModelOnUsePasswordChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel);
                        // read viewModel::resetPassword
                        viewModelResetPasswordJavaLangRunnable = ((mViewModelResetPasswordJavaLangRunnable == null) ? (mViewModelResetPasswordJavaLangRunnable = new ActivityProfileEditBindingImpl.RunnableImpl3()) : mViewModelResetPasswordJavaLangRunnable).setValue(viewModel);
                        // read viewModel::saveChanges
                        viewModelSaveChangesJavaLangRunnable = ((mViewModelSaveChangesJavaLangRunnable == null) ? (mViewModelSaveChangesJavaLangRunnable = new ActivityProfileEditBindingImpl.RunnableImpl4()) : mViewModelSaveChangesJavaLangRunnable).setValue(viewModel);
                        // read viewModel::choose
                        viewModelChooseJavaLangRunnable = ((mViewModelChooseJavaLangRunnable == null) ? (mViewModelChooseJavaLangRunnable = new ActivityProfileEditBindingImpl.RunnableImpl5()) : mViewModelChooseJavaLangRunnable).setValue(viewModel);
                    }


                // read viewModel.account != null
                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                // A null account counts as not using a password: the switch is unchecked and the
                // change-password button is GONE. Example: isUsePassword() returning true gives
                // VISIBLE and a checked switch.
                if (viewModelAccountJavaLangObjectNull) {


                    // read viewModel.account.isUsePassword()
                    viewModelAccountUsePassword = viewModelAccount.isUsePassword();
                }
                if((dirtyFlags & 0xc0L) != 0) {
                    if(viewModelAccountUsePassword) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.account.isUsePassword() ? View.VISIBLE : View.GONE
                    viewModelAccountUsePasswordViewVISIBLEViewGONE = ((viewModelAccountUsePassword) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Each field block reads the field object again and re-registers its slot, so later
            // notifications from that object reach onFieldChange. With a null model, the slot is
            // registered with null.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPrivate
                        viewModelIsPrivate = viewModel.isPrivate;
                    }
                    updateRegistration(0, viewModelIsPrivate);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.username;
                    }
                    updateRegistration(1, viewModelUsername);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keyboardVisible
                        viewModelKeyboardVisible = viewModel.keyboardVisible;
                    }
                    updateRegistration(2, viewModelKeyboardVisible);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.photo
                        viewModelPhoto = viewModel.photo;
                    }
                    updateRegistration(3, viewModelPhoto);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(4, viewModelName);
            }
            // Example: isLoading holding true makes viewModelIsLoadingNot false, so the progress
            // bar is shown; false or an absent field hides it.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading;
                    }
                    updateRegistration(5, viewModelIsLoading);


                    // the progress bar is gone unless loading; a missing field counts as not loading
                    viewModelIsLoadingNot = viewModelIsLoading != null ? !viewModelIsLoading.get() : true;
            }
        }
        // Account-derived state and all listeners are applied only on a new model or a full
        // refresh. account is not observed, so changing its password flag alone leaves these views
        // stale until the model notifies BR._all or is replaced.
        if ((dirtyFlags & 0xc0L) != 0) {

                this.buttonChangePassword.setVisibility(viewModelAccountUsePasswordViewVISIBLEViewGONE);
                com.soldalor.app.binding.BindingAdapters.bindOnClick(this.buttonChangePassword, viewModelResetPasswordJavaLangRunnable);
                // The checked state is applied before setListeners, so on the first pass the
                // initial value is set before onUsePasswordChanged is attached.
                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkPassword, viewModelAccountUsePassword);
                // The inverse listener is null, so the switch's state is not written back
                // anywhere; only onUsePasswordChanged hears user toggles.
                android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkPassword, viewModelOnUsePasswordChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (android.databinding.InverseBindingListener) null);
                com.soldalor.app.binding.BindingAdapters.bindOnClick(this.claim, viewModelClaimLinkJavaLangRunnable);
                com.soldalor.app.binding.BindingAdapters.bindOnClick(this.ivPhoto, viewModelChooseJavaLangRunnable);
                com.soldalor.app.binding.BindingAdapters.bindOnDrawableClick(this.mboundView5, viewModelShowNameInfoJavaLangRunnable);
                com.soldalor.app.binding.BindingAdapters.bindOnClick(this.save, viewModelSaveChangesJavaLangRunnable);
                // The toolbar becomes the support action bar of the model's activity, and its
                // navigation click is then routed to onBackKeyPress.
                com.soldalor.app.binding.BindingAdapters.setSupportActionBar(this.toolbar, viewModelActivity);
                com.soldalor.app.binding.BindingAdapters.bindOnNavigationClick(this.toolbar, viewModelOnBackKeyPressJavaLangRunnable);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                // The ObservableString holder itself is passed, not its current value.
                com.soldalor.app.binding.BindingAdapters.bindEditText(this.etUsername, viewModelUsername);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                // ivPhoto is driven by three independent masks: click on 0xc0, visibility on 0xc4
                // from keyboardVisible, and image on 0xc8.
                com.soldalor.app.binding.BindingAdapters.setIsGone(this.ivPhoto, com.soldalor.app.binding.fields.ObservableBoolean.convertToBoolean(viewModelKeyboardVisible));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                // The photo string is loaded at a fixed 150 by 150.
                com.soldalor.app.binding.BindingAdapters.loadImage(this.ivPhoto, com.soldalor.app.binding.fields.ObservableString.convertToString(viewModelPhoto), 150, 150);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                com.soldalor.app.binding.BindingAdapters.setIsGone(this.mboundView4, viewModelIsLoadingNot);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                // mboundView5 is the name field; its drawable click was bound to showNameInfo
                // above.
                com.soldalor.app.binding.BindingAdapters.bindEditText(this.mboundView5, viewModelName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

                // The privacy switch receives the isPrivate holder, not a plain boolean.
                com.soldalor.app.binding.BindingAdapters.bindChecked(this.mboundView7, viewModelIsPrivate);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable {
        /**
         * Holds the view model given by the most recent setValue.
         */
        private ProfileEditActivityVM value;
        /**
         * Returns null for a null model, so the adapter gets null instead of a stub whose run
         * would dereference null. The same rule holds for every stub below.
         */
        public ActivityProfileEditBindingImpl.RunnableImpl setValue(ProfileEditActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Forwards the toolbar navigation click to onBackKeyPress.
            this.value.onBackKeyPress();
        }
    }
    /**
     * Forwards the name field's drawable click to showNameInfo.
     */
    public static class RunnableImpl1 implements java.lang.Runnable {
        private ProfileEditActivityVM value;
        public ActivityProfileEditBindingImpl.RunnableImpl1 setValue(ProfileEditActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.showNameInfo();
        }
    }
    /**
     * Forwards the claim button click to claimLink.
     */
    public static class RunnableImpl2 implements java.lang.Runnable {
        private ProfileEditActivityVM value;
        public ActivityProfileEditBindingImpl.RunnableImpl2 setValue(ProfileEditActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.claimLink();
        }
    }
    /**
     * Passes the toggled button and its new state to onUsePasswordChanged.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener {
        private ProfileEditActivityVM value;
        public ActivityProfileEditBindingImpl.OnCheckedChangeListenerImpl setValue(ProfileEditActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onUsePasswordChanged(arg0, arg1);
        }
    }
    /**
     * Forwards the change-password button click to resetPassword.
     */
    public static class RunnableImpl3 implements java.lang.Runnable {
        private ProfileEditActivityVM value;
        public ActivityProfileEditBindingImpl.RunnableImpl3 setValue(ProfileEditActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.resetPassword();
        }
    }
    /**
     * Forwards the save click to saveChanges.
     */
    public static class RunnableImpl4 implements java.lang.Runnable {
        private ProfileEditActivityVM value;
        public ActivityProfileEditBindingImpl.RunnableImpl4 setValue(ProfileEditActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.saveChanges();
        }
    }
    /**
     * Forwards the photo click to choose.
     */
    public static class RunnableImpl5 implements java.lang.Runnable {
        private ProfileEditActivityVM value;
        public ActivityProfileEditBindingImpl.RunnableImpl5 setValue(ProfileEditActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.choose();
        }
    }
}
