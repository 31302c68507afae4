/*
 * Binds a profile screen to a profile view model: the account's avatar and name, a tappable
 * profile-URL text, a QR-code image, a share button, and a toolbar with a back action. Setting the
 * view model, or a change on its observed profileUrl or qrCodeUrl strings, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views whose inputs they cover. Three reusable Runnable holders turn
 * view-model methods into click and navigation listeners.
 */
package com.soldalor.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentProfileViewBindingImpl extends FragmentProfileViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout includes no other layouts and every mapped view is
        // found by its binding tag rather than by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    private RunnableImpl mViewModelOnBackKeyPressJavaLangRunnable;
    /**
     * Each holder is created the first time executeBindings needs it. It is then reused and
     * re-pointed at the current view model on every pass.
     */
    private RunnableImpl1 mViewModelShareJavaLangRunnable;
    private RunnableImpl2 mViewModelOpenUrlJavaLangRunnable;
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProfileViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 7 views into an array by index, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProfileViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: profileUrl, qrCodeUrl and the view model.
        // Index 6 is the floating action button and index 1 the toolbar; both are handed to the
        // base class as public fields.
        super(bindingComponent, root, 3
            , (android.support.design.widget.FloatingActionButton) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        // Clears the binding tag left on each mapped view once it has been captured into its
        // field.
        this.fabProfile.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are filled even if no view model is ever set;
        // every value then binds as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8 alone. That bit lies inside the 0xc, 0xd and
                // 0xe masks in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings to clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller this layout has no such
        // variable.
        if (com.soldalor.app.BR.viewModel == variableId) {
            // The cast throws ClassCastException if the object passed for viewModel is of another
            // type.
            setViewModel((com.soldalor.app.ui.fragments.profile.ProfileViewFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.soldalor.app.ui.fragments.profile.ProfileViewFragmentVM ViewModel) {
        // Replaces the observer in slot 2 with one on the new view model, so its change notices
        // reach onFieldChange.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside all three masks, so the account, activity, listeners and both
            // URL subscriptions are re-read on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.soldalor.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change callback by the slot it was registered in. A true result marks the
        // binding as needing a rebind; false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfileUrl(((com.soldalor.app.binding.fields.ObservableString) object), fieldId);
            case 1 :
                return onChangeViewModelQrCodeUrl(((com.soldalor.app.binding.fields.ObservableString) object), fieldId);
            case 2 :
                return onChangeViewModel(((com.soldalor.app.ui.fragments.profile.ProfileViewFragmentVM) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfileUrl(com.soldalor.app.binding.fields.ObservableString ViewModelProfileUrl, int fieldId) {
        // Only a whole-object notice (BR._all) sets a bit. A change reported for any specific
        // property id returns false and leaves the views as they are.
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQrCodeUrl(com.soldalor.app.binding.fields.ObservableString ViewModelQrCodeUrl, int fieldId) {
        // Same rule as profileUrl: only BR._all marks the QR-code image for refresh, through bit
        // 0x2.
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.soldalor.app.ui.fragments.profile.ProfileViewFragmentVM ViewModel, int fieldId) {
        // A BR._all notice on the view model sets 0x4, which refreshes everything read from it. A
        // specific property id is ignored.
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A change that arrives during this pass
            // therefore sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so with no view model the views are bound with null text,
        // images and listeners.
        java.lang.String viewModelAccountImage150x150 = null;
        com.soldalor.app.binding.fields.ObservableString viewModelProfileUrl = null;
        com.soldalor.app.data.models.Account viewModelAccount = null;
        android.support.v7.app.AppCompatActivity viewModelActivity = null;
        java.lang.String viewModelAccountName = null;
        com.soldalor.app.binding.fields.ObservableString viewModelQrCodeUrl = null;
        RunnableImpl viewModelOnBackKeyPressJavaLangRunnable = null;
        RunnableImpl1 viewModelShareJavaLangRunnable = null;
        com.soldalor.app.ui.fragments.profile.ProfileViewFragmentVM viewModel = mViewModel;
        RunnableImpl2 viewModelOpenUrlJavaLangRunnable = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xc covers a view model change or full invalidation and reads the account,
            // activity and the three listeners. account is a plain field read, so a change inside
            // it appears only after the 0x4 or 0x8 bit, never from the URL bits.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onBackKeyPress
                        if (mViewModelOnBackKeyPressJavaLangRunnable == null) {
                            mViewModelOnBackKeyPressJavaLangRunnable = new RunnableImpl();
                        }
                        // For a non-null view model, setValue returns the holder itself. Creating
                        // the holder only once keeps the same listener object across passes.
                        viewModelOnBackKeyPressJavaLangRunnable = mViewModelOnBackKeyPressJavaLangRunnable.setValue(viewModel);
                        // read viewModel.account
                        viewModelAccount = viewModel.account;
                        // read viewModel.activity
                        viewModelActivity = viewModel.getActivity();
                        // read viewModel::share
                        if (mViewModelShareJavaLangRunnable == null) {
                            mViewModelShareJavaLangRunnable = new RunnableImpl1();
                        }
                        viewModelShareJavaLangRunnable = mViewModelShareJavaLangRunnable.setValue(viewModel);
                        // read viewModel::openUrl
                        if (mViewModelOpenUrlJavaLangRunnable == null) {
                            mViewModelOpenUrlJavaLangRunnable = new RunnableImpl2();
                        }
                        viewModelOpenUrlJavaLangRunnable = mViewModelOpenUrlJavaLangRunnable.setValue(viewModel);
                    }

                if (viewModelAccount != null) {
                    // read viewModel.account.image150x150
                    viewModelAccountImage150x150 = viewModelAccount.getImage150x150();
                    // read viewModel.account.name
                    viewModelAccountName = viewModelAccount.getName();
                }
            }
            // Example: a profileUrl change alone gives dirtyFlags 0x1. Then 0x1 & 0xc is 0, so the
            // account is not re-read; 0x1 & 0xd is 1, so this block runs; and 0x1 & 0xe is 0, so
            // the QR image is left untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileUrl
                        viewModelProfileUrl = viewModel.profileUrl;
                    }
                    // Re-subscribes slot 0 to whatever profileUrl object the view model now holds,
                    // or to nothing when it is null, so a replaced field is the one observed.
                    updateRegistration(0, viewModelProfileUrl);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.qrCodeUrl
                        viewModelQrCodeUrl = viewModel.qrCodeUrl;
                    }
                    updateRegistration(1, viewModelQrCodeUrl);
            }
        }
        // mboundView4 gets the openUrl click here and the profile URL text in the 0xd block. The
        // toolbar title reuses the account name.
        if ((dirtyFlags & 0xcL) != 0) {

            com.soldalor.app.binding.BindingAdapters.bindOnClick(this.fabProfile, viewModelShareJavaLangRunnable);
            com.soldalor.app.binding.BindingAdapters.loadImage(this.mboundView2, viewModelAccountImage150x150);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAccountName);
            com.soldalor.app.binding.BindingAdapters.bindOnClick(this.mboundView4, viewModelOpenUrlJavaLangRunnable);
            com.soldalor.app.binding.BindingAdapters.setSupportActionBar(this.toolbar, viewModelActivity);
            com.soldalor.app.binding.BindingAdapters.bindOnNavigationClick(this.toolbar, viewModelOnBackKeyPressJavaLangRunnable);
            this.toolbar.setTitle(viewModelAccountName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Refreshes the URL text when bit 0x1, 0x4 or 0x8 is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, com.soldalor.app.binding.fields.ObservableString.convertToString(viewModelProfileUrl));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.soldalor.app.binding.BindingAdapters.loadImage(this.mboundView5, com.soldalor.app.binding.fields.ObservableString.convertToString(viewModelQrCodeUrl));
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable {
        /**
         * Forwards to the view model's onBackKeyPress. The two holders below differ only in the
         * method they call: share and openUrl.
         */
        private com.soldalor.app.ui.fragments.profile.ProfileViewFragmentVM value;
        public RunnableImpl setValue(com.soldalor.app.ui.fragments.profile.ProfileViewFragmentVM value) {
            this.value = value;
            // Returning null for a null view model means the adapter receives no listener, rather
            // than one whose run would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onBackKeyPress();
        }
    }
    public static class RunnableImpl1 implements java.lang.Runnable {
        private com.soldalor.app.ui.fragments.profile.ProfileViewFragmentVM value;
        public RunnableImpl1 setValue(com.soldalor.app.ui.fragments.profile.ProfileViewFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.share();
        }
    }
    public static class RunnableImpl2 implements java.lang.Runnable {
        private com.soldalor.app.ui.fragments.profile.ProfileViewFragmentVM value;
        public RunnableImpl2 setValue(com.soldalor.app.ui.fragments.profile.ProfileViewFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.openUrl();
        }
    }
}
