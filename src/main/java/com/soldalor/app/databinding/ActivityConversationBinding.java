/*
 * Abstract data-binding base for the conversation layout. It stores the bound
 * ConversationActivityVM and exposes the layout's seven views as final fields filled once by the
 * constructor. Every static inflate and bind factory resolves R.layout.activity_conversation
 * through ViewDataBinding and returns this type. setViewModel is left to the concrete subclass.
 */
package com.soldalor.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldalor.app.R;
import com.soldalor.app.ui.activities.conversation.ConversationActivityVM;

public abstract class ActivityConversationBinding extends ViewDataBinding {

    //region @Bindable protected field
    @Bindable
    protected ConversationActivityVM mViewModel;
    //endregion

    //region @NonNull @BindingImpl public field
    @NonNull
    public final ImageButton attachButton;
    @NonNull
    public final RelativeLayout inputLayout;
    @NonNull
    public final EditText messageEt;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageButton sendButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvWhoIsTyping;
    //endregion

    protected ActivityConversationBinding(Object bindingComponent, View view, int localFieldCount, ImageButton attachButton, RelativeLayout inputLayout, EditText messageEt, RecyclerView recyclerView, ImageButton sendButton, Toolbar toolbar, TextView tvWhoIsTyping) {
        // localFieldCount comes from the subclass and sizes ViewDataBinding's table of observed
        // objects.
        super(bindingComponent, view, localFieldCount);
        this.attachButton = attachButton;
        this.inputLayout = inputLayout;
        this.messageEt = messageEt;
        this.recyclerView = recyclerView;
        this.sendButton = sendButton;
        this.toolbar = toolbar;
        this.tvWhoIsTyping = tvWhoIsTyping;
    }

    public abstract void setViewModel(@Nullable ConversationActivityVM viewModel);

    @Nullable
    public ConversationActivityVM getViewModel() {
        return mViewModel;
    }

    //region @NonNull inflate Method
    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with DataBindingUtil's default component, so both
        // paths inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates into root when attachToRoot is true; otherwise root only supplies layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_conversation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false yields a detached root view for the caller to add
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_conversation, null, false, bindingComponent);
    }
    //endregion

    //region bind public static method
    public static ActivityConversationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConversationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding for a view that is already inflated, using this layout's id, and
        // narrows it to this type.
        ViewDataBinding viewDataBinding = bind(bindingComponent, view, R.layout.activity_conversation);
        return (ActivityConversationBinding) viewDataBinding;
    }
    //endregion
}
