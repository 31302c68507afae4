/*
 * Binds a GeoWrapper to the geo message row: avatar, time, delivery indicator, map image with
 * progress bar, message text, sender name and an address line. setWrapper, and changes to the
 * wrapper's observable address, set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and recomputes only the view groups they cover.
 * Bit 0x1 marks an address change, 0x2 a new wrapper and 0x4 a full invalidation. Wrapper-derived
 * views refresh on 0x2 or 0x4, and address-derived views refresh on any of the three. One click
 * listener object is kept and repointed at each new wrapper.
 */
package com.soldalor.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.soldalor.app.R;

public class ItemMessageGeoBindingImpl extends ItemMessageGeoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get the last slots, 9 and 10, of the
        // 11-slot array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusLayout, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN is the view that mapBindings stored in slot N of the bindings array.
     */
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
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private OnClickListenerImpl mWrapperOnImageClickedAndroidViewViewOnClickListener;

    public ItemMessageGeoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once: indices 0 to 8 hold bound views, and 9 and 10 hold the
        // id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMessageGeoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves a single observable slot, id 0, which executeBindings fills
        // with the wrapper's address.
        super(bindingComponent, root, 1
            , (android.support.v4.widget.ContentLoadingProgressBar) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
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
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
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
                // Overwrites rather than ORs, which also replaces the all-ones start value; 0x4
                // alone passes both the 0x6 and 0x7 checks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some views may still show old values.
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
            setWrapper((com.soldalor.app.ui.adapters.ConversationAdapter.GeoWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWrapper(@Nullable com.soldalor.app.ui.adapters.ConversationAdapter.GeoWrapper Wrapper) {
        // The field is written before the bit is set, so the rebind reads the new wrapper.
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.soldalor.app.BR.wrapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the address registered in executeBindings; no other slot exists.
        switch (localFieldId) {
            case 0 :
                return onChangeWrapperAddress((com.soldalor.app.binding.fields.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWrapperAddress(com.soldalor.app.binding.fields.ObservableString wrapperAddress, int fieldId) {
        // Only a change reported as BR._all marks the address bit and returns true, which asks for
        // a rebind; any other field id is ignored.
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
        // Bits are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the wrapper or item is null: views get null text, status 0 and
        // a null click listener.
        java.lang.String wrapperItemData = null;
        int wrapperItemRemoteStatus = 0;
        boolean isMyMsg = false;
        com.soldalor.app.data.models.ConversationUser wrapperItemUser = null;
        com.soldalor.app.binding.fields.ObservableString wrapperAddress = null;
        boolean isAddressEmpty = false;
        com.soldalor.app.ui.adapters.ConversationAdapter.GeoWrapper wrapper = mWrapper;
        java.lang.String userName = null;
        boolean isMyMsgIsGone = false;
        boolean wrapperItemDataIsGone = false;
        com.soldalor.app.data.models.Message wrapperItem = null;
        com.soldalor.app.data.models.File userFile = null;
        java.lang.String itemGeoImageUrl = null;
        java.util.Date itemDate = null;
        java.lang.String fileImage150x150 = null;
        java.lang.String hourMinuteString = null;
        OnClickListenerImpl wrapperOnImageClickedListener = null;
        float addressBottomMargin = 0.0f;

        if ((dirtyFlags & 0x7L) != 0) {

            // Item fields are re-read only for a new wrapper or a full invalidation; an
            // address-only change (0x1) skips this block and the views it feeds.
            if ((dirtyFlags & 0x6L) != 0) {

                if (wrapper != null) {
                    if (mWrapperOnImageClickedAndroidViewViewOnClickListener == null) {
                        mWrapperOnImageClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // For a non-null wrapper, setValue returns the listener itself, so one
                    // listener object serves every wrapper this row shows.
                    wrapperOnImageClickedListener = mWrapperOnImageClickedAndroidViewViewOnClickListener.setValue(wrapper);
                    // read Wrapper.item
                    wrapperItem = wrapper.getItem();
                    // read Wrapper.isMyMsg
                    isMyMsg = wrapper.isMyMsg;
                }

                if (wrapperItem != null) {
                    // read Wrapper.item.geoImageUrl
                    itemGeoImageUrl = wrapperItem.getGeoImageUrl();
                    // read Wrapper.item.user
                    wrapperItemUser = wrapperItem.getUser();
                    // read Wrapper.item.data
                    wrapperItemData = wrapperItem.getData();
                    // read Wrapper.item.remoteStatus
                    wrapperItemRemoteStatus = wrapperItem.getRemoteStatus();
                    // read Wrapper.item.date
                    itemDate = wrapperItem.getDate();
                }

                // read !isMyMsg
                isMyMsgIsGone = !isMyMsg;
                // read Wrapper.item.data == null
                wrapperItemDataIsGone = wrapperItemData == null;
                // read DateUtils.getHourMinuteString(Wrapper.item.date)
                hourMinuteString = com.soldalor.app.utils.DateUtils.getHourMinuteString(itemDate);
                // Each step of the user chain is null-checked, so a missing user or file leaves
                // the name and avatar URL null.
                if (wrapperItemUser != null) {
                    // read Wrapper.item.user.name
                    userName = wrapperItemUser.getName();
                    // read Wrapper.item.user.file
                    userFile = wrapperItemUser.getFile();
                }

                if (userFile != null) {
                    // read Wrapper.item.user.file.image150x150
                    fileImage150x150 = userFile.getImage150x150();
                }
            }

                // This runs for any of the three bits, so the address is re-read even when it is
                // the only thing that changed.
                if (wrapper != null) {
                    // read Wrapper.address
                    wrapperAddress = wrapper.address;
                }

            // Registers the current address observable in slot 0 in place of any earlier one, so
            // its later changes reach onFieldChange.
            updateRegistration(0, wrapperAddress);

                // A null address counts as not empty: the address line stays visible with the
                // convertToString(null) text and the text_padding_null margin.
                if (wrapperAddress != null) {
                    // read Wrapper.address.isEmpty()
                    isAddressEmpty = wrapperAddress.isEmpty();
                }

            // Example: address "" makes isAddressEmpty true, so the message text gets the
            // text_padding_bottom margin and the address line is hidden; a non-empty address
            // selects text_padding_null and shows the line. The extra bits mark only the local
            // copy.
            if ((dirtyFlags & 0x7L) != 0) {
                if(isAddressEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

                // read Wrapper.address.isEmpty() ? R.dimen.text_padding_bottom : R.dimen.text_padding_null
                addressBottomMargin = this.mboundView7.getResources().getDimension(isAddressEmpty ? R.dimen.text_padding_bottom : R.dimen.text_padding_null);
        }
        // Writes the wrapper-derived views from the values computed above.
        if ((dirtyFlags & 0x6L) != 0) {
            com.soldalor.app.binding.BindingAdapters.loadImage(this.mboundView1, fileImage150x150);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, hourMinuteString);
            // The delivery indicator is hidden for messages whose isMyMsg is false.
            com.soldalor.app.binding.BindingAdapters.setIsGone(this.mboundView4, isMyMsgIsGone);
            com.soldalor.app.binding.BindingAdapters.bindIndicatorStatus(this.mboundView4, wrapperItemRemoteStatus);
            this.mboundView5.setOnClickListener(wrapperOnImageClickedListener);
            com.soldalor.app.binding.BindingAdapters.loadImage(this.mboundView6, itemGeoImageUrl, this.progressBar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, wrapperItemData);
            // The message text is hidden only when the item data is null; an empty string stays
            // visible.
            com.soldalor.app.binding.BindingAdapters.setIsGone(this.mboundView7, wrapperItemDataIsGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userName);
        }
        // Address-derived views are written on every pass that has any bit set.
        if ((dirtyFlags & 0x7L) != 0) {
            com.soldalor.app.binding.BindingAdapters.setBottomMargin(this.mboundView7, addressBottomMargin);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, com.soldalor.app.binding.fields.ObservableString.convertToString(wrapperAddress));
            com.soldalor.app.binding.BindingAdapters.setIsGone(this.mboundView8, isAddressEmpty);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the wrapper whose onImageClicked handles clicks on the map frame.
         */
        private com.soldalor.app.ui.adapters.ConversationAdapter.GeoWrapper value;
        public OnClickListenerImpl setValue(com.soldalor.app.ui.adapters.ConversationAdapter.GeoWrapper value) {
            this.value = value;
            // Returns null for a null wrapper, so the caller installs no listener rather than one
            // holding null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onImageClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
