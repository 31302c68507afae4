/*
 * Binds the social-submit screen's views to a SocialSubmitActivityVM. Clicks on the avatar image
 * and the submit button go to the view model's choose and submit. The name field shows the model's
 * name. The container and the progress bar are shown or hidden, and the switch is checked, from
 * three observable booleans. Pending work is kept as bits in mDirtyFlags: setViewModel,
 * invalidateAll and the onChange handlers set bits under the object lock, and requestRebind leads
 * to executeBindings, which takes and clears the bits and refreshes only the views tied to set
 * bits. Each pass re-registers the three boolean fields as local fields 0 to 2, so later changes
 * to them set their bits again.
 */
package com.soldalor.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.soldalor.app.R;
import com.soldalor.app.binding.fields.ObservableBoolean;

public class ActivitySocialSubmitBindingImpl extends ActivitySocialSubmitBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar and the name input layout have ids but no binding expression, so they are
        // mapped by id to fixed slots in the bindings array: toolbar to 7 and input_layout_name to
        // 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.input_layout_name, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The root ScrollView and the progress bar at slot 3 have no public field; the progress bar's
     * visibility follows isLoading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    // variables
    private ActivitySocialSubmitBindingImpl.OnClickListenerImpl mViewModelChooseAndroidViewViewOnClickListener;
    /**
     * Both listener instances are created lazily in executeBindings and then reused on every later
     * pass.
     */
    private ActivitySocialSubmitBindingImpl.OnClickListenerImpl1 mViewModelSubmitAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view into a 9-element array (slots 0 to 8), which the private
     * constructor casts into typed fields.
     */
    public ActivitySocialSubmitBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySocialSubmitBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 reserves local field ids 0 to 3: containerIsGone, isLoading,
        // isShowInSearch and the view model. Slots map as 2 avatar, 1 container, 8 input layout, 4
        // name, 5 switch, 6 submit and 7 toolbar.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.design.widget.TextInputLayout) bindings[8]
            , (android.support.design.widget.TextInputEditText) bindings[4]
            , (android.support.v7.widget.SwitchCompat) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[7]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.avatarImage.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.showInSearchSwitch.setTag(null);
        this.submit.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets flag 0x10 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask tested in executeBindings (0x1f, 0x18, 0x19, 0x1a,
                // 0x1c), so a full invalidation refreshes every bound view.
                mDirtyFlags = 0x10L;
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
        // Only the viewModel variable is accepted; any other id returns false, so the caller knows
        // it was not applied.
        if (com.soldalor.app.BR.viewModel == variableId) {
            setViewModel((com.soldalor.app.ui.activities.auth.SocialSubmitActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldalor.app.ui.activities.auth.SocialSubmitActivityVM ViewModel) {
        // Registers this view model as local field 3 in place of any earlier one, so its
        // notifications reach onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls inside the masks 0x18, 0x19, 0x1a and 0x1c, so a new view model refreshes
            // the listeners, the name and all three booleans.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.soldalor.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids passed to updateRegistration; returning true asks for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContainerIsGone((com.soldalor.app.binding.fields.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((com.soldalor.app.binding.fields.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowInSearch((com.soldalor.app.binding.fields.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.soldalor.app.ui.activities.auth.SocialSubmitActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContainerIsGone(com.soldalor.app.binding.fields.ObservableBoolean ViewModelContainerIsGone, int fieldId) {
        // Only a whole-object notification (BR._all) sets the bit; a notification for any other
        // field id is ignored and returns false.
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(com.soldalor.app.binding.fields.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowInSearch(com.soldalor.app.binding.fields.ObservableBoolean ViewModelIsShowInSearch, int fieldId) {
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.soldalor.app.ui.activities.auth.SocialSubmitActivityVM ViewModel, int fieldId) {
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and clearing them under the lock means a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelModelName = null;
        com.soldalor.app.binding.fields.ObservableBoolean viewModelIsLoading = null;
        // mViewModel is read once, so the whole pass works from one view model.
        com.soldalor.app.ui.activities.auth.SocialSubmitActivityVM viewModel = mViewModel;
        com.soldalor.app.data.models.LoginForm viewModelModel = null;
        com.soldalor.app.binding.fields.ObservableBoolean viewModelContainerIsGone = null;
        boolean viewModelIsLoadingNotGet = false;
        com.soldalor.app.binding.fields.ObservableBoolean viewModelIsShowInSearch = null;
        OnClickListenerImpl viewModelChooseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelSubmitAndroidViewViewOnClickListener = null;

        // 0x1f covers all five flags; nothing is computed unless some bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 means the view model was replaced or everything was invalidated; the listeners
            // and the name depend only on the view model.
            if ((dirtyFlags & 0x18L) != 0) {

                // With a null view model both listeners stay null, so the later setOnClickListener
                // calls clear the click handlers.
                if (viewModel != null) {
                    // read viewModel::model
                    viewModelModel = viewModel.getModel();
                    // read viewModel::choose
                    // One listener instance is kept per binding and reused; later passes only swap
                    // its view model through setValue.
                    viewModelChooseAndroidViewViewOnClickListener = (((mViewModelChooseAndroidViewViewOnClickListener == null) ? (mViewModelChooseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelChooseAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::submit
                    viewModelSubmitAndroidViewViewOnClickListener = (((mViewModelSubmitAndroidViewViewOnClickListener == null) ? (mViewModelSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelSubmitAndroidViewViewOnClickListener).setValue(viewModel));
                }
                // The name is read only when getModel returned non-null; otherwise the name
                // field's text is set to null.
                if (viewModelModel != null) {
                        // read viewModel.model.name
                        viewModelModelName = viewModelModel.getName();
                }
            }
            // 0x19 adds containerIsGone's own flag to the view-model and full-invalidation flags.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                        // read viewModel.containerIsGone
                        viewModelContainerIsGone = viewModel.containerIsGone;
                }
                // Registration runs even when the value is null, so slot 0 always observes the
                // current view model's field. For example, after switching view models, slot 0
                // observes the new view model's containerIsGone.
                updateRegistration(0, viewModelContainerIsGone);
            }
            // For 0x1a, a missing isLoading field counts as not loading, which gives true.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading;
                }
                updateRegistration(1, viewModelIsLoading);

                // the progress bar is gone unless loading
                viewModelIsLoadingNotGet = viewModelIsLoading != null ? !viewModelIsLoading.get() : true;
            }
            // 0x1c adds isShowInSearch's own flag to the view-model and full-invalidation flags.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                        // read viewModel.isShowInSearch
                        viewModelIsShowInSearch = viewModel.isShowInSearch;
                }
                updateRegistration(2, viewModelIsShowInSearch);
            }
        }

        // The apply phase reuses the same masks, so each view is touched only when its inputs were
        // recomputed in this pass.
        if ((dirtyFlags & 0x18L) != 0) {

            this.avatarImage.setOnClickListener(viewModelChooseAndroidViewViewOnClickListener);
            this.submit.setOnClickListener(viewModelSubmitAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelModelName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.soldalor.app.binding.BindingAdapters.setIsGone(this.container, ObservableBoolean.convertToBoolean(viewModelContainerIsGone));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.soldalor.app.binding.BindingAdapters.setIsGone(this.mboundView3, viewModelIsLoadingNotGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.showInSearchSwitch, ObservableBoolean.convertToBoolean(viewModelIsShowInSearch));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.soldalor.app.ui.activities.auth.SocialSubmitActivityVM value;
        /**
         * Returning null for a null view model means the view is given no listener at all, rather
         * than one holding null.
         */
        public OnClickListenerImpl setValue(com.soldalor.app.ui.activities.auth.SocialSubmitActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's choose.
            this.value.choose(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.soldalor.app.ui.activities.auth.SocialSubmitActivityVM value;
        public OnClickListenerImpl1 setValue(com.soldalor.app.ui.activities.auth.SocialSubmitActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's submit.
            this.value.submit(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.containerIsGone
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel.isShowInSearch
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
