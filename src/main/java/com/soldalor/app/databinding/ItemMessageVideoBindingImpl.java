/*
 * Fills a video-message row from a VideoWrapper and forwards taps on the file area to it. The
 * dirty bits 0x1 (new wrapper) and 0x2 (full invalidation) drive executeBindings. That method
 * reads the message, its file and its sender through null checks. It then adds bits of its own to
 * choose the caption: 0x20 when the file size is non-zero, then 0x8 or 0x4 depending on whether
 * the file name is present. The click listener is installed only on a full invalidation. It reads
 * mWrapper when the tap happens, so it stays correct when the wrapper changes later.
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

public class ItemMessageVideoBindingImpl extends ItemMessageVideoBinding implements com.soldalor.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the four views that are reached only by id at slots 8 to 11 of the bindings array.
        // mapBindings fills slots 0 to 7 with the other bound views.
        sViewsWithIds.put(R.id.statusLayout, 8);
        sViewsWithIds.put(R.id.progress_bar_center, 9);
        sViewsWithIds.put(R.id.button_play, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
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
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final com.soldalor.app.ui.custom.views.RoundRectCornerImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMessageVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 12 slots, slots 0 to 11, to cover the highest index placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemMessageVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 10, 11, 9, 8 and 2 become buttonPlay, progressBar, progressBarCenter, statusLayout
        // and tvName. The field count is 0 because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.support.v4.widget.ContentLoadingProgressBar) bindings[11]
            , (android.support.v4.widget.ContentLoadingProgressBar) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.soldalor.app.ui.custom.views.IndicatorView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.soldalor.app.ui.custom.views.RoundRectCornerImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.soldalor.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 gets mboundView5's click listener set, so a later setWrapper, which
                // sets 0x1, does not reattach it.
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
        // Accepts only BR.wrapper and returns false for any other id. A wrongly typed value fails
        // at the cast.
        if (com.soldalor.app.BR.wrapper == variableId) {
            setWrapper((com.soldalor.app.ui.adapters.ConversationAdapter.VideoWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWrapper(@Nullable com.soldalor.app.ui.adapters.ConversationAdapter.VideoWrapper Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // The bit is set under the lock shared with executeBindings, so the pending change is
            // seen by the next pass.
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
            // Snapshots and clears the flags together. The caption bits are then added to this
            // local copy only.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long wrapperItemFileFileSize = 0;
        java.lang.String dateUtilsGetHourMinuteStringWrapperItemDate = null;
        boolean wrapperIsMyMsg = false;
        java.lang.String wrapperItemUserName = null;
        java.lang.String wrapperItemUserFileImage150x150 = null;
        java.util.Date wrapperItemDate = null;
        com.soldalor.app.data.models.ConversationUser wrapperItemUser = null;
        com.soldalor.app.data.models.File wrapperItemUserFile = null;
        int wrapperItemRemoteStatus = 0;
        java.lang.String stringDownloadPdfMboundView7AndroidStringDownloadPdfSizeWrapperItemFileFileNameWrapperItemFileFileSize1000LWrapperItemFileType = null;
        boolean hasFileSize = false;
        long wrapperItemFileFileSize1000L = 0;
        com.soldalor.app.data.models.Message wrapperItem = null;
        com.soldalor.app.ui.adapters.ConversationAdapter.VideoWrapper wrapper = mWrapper;
        java.lang.String wrapperItemFileFileName = null;
        java.lang.String wrapperItemFileOriginal = null;
        java.lang.String wrapperItemFileType = null;
        boolean wrapperItemFileFileNameNotNull = false;
        boolean wrapperIsMyMsgBoolean = false;
        com.soldalor.app.data.models.File wrapperItemFile = null;

        // Null-safe reads leave the defaults in place: with no file, the size is 0 and the
        // original URL is null. That makes hasFileSize false and passes a null source to
        // loadVideo.
        if ((dirtyFlags & 0x3L) != 0) {
                if (wrapper != null) {
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                    // read wrapper.isMyMsg
                    wrapperIsMyMsg = wrapper.isMyMsg;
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
                wrapperIsMyMsgBoolean = !wrapperIsMyMsg;
                if (wrapperItemFile != null) {
                    // read wrapper.item.file.fileSize
                    wrapperItemFileFileSize = wrapperItemFile.getFileSize();
                    // read wrapper.item.file.original
                    wrapperItemFileOriginal = wrapperItemFile.getOriginal();
                }
                if (wrapperItemUser != null) {
                    // read wrapper.item.user.name
                    wrapperItemUserName = wrapperItemUser.getName();
                    // read wrapper.item.user.file
                    wrapperItemUserFile = wrapperItemUser.getFile();
                }


                // read com.soldalor.app.utils.DateUtils.getHourMinuteString(wrapper.item.date)
                dateUtilsGetHourMinuteStringWrapperItemDate = com.soldalor.app.utils.DateUtils.getHourMinuteString(wrapperItemDate);
                // read wrapper.item.file.fileSize != 0
                hasFileSize = wrapperItemFileFileSize != 0;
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

        // This step runs only when the size is non-zero. It rereads the item and file because the
        // earlier reads sit in the 0x3 branch, which this step does not depend on.
        if ((dirtyFlags & 0x20L) != 0) {
                // read wrapper.item.file.fileSize / 1000
                wrapperItemFileFileSize1000L = (wrapperItemFileFileSize) / (((long) 1000));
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

                // read wrapper.item.file.fileName != null
                wrapperItemFileFileNameNotNull = (wrapperItemFileFileName) != (((java.lang.String) null));
            if((dirtyFlags & 0x20L) != 0) {
                if(wrapperItemFileFileNameNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // The item type is needed only when the file name is null, since it is used as the
        // fallback label.
        if (((dirtyFlags & 0x4L) != 0) && (wrapperItem != null)) {
                // read wrapper.item.type
                wrapperItemFileType = wrapperItem.getType();
        }

        if ((dirtyFlags & 0x20L) != 0) {

                // read wrapper.item.file.fileName != null ? wrapper.item.file.fileName : wrapper.item.type
                stringDownloadPdfMboundView7AndroidStringDownloadPdfSizeWrapperItemFileFileNameWrapperItemFileFileSize1000LWrapperItemFileType = mboundView7.getResources().getString(R.string.download_pdf_size, ((wrapperItemFileFileNameNotNull) ? (wrapperItemFileFileName) : (wrapperItemFileType)), Long.valueOf(wrapperItemFileFileSize1000L));
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // With a zero size the 0x20 step is skipped, and the caption is the unformatted
                // download_pdf string.
                if (!hasFileSize) {
                    stringDownloadPdfMboundView7AndroidStringDownloadPdfSizeWrapperItemFileFileNameWrapperItemFileFileSize1000LWrapperItemFileType = mboundView7.getResources().getString(R.string.download_pdf);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.soldalor.app.binding.BindingAdapters.loadImage(this.mboundView1, wrapperItemUserFileImage150x150);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dateUtilsGetHourMinuteStringWrapperItemDate);
            com.soldalor.app.binding.BindingAdapters.setIsGone(this.mboundView4, wrapperIsMyMsgBoolean);
            com.soldalor.app.binding.BindingAdapters.bindIndicatorStatus(this.mboundView4, wrapperItemRemoteStatus);
            // The thumbnail, the video source and progressBarCenter go to loadVideo together on
            // each bind.
            com.soldalor.app.binding.BindingAdapters.loadVideo(this.mboundView6, wrapperItemFileOriginal, progressBarCenter);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringDownloadPdfMboundView7AndroidStringDownloadPdfSizeWrapperItemFileFileNameWrapperItemFileFileSize1000LWrapperItemFileType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, wrapperItemUserName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener stays attached across wrapper changes, because the callback reads
            // mWrapper only when the tap happens.
            this.mboundView5.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // wrapper
        com.soldalor.app.ui.adapters.ConversationAdapter.VideoWrapper wrapper = mWrapper;
        // wrapper != null
        boolean wrapperJavaLangObjectNull = false;



        wrapperJavaLangObjectNull = (wrapper) != (null);
        if (wrapperJavaLangObjectNull) {
            com.soldalor.app.data.models.Message wrapperItem = wrapper.getItem();
            if (wrapperItem != null) {
                // Passes the tapped view, the public progressBar and the message's file, which may
                // be null, to the wrapper.
                wrapper.onFileClicked(callbackArg_0, progressBar, wrapperItem.getFile());
            }
        }
    }
}
