/*
 * Binds an ImageWrapper to the image message row: avatar, time, delivery indicator, a clickable
 * frame with the large picture and progress bar, and the sender name. It watches no observables,
 * so rebinds come only from setWrapper (bit 0x1) or invalidateAll (bit 0x2). Either bit makes
 * executeBindings re-read the whole wrapper and rewrite every bound view. The click listener
 * object is created once and repointed at each new wrapper.
 */
package com.soldalor.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.soldalor.app.R;

public class ItemMessageImageBindingImpl extends ItemMessageImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression get the last slots, 7 and 8, of the
        // 9-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.statusLayout, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.soldalor.app.ui.custom.views.IndicatorView mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final com.soldalor.app.ui.custom.views.RoundRectCornerImageView mboundView6;
    // listeners
    private OnClickListenerImpl mWrapperOnImageClickedAndroidViewViewOnClickListener;

    public ItemMessageImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once: indices 0 to 6 hold bound views, and 7 and 8 hold the
        // id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMessageImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 reserves no observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.support.v4.widget.ContentLoadingProgressBar) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the view carried when it was looked up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.soldalor.app.ui.custom.views.IndicatorView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.soldalor.app.ui.custom.views.RoundRectCornerImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvName.setTag(null);
        // Links the root view to this binding, so a later bind on the same view can return this
        // instance.
        setRootTag(root);
        // Sets the full-invalidation bit, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value; 0x2 alone passes the 0x3 check in
                // executeBindings.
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
        // Only BR.wrapper is known here; any other id returns false and changes nothing. A value
        // of the wrong type throws ClassCastException at the cast.
        if (com.soldalor.app.BR.wrapper == variableId) {
            setWrapper((com.soldalor.app.ui.adapters.ConversationAdapter.ImageWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWrapper(@Nullable com.soldalor.app.ui.adapters.ConversationAdapter.ImageWrapper Wrapper) {
        // The field is written before the bit is set, so the rebind reads the new wrapper.
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.soldalor.app.BR.wrapper);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered here, so this returns false and never asks for a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setWrapper call during this pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the wrapper or item is null: views get null text and URLs,
        // status 0 and a null click listener.
        int wrapperItemRemoteStatus = 0;
        boolean isMyMsg = false;
        com.soldalor.app.data.models.ConversationUser wrapperItemUser = null;
        com.soldalor.app.ui.adapters.ConversationAdapter.ImageWrapper wrapper = mWrapper;
        java.lang.String userName = null;
        boolean isMyMsgIsGone = false;
        com.soldalor.app.data.models.Message wrapperItem = null;
        java.lang.String itemUserImage150x150 = null;
        com.soldalor.app.data.models.File itemFile = null;
        com.soldalor.app.data.models.File itemUserFile = null;
        java.util.Date itemDate = null;
        java.lang.String itemFileImage800x800 = null;
        java.lang.String hourMinuteString = null;
        OnClickListenerImpl wrapperOnImageClickedListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (wrapper != null) {
                    // read Wrapper.isMyMsg
                    isMyMsg = wrapper.isMyMsg;
                    if (mWrapperOnImageClickedAndroidViewViewOnClickListener == null) {
                        mWrapperOnImageClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // For a non-null wrapper, setValue returns the listener itself, so one
                    // listener object serves every wrapper.
                    wrapperOnImageClickedListener = mWrapperOnImageClickedAndroidViewViewOnClickListener.setValue(wrapper);
                    // read Wrapper.item
                    wrapperItem = wrapper.getItem();
                }

                // read !isMyMsg
                isMyMsgIsGone = !isMyMsg;

                // Each read of the item, user and file is null-checked, so any missing link leaves
                // the values that depend on it null.
                if (wrapperItem != null) {
                    // read Wrapper.item.user
                    wrapperItemUser = wrapperItem.getUser();
                    // read Wrapper.item.remoteStatus
                    wrapperItemRemoteStatus = wrapperItem.getRemoteStatus();
                    // read Wrapper.item.date
                    itemDate = wrapperItem.getDate();
                    // read Wrapper.item.file
                    itemFile = wrapperItem.getFile();
                }

                if (wrapperItemUser != null) {
                    // read Wrapper.item.user.file
                    itemUserFile = wrapperItemUser.getFile();
                    // read Wrapper.item.user.name
                    userName = wrapperItemUser.getName();
                }

                // read DateUtils.getHourMinuteString(Wrapper.item.date)
                hourMinuteString = com.soldalor.app.utils.DateUtils.getHourMinuteString(itemDate);

                if (itemFile != null) {
                    // read Wrapper.item.file.image800x800
                    itemFileImage800x800 = itemFile.getImage800x800();
                }
                if (itemUserFile != null) {
                    // read Wrapper.item.user.file.image150x150
                    itemUserImage150x150 = itemUserFile.getImage150x150();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.soldalor.app.binding.BindingAdapters.loadImage(this.mboundView1, itemUserImage150x150);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, hourMinuteString);
            // The delivery indicator is hidden for messages whose isMyMsg is false.
            com.soldalor.app.binding.BindingAdapters.setIsGone(this.mboundView4, isMyMsgIsGone);
            com.soldalor.app.binding.BindingAdapters.bindIndicatorStatus(this.mboundView4, wrapperItemRemoteStatus);
            this.mboundView5.setOnClickListener(wrapperOnImageClickedListener);
            // The image_holder drawable is resolved from mboundView6's resources on each pass and
            // passed to loadImage with the 800x800 URL and the progress bar.
            com.soldalor.app.binding.BindingAdapters.loadImage(this.mboundView6, itemFileImage800x800, getDrawableFromResource(this.mboundView6, R.drawable.image_holder), this.progressBar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.soldalor.app.ui.adapters.ConversationAdapter.ImageWrapper value;
        /**
         * Holds the wrapper whose onImageClicked handles clicks on the image frame.
         */
        public OnClickListenerImpl setValue(com.soldalor.app.ui.adapters.ConversationAdapter.ImageWrapper value) {
            this.value = value;
            // Returns null for a null wrapper, so the caller installs no listener rather than one
            // holding null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks are routed to the wrapper most recently passed to setValue.
            this.value.onImageClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
