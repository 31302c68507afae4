/*
 * Renders a file message row from a ConversationAdapter.FileWrapper and sends taps on the download
 * button back to it. setWrapper sets dirty bit 0x1 and requests a rebind. executeBindings then
 * reads the message, its file, sender, date and remote status, and fills the avatar, sender name,
 * time, delivery indicator, and the button's label and icon. Bits 0x4 to 0x20 exist only in the
 * local copy of the flags: executeBindings sets them to record whether the file has a nonzero size
 * and a name, which decides which label string is built. mCallback1 is attached on the
 * full-refresh bit 0x2, and a tap passes the current wrapper's file and progressBar to
 * wrapper.onFileClicked.
 */
package com.soldalor.app.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.soldalor.app.R;
import com.soldalor.app.binding.BindingAdapters;
import com.soldalor.app.data.models.ConversationUser;
import com.soldalor.app.data.models.File;
import com.soldalor.app.data.models.Message;
import com.soldalor.app.ui.adapters.ConversationAdapter;
import com.soldalor.app.utils.DateUtils;

import java.util.Date;

public class ItemMessageFileBindingImpl extends com.soldalor.app.databinding.ItemMessageFileBinding implements com.soldalor.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 and 7 hold views mapped by id only. Views that expressions bind take slots 0 to
        // 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusLayout, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.soldalor.app.ui.custom.views.IndicatorView mboundView4;

    public ItemMessageFileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: 0 to 5 for bound views, and 6 and 7 for statusLayout and
        // progressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMessageFileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: bindings[5] is the button, bindings[7] the
        // progress bar, bindings[6] the status layout and bindings[2] the name.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.support.v4.widget.ContentLoadingProgressBar) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.buttonDownload.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.soldalor.app.ui.custom.views.IndicatorView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Built once per binding and attached to the button in executeBindings when bit 0x2 is
        // set.
        mCallback1 = new com.soldalor.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that attaches mCallback1. The constructor's call here is
                // what attaches it on the first pass.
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
        // Any id other than BR.wrapper is rejected with false. A non-FileWrapper object under
        // BR.wrapper throws ClassCastException.
        if (com.soldalor.app.BR.wrapper == variableId) {
            setWrapper((ConversationAdapter.FileWrapper) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWrapper(@Nullable ConversationAdapter.FileWrapper Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // Bit 0x1 alone refreshes the views but does not reattach the listener. The callback
            // reads mWrapper at tap time anyway.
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
            // The flags are copied and cleared under the lock, so a setWrapper during this pass
            // sets a bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConversationAdapter.FileWrapper wrapper = mWrapper;
        Message wrapperItem = null;
        File wrapperItemFile = null;
        boolean notWrapperIsMyMsg = false;
        long wrapperItemFileFileSize = 0;
        boolean hasFileSize = false;
        String wrapperItemUserFileImage150x150 = null;
        int wrapperItemRemoteStatus = 0;
        String hourMinuteString = null;
        String wrapperItemUserName = null;
        Drawable wrapperButtonIcon = null;

        // Entered on a wrapper change or a full refresh. Every read is null-guarded, so a null
        // wrapper leaves the item, file, user and date null, and the size and status 0.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean wrapperIsMyMsg = false;
                ConversationUser wrapperItemUser = null;
                Date wrapperItemDate = null;
                File wrapperItemUserFile = null;

                if (wrapper != null) {
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                    // read wrapper.isMyMsg
                    wrapperIsMyMsg = wrapper.isMyMsg;
                    // read wrapper.buttonIcon
                    wrapperButtonIcon = wrapper.getButtonIcon();
                }


                if (wrapperItem != null) {
                    // read wrapper.item.file
                    wrapperItemFile = wrapperItem.getFile();
                    // read wrapper.item.user
                    wrapperItemUser = wrapperItem.getUser();
                    // read wrapper.item.remoteStatus
                    wrapperItemRemoteStatus = wrapperItem.getRemoteStatus();
                    // read wrapper.item.date
                    wrapperItemDate = wrapperItem.getDate();
                }


                // read !wrapper.isMyMsg
                notWrapperIsMyMsg = !wrapperIsMyMsg;


                // Without a file the size stays 0, which later selects the plain download label.
                if (wrapperItemFile != null) {
                    // read wrapper.item.file.fileSize
                    wrapperItemFileFileSize = wrapperItemFile.getFileSize();
                }


                // A missing user leaves both the sender name and the avatar URL null.
                if (wrapperItemUser != null) {
                    // read wrapper.item.user.name
                    wrapperItemUserName = wrapperItemUser.getName();
                    // read wrapper.item.user.file
                    wrapperItemUserFile = wrapperItemUser.getFile();
                }


                // read DateUtils.getHourMinuteString(wrapper.item.date)
                hourMinuteString = DateUtils.getHourMinuteString(wrapperItemDate);


                // read ((wrapper.item.file.fileSize) != (0))
                hasFileSize = wrapperItemFileFileSize != 0;
            // Records the size test in the local flags: 0x20 when the size is nonzero and 0x10
            // otherwise. For example, a size of 2500 sets 0x20, so the sized label is built
            // further down.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasFileSize) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                if (wrapperItemUserFile != null) {
                    // read wrapper.item.user.file.image150x150
                    wrapperItemUserFileImage150x150 = wrapperItemUserFile.getImage150x150();
                }
        }

        long fileSizeKb = 0;
        String wrapperItemFileFileName = null;
        boolean hasFileName = false;
        // Runs only for a nonzero size. Integer division truncates, so 2500 bytes gives 2 and 999
        // bytes gives 0.
        if ((dirtyFlags & 0x20L) != 0) {

                // read wrapper.item.file.fileSize / 1000
                fileSizeKb = wrapperItemFileFileSize / 1000;

                if (wrapper != null) {
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                }

                if (wrapperItem != null) {
                    // read wrapper.item.file
                    wrapperItemFile = wrapperItem.getFile();
                }

                if (wrapperItemFile != null) {
                    // read wrapper.item.file.fileName
                    wrapperItemFileFileName = wrapperItemFile.getFileName();
                }

                // read ((wrapper.item.file.fileName) != (null))
                hasFileName = wrapperItemFileFileName != null;
            // Sets 0x8 when the file has a name and 0x4 when it does not. 0x4 makes the next block
            // fetch the message type as a fallback.
            if((dirtyFlags & 0x20L) != 0) {
                if(hasFileName) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        String wrapperItemType = null;
        // Fetched only when the name is null, so that the type can fill the label's first format
        // argument.
        if ((dirtyFlags & 0x4L) != 0) {
                if (wrapperItem != null) {
                    // read wrapper.item.type
                    wrapperItemType = wrapperItem.getType();
                }
        }

        String buttonDownloadText = null;
        // The format receives the name or type and the truncated kilobytes, for example "a.pdf"
        // and 2 for a 2500-byte file.
        if ((dirtyFlags & 0x20L) != 0) {
                // the file name, or the message type when there is none
                buttonDownloadText = buttonDownload.getResources().getString(R.string.download_pdf_size, hasFileName ? wrapperItemFileFileName : wrapperItemType, fileSizeKb);
        }
        // A size of 0 selects the plain R.string.download_pdf label. Without 0x1 or 0x2 the text
        // is nulled, but it is never applied, because the setters below test the same mask.
        if ((dirtyFlags & 0x3L) != 0) {
                if (!hasFileSize) {
                    buttonDownloadText = buttonDownload.getResources().getString(R.string.download_pdf);
                }
        }
        else {
                buttonDownloadText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The left and start drawables both get the wrapper's icon, so the icon shows in
            // either layout direction.
            TextViewBindingAdapter.setDrawableLeft(this.buttonDownload, wrapperButtonIcon);
            TextViewBindingAdapter.setDrawableStart(this.buttonDownload, wrapperButtonIcon);
            TextViewBindingAdapter.setText(this.buttonDownload, buttonDownloadText);
            BindingAdapters.loadImage(this.mboundView1, wrapperItemUserFileImage150x150);
            TextViewBindingAdapter.setText(this.mboundView3, hourMinuteString);
            // setIsGone receives true when isMyMsg is false, so the indicator is meant only for
            // the user's own messages.
            BindingAdapters.setIsGone(this.mboundView4, notWrapperIsMyMsg);
            BindingAdapters.bindIndicatorStatus(this.mboundView4, wrapperItemRemoteStatus);
            TextViewBindingAdapter.setText(this.tvName, wrapperItemUserName);
        }
        // The listener is set only on a full refresh, which the constructor triggers once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonDownload.setOnClickListener(mCallback1);
        }
    }

    /**
     * Reads mWrapper at tap time, so the tap acts on the current wrapper. Nothing happens if the
     * wrapper or its item is null, but a null file is still passed to onFileClicked. sourceId is
     * not checked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ConversationAdapter.FileWrapper wrapper = mWrapper;

        if (wrapper != null) {
            // read wrapper.item
            Message wrapperItem = wrapper.getItem();

            if (wrapperItem != null) {
                // read wrapper.item.file
                File wrapperItemFile = wrapperItem.getFile();

                wrapper.onFileClicked(callbackArg_0, progressBar, wrapperItemFile);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wrapper
        flag 1 (0x2L): null
        flag 2 (0x4L): ((wrapper.item.file.fileName) != (null)) is false
        flag 3 (0x8L): ((wrapper.item.file.fileName) != (null)) is true
        flag 4 (0x10L): ((wrapper.item.file.fileSize) != (0)) is false
        flag 5 (0x20L): ((wrapper.item.file.fileSize) != (0)) is true
    flag mapping end*/
}
