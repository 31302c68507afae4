/*
 * Wraps the item_message_video layout in a typed binding that holds a
 * ConversationAdapter.VideoWrapper. The static inflate methods create a new hierarchy from
 * R.layout.item_message_video, and the bind methods attach to a view that already exists. When no
 * component is given, both use DataBindingUtil's default component. The public fields give callers
 * the play button, both progress bars, the status layout and the name text.
 * ItemMessageVideoBindingImpl uses progressBarCenter while a video loads and passes progressBar to
 * the wrapper's click handler. setWrapper is implemented there as well; it stores the wrapper in
 * mWrapper and schedules a refresh.
 */
package com.soldalor.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldalor.app.R;
import com.soldalor.app.ui.adapters.ConversationAdapter;

public abstract class ItemMessageVideoBinding extends ViewDataBinding {
    /**
     * Exposed to callers; the bindings shown never read or write it.
     */
    @NonNull
    public final android.widget.ImageView buttonPlay;
    /**
     * Passed to the wrapper's onFileClicked when the file area is tapped.
     */
    @NonNull
    public final android.support.v4.widget.ContentLoadingProgressBar progressBar;
    /**
     * Passed to loadVideo along with the thumbnail view on each bind.
     */
    @NonNull
    public final android.support.v4.widget.ContentLoadingProgressBar progressBarCenter;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final TextView tvName;
    /**
     * Holds the wrapper from the last setWrapper call. The click callback reads it at click time,
     * not at bind time.
     */
    @Bindable
    protected ConversationAdapter.VideoWrapper mWrapper;

    /**
     * Receives the five public views in the order shown, already cast by the subclass.
     */
    protected ItemMessageVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView buttonPlay, android.support.v4.widget.ContentLoadingProgressBar progressBar
        , android.support.v4.widget.ContentLoadingProgressBar progressBarCenter, LinearLayout statusLayout
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPlay = buttonPlay;
        this.progressBar = progressBar;
        this.progressBarCenter = progressBarCenter;
        this.statusLayout = statusLayout;
        this.tvName = tvName;
    }
    /**
     * Implementations store the wrapper and request a rebind; they do not update the views
     * immediately.
     */
    public abstract void setWrapper(@Nullable ConversationAdapter.VideoWrapper wrapper);
    @Nullable
    public ConversationAdapter.VideoWrapper getWrapper() {
        return mWrapper;
    }
    @NonNull
    public static ItemMessageVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMessageVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and does not attach the row to any container.
        return ViewDataBinding.<ItemMessageVideoBinding>inflateInternal(inflater, R.layout.item_message_video, null, false, component);
    }
    @NonNull
    public static ItemMessageVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMessageVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageVideoBinding>inflateInternal(inflater, R.layout.item_message_video,root, attachToRoot, component);
    }
    public static ItemMessageVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMessageVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view that was inflated from item_message_video; the result is cast to this
        // type.
        return (ItemMessageVideoBinding)bind(component, view, R.layout.item_message_video);
    }
}
