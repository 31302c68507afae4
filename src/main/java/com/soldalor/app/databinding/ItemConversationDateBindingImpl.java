/*
 * Shows a date header in a conversation list. setDate stores the value, sets dirty bit 0x1 and
 * asks for a rebind. executeBindings later formats the date with DateUtils.formatChatHeader into
 * the single root TextView. invalidateAll uses bit 0x2 to force a full refresh, and either bit is
 * enough to reformat. The dirty flags are shared between the setter and the rebind pass, and they
 * are read and written inside synchronized(this).
 */
package com.soldalor.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.Date;

public class ItemConversationDateBindingImpl extends com.soldalor.app.databinding.ItemConversationDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView0;

    public ItemConversationDateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot because the root view is itself the TextView, so no ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemConversationDateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root comes from slot 0, and its tag is cleared once it has been mapped.
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full refresh. It overwrites any pending bits, and
                // executeBindings tests 0x1 and 0x2 together.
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
        // Any other id is rejected with false and nothing is stored.
        if (com.soldalor.app.BR.date == variableId) {
            setDate((Date) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDate(@Nullable Date Date) {
        this.mDate = Date;
        synchronized(this) {
            // Setting 0x1 makes the next pass reformat even when the new date equals the old one.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the date property are told before the rebind is scheduled.
        notifyPropertyChanged(com.soldalor.app.BR.date);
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
            // Copying and then clearing the flags under the lock means a setDate arriving during
            // this pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Date date = mDate;
        java.lang.String dateChatHeader = null;

        // Mask 0x3 covers both the date bit and the full-refresh bit. With a null date,
        // formatChatHeader still receives null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read DateUtils.formatChatHeader(date)
                dateChatHeader = com.soldalor.app.utils.DateUtils.formatChatHeader(date);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, dateChatHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): date
        flag 1 (0x2L): null
    flag mapping end*/
}
