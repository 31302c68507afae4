/*
 * Declares the typed view fields and the view-model slot for the fragment_conversation_list
 * layout, and leaves setViewModel abstract for the implementation class. The static inflate and
 * bind overloads that take no component fetch DataBindingUtil.getDefaultComponent() and pass it to
 * the deprecated overloads. Those overloads inflate or bind the layout and cast the result to this
 * type. The constructor sets the FloatingActionButton, RecyclerView and Toolbar once, so callers
 * reach them as final fields.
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

import com.soldalor.app.ui.fragments.conversationList.ConversationListFragmentVM;

public abstract class FragmentConversationListBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.design.widget.FloatingActionButton fabDiscover;
    @NonNull
    public final android.support.v7.widget.RecyclerView listView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

  /**
   * Holds the model given to setViewModel. It is null until then, which is also what getViewModel
   * returns before that call.
   */
  @Bindable
  protected ConversationListFragmentVM mViewModel;

    /**
     * _localFieldCount is how many observables the subclass may register.
     * FragmentConversationListBindingImpl passes 1, for the view model.
     */
    protected FragmentConversationListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.FloatingActionButton fabDiscover, android.support.v7.widget.RecyclerView listView, android.support.v7.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabDiscover = fabDiscover;
        this.listView = listView;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable ConversationListFragmentVM viewModel);
    @Nullable
    public ConversationListFragmentVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any component set through DataBindingUtil is applied to
        // the new binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentConversationListBinding)ViewDataBinding.inflateInternal(inflater, com.soldalor.app.R.layout.fragment_conversation_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container.
        return (FragmentConversationListBinding)ViewDataBinding.inflateInternal(inflater, com.soldalor.app.R.layout.fragment_conversation_list, null, false, bindingComponent);
    }
    public static FragmentConversationListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentConversationListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of fragment_conversation_list; whatever binding the
        // base class finds or creates for it is cast to this type.
        return (FragmentConversationListBinding)bind(bindingComponent, view, com.soldalor.app.R.layout.fragment_conversation_list);
    }
}
