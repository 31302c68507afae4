/*
 * Concrete binding for activity_link that keeps six views from the layout, plus the public
 * buttons, and fills them from a LinkActivityVM. The six views are the root, an image, a view
 * whose visibility follows isImageLoaded, a toolbar and two text views. Observable properties of
 * the view model are registered as local fields 0 to 3 and the view model itself as field 4. A
 * change on any of them sets one bit of mDirtyFlags through onFieldChange, and invalidateAll sets
 * bit 0x20. executeBindings then takes the flags and reruns only the blocks whose masks contain a
 * set bit. It reads all values first and then applies them to the views through BindingAdapters.
 */
package com.soldalor.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldalor.app.R;
import com.soldalor.app.ui.activities.link.LinkActivityVM;
import com.soldalor.app.ui.custom.views.MaxHeightSquareImage;

public class ActivityLinkBindingImpl extends ActivityLinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these two views are found by id, at slots 8 and 9. Slots 0 to 7 hold the root and
        // the other bound views, as the constructor's casts show, hence 10 slots for mapBindings.
        sViewsWithIds.put(R.id.app_bar_layout, 8);
        sViewsWithIds.put(R.id.collapsing_toolbar, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * mboundView1 receives the link file's 400x400 image URL and the onImageLoaded callback
     * through loadImageWithListener.
     */
    @NonNull
    private final MaxHeightSquareImage mboundView1;
    /**
     * mboundView2's gone state is the inverse of isImageLoaded. With isImageLoaded false or
     * absent, setIsGone gets true.
     */
    @NonNull
    private final View mboundView2;
    /**
     * mboundView3 becomes the activity's support action bar, and its navigation click forwards to
     * onHomePressed.
     */
    @NonNull
    private final Toolbar mboundView3;
    /**
     * mboundView4 shows the link's name and mboundView5 its description. Both get null when the
     * link or the view model is absent.
     */
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    // listeners
    private RunnableImpl mViewModelCreateConversationJavaLangRunnable;
    /**
     * Listener objects are created once and kept. Each rebind reuses them and only points them at
     * the current view model, so adapters may receive the same Runnable instance again.
     */
    private RunnableImpl2 mViewModelOnHomePressedJavaLangRunnable;
    private RunnableImpl3 mViewModelOnImageLoadedJavaLangRunnable;
    private RunnableImpl1 mViewModelOpenConversationJavaLangRunnable;

    public ActivityLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable fields, ids 0 to 4, match the cases in onFieldChange. Bindings 6
        // and 7 are the chat and open buttons.
        super(bindingComponent, root, 5
            , (android.support.design.widget.AppBarLayout) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[9]
            , (android.widget.Button) bindings[7]
            );
        // Each bound view's tag is cleared once the view sits in the bindings array, and
        // setRootTag then records this binding on the root.
        this.chatButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.soldalor.app.ui.custom.views.MaxHeightSquareImage) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.v7.widget.Toolbar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.openButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. Every block mask in executeBindings (0x30, 0x31,
                // 0x32, 0x34, 0x38) includes it, so the next pass recomputes every value.
                // Assigning replaces any bits already set.
                mDirtyFlags = 0x20L;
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
            setViewModel((com.soldalor.app.ui.activities.link.LinkActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.soldalor.app.ui.activities.link.LinkActivityVM ViewModel) {
        // Moves the field-4 registration to the new view model before storing it, so its
        // notifications reach onChangeViewModel. Bit 0x10 then dirties every block, since each
        // mask contains it.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners of this binding that the viewModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(com.soldalor.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. Returning true tells the
        // caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsImageLoaded((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHideChatButton((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLink((android.databinding.ObservableField<com.soldalor.app.network.rest.responses.LinkResponse>) object, fieldId);
            case 3 :
                return onChangeViewModelHideOpenButton((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((com.soldalor.app.ui.activities.link.LinkActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsImageLoaded(android.databinding.ObservableBoolean ViewModelIsImageLoaded, int fieldId) {
        // Only whole-object notifications count. ObservableBoolean.set reports its change with
        // BR._all, so toggling isImageLoaded sets bit 0x1. Any other field id returns false and
        // causes no rebind.
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideChatButton(android.databinding.ObservableBoolean ViewModelHideChatButton, int fieldId) {
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLink(android.databinding.ObservableField<com.soldalor.app.network.rest.responses.LinkResponse> ViewModelLink, int fieldId) {
        // A new value set on link arrives with BR._all and sets bit 0x4, which reruns the image
        // and text block.
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideOpenButton(android.databinding.ObservableBoolean ViewModelHideOpenButton, int fieldId) {
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.soldalor.app.ui.activities.link.LinkActivityVM ViewModel, int fieldId) {
        // For the view model itself, only a whole-object notification marks bit 0x10.
        // Notifications for a single property id are ignored.
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock. A change arriving during the pass
            // therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as false or null. With no view model, the listeners, texts and image
        // URL stay null and the hide flags stay false.
        boolean viewModelIsImageLoadedGetInverse = false;
        boolean viewModelHideChatButtonGet = false;
        com.soldalor.app.ui.activities.link.LinkActivityVM viewModel = mViewModel;
        java.lang.String viewModelLinkGetName = null;
        com.soldalor.app.ui.activities.link.LinkActivity viewModelGetActivity = null;
        java.lang.String viewModelLinkGetFileImage400x400 = null;
        android.databinding.ObservableBoolean viewModelIsImageLoaded_1 = null;
        RunnableImpl viewModelCreateConversationJavaLangRunnable = null;
        RunnableImpl1 viewModelOpenConversationJavaLangRunnable = null;
        RunnableImpl2 viewModelOnHomePressedJavaLangRunnable = null;
        RunnableImpl3 viewModelOnImageLoadedJavaLangRunnable = null;
        boolean viewModelIsImageLoadedGet = false;
        android.databinding.ObservableBoolean viewModelHideChatButton = null;
        java.lang.String viewModelLinkGetDescription = null;
        android.databinding.ObservableField<com.soldalor.app.network.rest.responses.LinkResponse> viewModelLink = null;
        android.databinding.ObservableBoolean viewModelHideOpenButton = null;
        com.soldalor.app.network.rest.responses.LinkResponse viewModelLinkGet = null;
        com.soldalor.app.network.rest.responses.FileResponse viewModelLinkGetFile = null;
        boolean viewModelHideOpenButtonGet = false;

        // 0x3f covers all six flag bits; if none is set, no value is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs when the view model was replaced (0x10) or on a full rebind (0x20). setValue
            // hands back the cached Runnable pointed at viewModel; with viewModel null, the locals
            // stay null.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getActivity()
                        viewModelGetActivity = viewModel.getActivity();
                        // read viewModel::createConversation
                        viewModelCreateConversationJavaLangRunnable = (((mViewModelCreateConversationJavaLangRunnable == null) ? (mViewModelCreateConversationJavaLangRunnable = new RunnableImpl()) : mViewModelCreateConversationJavaLangRunnable).setValue(viewModel));
                        // read viewModel::openConversation
                        viewModelOpenConversationJavaLangRunnable = (((mViewModelOpenConversationJavaLangRunnable == null) ? (mViewModelOpenConversationJavaLangRunnable = new RunnableImpl1()) : mViewModelOpenConversationJavaLangRunnable).setValue(viewModel));
                        // read viewModel::onHomePressed
                        viewModelOnHomePressedJavaLangRunnable = (((mViewModelOnHomePressedJavaLangRunnable == null) ? (mViewModelOnHomePressedJavaLangRunnable = new RunnableImpl2()) : mViewModelOnHomePressedJavaLangRunnable).setValue(viewModel));
                    }
            }
            // 0x31 means isImageLoaded or the view model changed. The slot 0 registration is
            // renewed on every run, with null when there is no view model, so the binding listens
            // to the current observable.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isImageLoaded
                        viewModelIsImageLoaded_1 = viewModel.isImageLoaded;
                    }
                    updateRegistration(0, viewModelIsImageLoaded_1);


                    if (viewModelIsImageLoaded_1 != null) {
                        // read viewModel.isImageLoaded.get()
                        viewModelIsImageLoadedGet = viewModelIsImageLoaded_1.get();
                    }


                    // read !viewModel.isImageLoaded.get()
                    viewModelIsImageLoadedGetInverse = !viewModelIsImageLoadedGet;
            }
            // 0x34 means link or the view model changed. Example: a link whose file is null yields
            // a name and description but leaves the image URL null, which is passed on as null.
            if ((dirtyFlags & 0x34L) != 0) {



                    if (viewModel != null) {
                        // read viewModel::onImageLoaded
                        viewModelOnImageLoadedJavaLangRunnable = (((mViewModelOnImageLoadedJavaLangRunnable == null) ? (mViewModelOnImageLoadedJavaLangRunnable = new RunnableImpl3()) : mViewModelOnImageLoadedJavaLangRunnable).setValue(viewModel));
                        // read viewModel.link
                        viewModelLink = viewModel.link;
                    }
                    // Registers slot 2 on the current link field before reading it, so later set
                    // calls on it mark bit 0x4.
                    updateRegistration(2, viewModelLink);


                    if (viewModelLink != null) {
                        // read viewModel.link.get()
                        viewModelLinkGet = viewModelLink.get();
                    }


                    // Each step of the chain is null-checked, so a missing link leaves name,
                    // description and file null.
                    if (viewModelLinkGet != null) {
                        // read viewModel.link.get().name
                        viewModelLinkGetName = viewModelLinkGet.getName();
                        // read viewModel.link.get().description
                        viewModelLinkGetDescription = viewModelLinkGet.getDescription();
                        // read viewModel.link.get().file
                        viewModelLinkGetFile = viewModelLinkGet.getFile();
                    }


                    if (viewModelLinkGetFile != null) {
                        // read viewModel.link.get().file.image400x400
                        viewModelLinkGetFileImage400x400 = viewModelLinkGetFile.getImage400x400();
                    }
            }
            // 0x32 means hideChatButton or the view model changed. A null observable leaves the
            // flag false.
            if ((dirtyFlags & 0x32L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.hideChatButton
                        viewModelHideChatButton = viewModel.hideChatButton;
                    }
                    updateRegistration(1, viewModelHideChatButton);


                    if (viewModelHideChatButton != null) {
                        // read viewModel.hideChatButton.get()
                        viewModelHideChatButtonGet = viewModelHideChatButton.get();
                    }
            }
            // 0x38 does the same for hideOpenButton, registered as slot 3.
            if ((dirtyFlags & 0x38L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.hideOpenButton
                        viewModelHideOpenButton = viewModel.hideOpenButton;
                    }
                    updateRegistration(3, viewModelHideOpenButton);


                    if (viewModelHideOpenButton != null) {
                        // read viewModel.hideOpenButton.get()
                        viewModelHideOpenButtonGet = viewModelHideOpenButton.get();
                    }
            }
        }
        // Applying happens after all reads and uses the same masks, so a view is touched only when
        // a value it uses may have changed. Example: toggling only hideChatButton gives flags 0x2.
        // Here 0x2 & 0x32 is nonzero but 0x2 & 0x30 is zero, so only the chat button's visibility
        // is set.
        if ((dirtyFlags & 0x32L) != 0) {

            com.soldalor.app.binding.BindingAdapters.setIsGone(this.chatButton, viewModelHideChatButtonGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Click and navigation handlers are rebound only on a view-model change or a full
            // rebind, since they depend only on which view model is set.
            com.soldalor.app.binding.BindingAdapters.bindOnClick(this.chatButton, viewModelCreateConversationJavaLangRunnable);
            com.soldalor.app.binding.BindingAdapters.setSupportActionBar(this.mboundView3, viewModelGetActivity);
            com.soldalor.app.binding.BindingAdapters.bindOnNavigationClick(this.mboundView3, viewModelOnHomePressedJavaLangRunnable);
            com.soldalor.app.binding.BindingAdapters.bindOnClick(this.openButton, viewModelOpenConversationJavaLangRunnable);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The image URL, the load callback and both texts come from one block, so any link
            // change refreshes all three views together.
            com.soldalor.app.binding.BindingAdapters.loadImageWithListener(this.mboundView1, viewModelLinkGetFileImage400x400, viewModelOnImageLoadedJavaLangRunnable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelLinkGetName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelLinkGetDescription);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Example: isImageLoaded.get() true gives an inverse of false, so setIsGone receives
            // false for mboundView2.
            com.soldalor.app.binding.BindingAdapters.setIsGone(this.mboundView2, viewModelIsImageLoadedGetInverse);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.soldalor.app.binding.BindingAdapters.setIsGone(this.openButton, viewModelHideOpenButtonGet);
        }
    }
    // Runnables forwarding to view model methods; setValue returns null without a view model
    public static class RunnableImpl3 implements Runnable {
        /**
         * Holds the view model last passed to setValue. The same instance is retargeted on each
         * rebind instead of being replaced.
         */
        private LinkActivityVM value;

        public RunnableImpl3 setValue(LinkActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // Reached through the listener given to loadImageWithListener for mboundView1.
            value.onImageLoaded();
        }
    }

    public static class RunnableImpl2 implements Runnable {
        private LinkActivityVM value;

        public RunnableImpl2 setValue(LinkActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // Attached as the toolbar's navigation click handler.
            value.onHomePressed();
        }
    }

    public static class RunnableImpl1 implements Runnable {
        private LinkActivityVM value;

        public RunnableImpl1 setValue(LinkActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // Attached to openButton's click.
            value.openConversation();
        }
    }

    public static class RunnableImpl implements Runnable {
        private LinkActivityVM value;

        public RunnableImpl setValue(LinkActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // Attached to chatButton's click.
            value.createConversation();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelIsImageLoaded
        flag 1 (0x2L): viewModelHideChatButton
        flag 2 (0x4L): viewModelLink
        flag 3 (0x8L): viewModelHideOpenButton
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
