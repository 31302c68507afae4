/*
 * Holds public final references to the four buttons of the fragment_attach_file layout (attach
 * file, attach PDF, choose and take) and provides static inflate and bind factories. The factories
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads, which inflate fragment_attach_file through inflateInternal or bind to a view that is
 * already inflated. No view-model variable is declared, so this binding only exposes views.
 */
package com.soldalor.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentAttachFileBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button attachFile;
    @NonNull
    public final android.widget.Button attachPdf;
    @NonNull
    public final android.widget.Button choose;
    @NonNull
    public final android.widget.Button take;

    /**
     * localFieldCount tells the base class how many observable slots a subclass registers. The
     * four buttons arrive already cast.
     */
    protected FragmentAttachFileBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button attachFile
        , android.widget.Button attachPdf
        , android.widget.Button choose
        , android.widget.Button take
        ) {
        super(bindingComponent, root, localFieldCount);
        this.attachFile = attachFile;
        this.attachPdf = attachPdf;
        this.choose = choose;
        this.take = take;
    }
    /**
     * Follows LayoutInflater: root supplies layout params, and attachToRoot decides whether the
     * view is added to it.
     */
    @NonNull
    public static FragmentAttachFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAttachFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentAttachFileBinding)ViewDataBinding.inflateInternal(inflater, com.soldalor.app.R.layout.fragment_attach_file, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the new view is not attached anywhere.
     */
    @NonNull
    public static FragmentAttachFileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAttachFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentAttachFileBinding)ViewDataBinding.inflateInternal(inflater, com.soldalor.app.R.layout.fragment_attach_file, null, false, bindingComponent);
    }
    /**
     * The cast assumes the view is the root of an inflated fragment_attach_file layout.
     */
    public static FragmentAttachFileBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAttachFileBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentAttachFileBinding)bind(bindingComponent, view, com.soldalor.app.R.layout.fragment_attach_file);
    }
}
