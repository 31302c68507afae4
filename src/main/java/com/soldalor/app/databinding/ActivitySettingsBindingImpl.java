/*
 * Binds a settings screen's views to a SettingsActivityVM and its account. setViewModel, or a
 * whole-object change on the view model, sets dirty bits and requests a rebind; executeBindings
 * then takes and clears those bits, reads the account, login type and settings through null
 * checks, and pushes text, icon, switch state and click handlers into the views. Bit 0x1 marks a
 * view model change and bit 0x2 a full invalidation, which also writes two constant strings. The
 * nested listener classes are reused across rebinds, and each forwards one event to one view model
 * method.
 */
package com.soldalor.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.soldalor.app.binding.BindingAdapters;
import com.soldalor.app.ui.activities.settings.SettingsActivityVM;

/**
 * The toolbar field is inherited and set by the super constructor; every other view reference is
 * private to this class.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    /**
     * Both tables are null: the layout has no included layouts, and no view is placed into the 12
     * slots through an id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.TextView versionText;
    @NonNull
    private final android.widget.TextView buildText;
    @NonNull
    private final android.widget.ImageView loginTypeIcon;
    @NonNull
    private final android.widget.TextView identityText;
    @NonNull
    private final android.support.v7.widget.SwitchCompat mailNotificationsSwitch;
    @NonNull
    private final android.widget.Button logoutButton;
    @NonNull
    private final android.widget.TextView imprintText;
    @NonNull
    private final android.widget.TextView policyText;
    @NonNull
    private final android.widget.TextView termsText;
    @NonNull
    private final android.widget.TextView licensesText;
    // variables
    private OnCheckedChangeListenerImpl switchNotificationsListener;
    /**
     * Listener stubs are created lazily in executeBindings and reused on later passes; each one
     * holds the view model from the latest pass.
     */
    private RunnableImpl5 logoutRunnable;
    private RunnableImpl backKeyPressRunnable;
    private RunnableImpl2 openImprintUrlRunnable;
    private RunnableImpl4 openPolicyUrlRunnable;
    private RunnableImpl1 openTermsUrlRunnable;
    private RunnableImpl3 openLicensesUrlRunnable;
    /**
     * -1L sets every bit, so hasPendingBindings is true from the start and the first
     * executeBindings runs both the 0x1 and the 0x2 blocks.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of view slots; the private constructor reads indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, and slot 0 holds the view model (see
        // onFieldChange); bindings[1] is the toolbar.
        super(bindingComponent, root, 1
            , (Toolbar) bindings[1]
            );
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Each view's tag from inflation is cleared once it has been taken into a field.
        this.coordinatorLayout.setTag(null);
        this.versionText = (android.widget.TextView) bindings[10];
        this.versionText.setTag(null);
        this.buildText = (android.widget.TextView) bindings[11];
        this.buildText.setTag(null);
        this.loginTypeIcon = (android.widget.ImageView) bindings[2];
        this.loginTypeIcon.setTag(null);
        this.identityText = (android.widget.TextView) bindings[3];
        this.identityText.setTag(null);
        this.mailNotificationsSwitch = (android.support.v7.widget.SwitchCompat) bindings[4];
        this.mailNotificationsSwitch.setTag(null);
        this.logoutButton = (android.widget.Button) bindings[5];
        this.logoutButton.setTag(null);
        this.imprintText = (android.widget.TextView) bindings[6];
        this.imprintText.setTag(null);
        this.policyText = (android.widget.TextView) bindings[7];
        this.policyText.setTag(null);
        this.termsText = (android.widget.TextView) bindings[8];
        this.termsText.setTag(null);
        this.licensesText = (android.widget.TextView) bindings[9];
        this.licensesText.setTag(null);
        this.toolbar.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Views stay unbound until this scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending 0x1 bit is not lost, because the 0x3 mask in
                // executeBindings rebinds the view model values for 0x2 as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero covers both the initial -1L and any bit set since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (com.soldalor.app.BR.viewModel == variableId) {
            setViewModel((SettingsActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsActivityVM ViewModel) {
        // Observes the new model in slot 0, so its change notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x1, so the two constant texts are not rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.soldalor.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SettingsActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SettingsActivityVM ViewModel, int fieldId) {
        // Only BR._all marks the view model dirty. Any other id returns false and schedules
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
            // Reading and clearing under the lock means a change that arrives during this pass
            // sets a bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        SettingsActivityVM viewModel = mViewModel;
        // These defaults reach the views whenever the view model, account, login type or settings
        // is null: image 0 and icon GONE, null identity text, switch unchecked, and null for every
        // handler.
        int viewModelLoginTypeIconVisibility = 0;
        int viewModelAccountGetLoginTypeImage = 0;
        java.lang.String viewModelAccountGetIdentity = null;
        boolean viewModelAccountGetSettingsIsMailNotificationsActive = false;
        com.soldalor.app.data.models.Account viewModelAccount = null;
        com.soldalor.app.data.models.LoginType viewModelAccountLoginType = null;
        com.soldalor.app.network.rest.responses.UserSettingsResponse viewModelAccountSettings = null;
        com.soldalor.app.ui.activities.settings.SettingsActivity viewModelActivity = null;
        OnCheckedChangeListenerImpl viewModelOnSwitchNotificationsChanged = null;
        RunnableImpl5 viewModelLogout = null;
        RunnableImpl viewModelOnBackKeyPress = null;
        RunnableImpl2 viewModelOpenImprintUrl = null;
        RunnableImpl4 viewModelOpenPolicyUrl = null;
        RunnableImpl1 viewModelOpenTermsUrl = null;
        RunnableImpl3 viewModelOpenLicensesUrl = null;

        // 0x3 covers both bits. After only setViewModel, dirtyFlags is 0x1, so this block and the
        // apply block run while the constant-text block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // The existing stub is rebound to the current view model; the stub is created
                    // only the first time.
                    viewModelOnBackKeyPress = (((backKeyPressRunnable == null) ? (backKeyPressRunnable = new RunnableImpl()) : backKeyPressRunnable).setValue(viewModel));
                    viewModelActivity = viewModel.getActivity();
                    // The account is read from the field during the pass, so replacing it shows in
                    // the views only after another rebind, such as one caused by a BR._all change.
                    viewModelAccount = viewModel.account;
                    viewModelOpenTermsUrl = (((openTermsUrlRunnable == null) ? (openTermsUrlRunnable = new RunnableImpl1()) : openTermsUrlRunnable).setValue(viewModel));
                    viewModelOpenImprintUrl = (((openImprintUrlRunnable == null) ? (openImprintUrlRunnable = new RunnableImpl2()) : openImprintUrlRunnable).setValue(viewModel));
                    viewModelOnSwitchNotificationsChanged = (((switchNotificationsListener == null) ? (switchNotificationsListener = new OnCheckedChangeListenerImpl()) : switchNotificationsListener).setValue(viewModel));
                    viewModelOpenLicensesUrl = (((openLicensesUrlRunnable == null) ? (openLicensesUrlRunnable = new RunnableImpl3()) : openLicensesUrlRunnable).setValue(viewModel));
                    viewModelOpenPolicyUrl = (((openPolicyUrlRunnable == null) ? (openPolicyUrlRunnable = new RunnableImpl4()) : openPolicyUrlRunnable).setValue(viewModel));
                    viewModelLogout = (((logoutRunnable == null) ? (logoutRunnable = new RunnableImpl5()) : logoutRunnable).setValue(viewModel));
                }


                // Each level is checked for null, so a missing account, login type or settings
                // leaves the defaults instead of throwing.
                if (viewModelAccount != null) {
                    viewModelAccountGetIdentity = viewModelAccount.getIdentity();
                    viewModelAccountLoginType = viewModelAccount.getLoginType();
                    viewModelAccountSettings = viewModelAccount.getSettings();
                }


                if (viewModelAccountLoginType != null) {
                    viewModelAccountGetLoginTypeImage = viewModelAccountLoginType.getImage();
                }


                if (viewModelAccountSettings != null) {
                    viewModelAccountGetSettingsIsMailNotificationsActive = viewModelAccountSettings.isMailNotificationsActive();
                }


                // the login type icon is only shown when there is an image for it
                viewModelLoginTypeIconVisibility = ((viewModelAccountGetLoginTypeImage) != (0)) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Runs only after invalidateAll or for the initial -1L.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, "1.5.15");
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buildText, "2352");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With getImage returning 0, visibility is GONE; any non-zero image gives VISIBLE.
            this.loginTypeIcon.setVisibility(viewModelLoginTypeIconVisibility);
            com.soldalor.app.binding.BindingAdapters.setImage(this.loginTypeIcon, viewModelAccountGetLoginTypeImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.identityText, viewModelAccountGetIdentity);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mailNotificationsSwitch, viewModelAccountGetSettingsIsMailNotificationsActive);
            // The InverseBindingListener is null, so toggling the switch does not write back into
            // the settings object; the change only reaches onSwitchNotificationsChanged.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mailNotificationsSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnSwitchNotificationsChanged, (android.databinding.InverseBindingListener)null);
            BindingAdapters.bindOnClick(this.logoutButton, viewModelLogout);
            BindingAdapters.bindOnClick(this.imprintText, viewModelOpenImprintUrl);
            BindingAdapters.bindOnClick(this.policyText, viewModelOpenPolicyUrl);
            BindingAdapters.bindOnClick(this.termsText, viewModelOpenTermsUrl);
            BindingAdapters.bindOnClick(this.licensesText, viewModelOpenLicensesUrl);
            // viewModelActivity is null when no view model is set.
            com.soldalor.app.binding.BindingAdapters.setSupportActionBar(this.toolbar, viewModelActivity);
            com.soldalor.app.binding.BindingAdapters.bindOnNavigationClick(this.toolbar, viewModelOnBackKeyPress);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable {
        /**
         * The view model the stub forwards to; each setValue overwrites it.
         */
        private SettingsActivityVM value;
        public RunnableImpl setValue(SettingsActivityVM value) {
            this.value = value;
            // Returns null for a null view model, so the caller gets null instead of a stub
            // holding null.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Expects a non-null value; executeBindings calls setValue only inside its null check.
            this.value.onBackKeyPress();
        }
    }
    public static class RunnableImpl2 implements java.lang.Runnable {
        private SettingsActivityVM value;
        public RunnableImpl2 setValue(SettingsActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Same null contract as RunnableImpl; forwards to openImprintUrl.
            this.value.openImprintUrl();
        }
    }
    public static class RunnableImpl3 implements java.lang.Runnable {
        private SettingsActivityVM value;
        public RunnableImpl3 setValue(SettingsActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Same null contract as RunnableImpl; forwards to openLicensesUrl.
            this.value.openLicensesUrl();
        }
    }
    public static class RunnableImpl4 implements java.lang.Runnable {
        private SettingsActivityVM value;
        public RunnableImpl4 setValue(SettingsActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Same null contract as RunnableImpl; forwards to openPolicyUrl.
            this.value.openPolicyUrl();
        }
    }
    public static class RunnableImpl1 implements java.lang.Runnable {
        private SettingsActivityVM value;
        public RunnableImpl1 setValue(SettingsActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Same null contract as RunnableImpl; forwards to openTermsUrl.
            this.value.openTermsUrl();
        }
    }
    public static class RunnableImpl5 implements java.lang.Runnable {
        private SettingsActivityVM value;
        public RunnableImpl5 setValue(SettingsActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Same null contract as RunnableImpl; forwards to logout.
            this.value.logout();
        }
    }
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener {
        private SettingsActivityVM value;
        public OnCheckedChangeListenerImpl setValue(SettingsActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton button,boolean checked) {
            // Passes the switch and its new checked state to the view model unchanged.
            this.value.onSwitchNotificationsChanged(button,checked);
        }
    }
}
