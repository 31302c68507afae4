/*
 * Typed binding for the item_message_file layout: a file message with a download button, a loading
 * progress bar inside a status layout, and a name text. It holds a bindable
 * ConversationAdapter.FileWrapper. Subclasses pass in the views through the protected constructor
 * and implement setWrapper. The static inflate and bind overloads resolve
 * R.layout.item_message_file with ViewDataBinding.inflateInternal or bind and cast the result.
 * Those without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.soldalor.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldalor.app.R;
import com.soldalor.app.ui.adapters.ConversationAdapter;

public abstract class ItemMessageFileBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonDownload;
    /**
     * ItemMessageFileBindingImpl's click callback hands this to wrapper.onFileClicked. No binding
     * expression writes to it.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    /**
     * Mapped by id only, and no binding expression writes to it.
     */
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final TextView tvName;
    // variables
    @Bindable
    protected ConversationAdapter.FileWrapper mWrapper;

    /**
     * The arguments are assigned as given, so subclasses must pass the views in declaration order.
     */
    protected ItemMessageFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonDownload, ContentLoadingProgressBar progressBar, LinearLayout statusLayout, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDownload = buttonDownload;
        this.progressBar = progressBar;
        this.statusLayout = statusLayout;
        this.tvName = tvName;
    }
    /**
     * ItemMessageFileBindingImpl stores the wrapper, sets dirty bit 0x1 and requests a rebind.
     */
    public abstract void setWrapper(@Nullable ConversationAdapter.FileWrapper Wrapper);

    @Nullable
    public ConversationAdapter.FileWrapper getWrapper() {
        return mWrapper;
    }

    @NonNull
    public static ItemMessageFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMessageFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws if the layout resolves to another binding class.
        return (ItemMessageFileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_message_file, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMessageFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMessageFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached view.
        return (ItemMessageFileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_message_file, null, false, bindingComponent);
    }
    public static ItemMessageFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMessageFileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated, and the layout id selects the binding class.
        return (ItemMessageFileBinding)bind(bindingComponent, view, R.layout.item_message_file);
    }
}
