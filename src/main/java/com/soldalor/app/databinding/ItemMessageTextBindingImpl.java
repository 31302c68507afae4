/*
 * Fills a text-message row from a TextWrapper. setWrapper or invalidateAll sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes those bits under a lock and reads
 * the wrapper's message, sender and status through a chain of null checks. It writes all six bound
 * views in one go. The avatar, time, status indicator, message body and sender name all come from
 * the same message, so they are refreshed together whenever any bit is set. The layout has no
 * observable fields, so only setWrapper and invalidateAll ever trigger a refresh.
 */
package com.soldalor.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.soldalor.app.R;

public class ItemMessageTextBindingImpl extends ItemMessageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Places statusLayout at slot 6 of the bindings array that mapBindings fills; mapBindings
        // puts the other bound views in slots 0 to 5.
        sViewsWithIds.put(R.id.statusLayout, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.soldalor.app.ui.custom.views.IndicatorView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMessageTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 7 slots, slots 0 to 6, matching the highest index placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMessageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes statusLayout and slot 2 becomes tvName. The field count is 0 because no
        // observable values are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been picked out of the bindings
        // array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.soldalor.app.ui.custom.views.IndicatorView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the row is filled even if setWrapper is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already passes the 0x3 mask that
                // executeBindings checks.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.wrapper is accepted and any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (com.soldalor.app.BR.wrapper == variableId) {
            setWrapper((com.soldalor.app.ui.adapters.ConversationAdapter.TextWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWrapper(@Nullable com.soldalor.app.ui.adapters.ConversationAdapter.TextWrapper Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to read and clear it,
            // so a change cannot be lost between the two.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.soldalor.app.BR.wrapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them together. A setWrapper call during
            // this pass sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean wrapperIsMyMsg = false;
        java.lang.String wrapperItemData = null;
        java.lang.String dateUtilsGetHourMinuteStringWrapperItemDate = null;
        java.lang.String wrapperItemUserName = null;
        java.util.Date wrapperItemDate = null;
        int wrapperItemRemoteStatus = 0;
        // mWrapper is read once, so every value below comes from the same wrapper even if it is
        // replaced meanwhile.
        com.soldalor.app.ui.adapters.ConversationAdapter.TextWrapper wrapper = mWrapper;
        java.lang.String wrapperItemUserFileImage150x150 = null;
        com.soldalor.app.data.models.ConversationUser wrapperItemUser = null;
        com.soldalor.app.data.models.Message wrapperItem = null;
        boolean wrapperIsMyMsgBoolean = false;
        com.soldalor.app.data.models.File wrapperItemUserFile = null;

        // Each level is read only when its parent is non-null, so missing values keep their
        // defaults. For example, a null wrapper gives isMyMsg false, the negated flag true, status
        // 0, and null text and image.
        if ((dirtyFlags & 0x3L) != 0) {
                if (wrapper != null) {
                    // read wrapper.isMyMsg
                    wrapperIsMyMsg = wrapper.isMyMsg;
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                }


                // read !wrapper.isMyMsg
                wrapperIsMyMsgBoolean = !wrapperIsMyMsg;
                if (wrapperItem != null) {
                    // read wrapper.item.data
                    wrapperItemData = wrapperItem.getData();
                    // read wrapper.item.date
                    wrapperItemDate = wrapperItem.getDate();
                    // read wrapper.item.user
                    wrapperItemUser = wrapperItem.getUser();
                    // read wrapper.item.remoteStatus
                    wrapperItemRemoteStatus = wrapperItem.getRemoteStatus();
                }


                // read com.soldalor.app.utils.DateUtils.getHourMinuteString(wrapper.item.date)
                dateUtilsGetHourMinuteStringWrapperItemDate = com.soldalor.app.utils.DateUtils.getHourMinuteString(wrapperItemDate);
                if (wrapperItemUser != null) {
                    // read wrapper.item.user.name
                    wrapperItemUserName = wrapperItemUser.getName();
                    // read wrapper.item.user.file
                    wrapperItemUserFile = wrapperItemUser.getFile();
                }


                if (wrapperItemUserFile != null) {
                    // read wrapper.item.user.file.image150x150
                    wrapperItemUserFileImage150x150 = wrapperItemUserFile.getImage150x150();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All six views are written together whenever bit 0x1 or 0x2 is set, using whatever
            // values the null chain produced.
            com.soldalor.app.binding.BindingAdapters.loadImage(this.mboundView1, wrapperItemUserFileImage150x150);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dateUtilsGetHourMinuteStringWrapperItemDate);
            // setIsGone receives the negation of isMyMsg. The indicator receives the item's remote
            // status next, with 0 when there is no item.
            com.soldalor.app.binding.BindingAdapters.setIsGone(this.mboundView4, wrapperIsMyMsgBoolean);
            com.soldalor.app.binding.BindingAdapters.bindIndicatorStatus(this.mboundView4, wrapperItemRemoteStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, wrapperItemData);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, wrapperItemUserName);
        }
    }
}
