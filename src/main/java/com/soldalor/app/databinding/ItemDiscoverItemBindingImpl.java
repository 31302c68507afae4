/*
 * Renders one discover item from a LinkResponse. setLink stores the link, sets dirty bit 0x1 and
 * asks for a rebind. executeBindings then reads the link's description, name and file, and from
 * the file a 150x150 image URL. The URL goes to ivPreview through BindingAdapters.loadImage, and
 * the two strings go to primaryText and secondaryText. All four views are bound, each in a fixed
 * slot from 0 to 3, and no view is mapped by id alone. The dirty flags are shared by the setter
 * and the rebind pass and are guarded by synchronized(this).
 */
package com.soldalor.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.soldalor.app.network.rest.responses.LinkResponse;

public class ItemDiscoverItemBindingImpl extends com.soldalor.app.databinding.ItemDiscoverItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemDiscoverItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots, holding container, ivPreview, primaryText and secondaryText in
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDiscoverItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared after mapping, and setRootTag then records this binding
        // on the root.
        this.container.setTag(null);
        this.ivPreview.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x2 replaces any pending bits, and the 0x3 mask in
                // executeBindings treats it like a link change.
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
        // Only BR.link is accepted. An object that is not a LinkResponse under that id throws
        // ClassCastException.
        if (com.soldalor.app.BR.link == variableId) {
            setLink((LinkResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLink(@Nullable LinkResponse Link) {
        this.mLink = Link;
        synchronized(this) {
            // The bit is set even for the same link, so setting an object again after its fields
            // changed still redraws the row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.soldalor.app.BR.link);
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
            // The flags are copied and cleared under the lock, so a setLink during this pass
            // leaves a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mLink is read once, so all three views reflect one link even if setLink runs during the
        // pass.
        com.soldalor.app.network.rest.responses.LinkResponse link = mLink;
        java.lang.String linkDescription = null;
        com.soldalor.app.network.rest.responses.FileResponse linkFile = null;
        java.lang.String linkFileImage150x150 = null;
        java.lang.String linkName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null link leaves every value null, so loadImage and both text views receive
                // null.
                if (link != null) {
                    // read link.description
                    linkDescription = link.getDescription();
                    // read link.file
                    linkFile = link.getFile();
                    // read link.name
                    linkName = link.getName();
                }


                // A link without a file still shows its name and description. For example, a link
                // named "A" with a null file shows "A" and passes null to loadImage.
                if (linkFile != null) {
                    // read link.file.image150x150
                    linkFileImage150x150 = linkFile.getImage150x150();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.soldalor.app.binding.BindingAdapters.loadImage(this.ivPreview, linkFileImage150x150);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, linkName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, linkDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): link
        flag 1 (0x2L): null
    flag mapping end*/
}
