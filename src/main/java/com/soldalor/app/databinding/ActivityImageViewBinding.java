/*
 * Declares the abstract binding for the activity_image_view layout. It exposes the image, the
 * progress bar and the root RelativeLayout as final fields, and holds the bound
 * ImageViewActivityVM in a protected field that the subclass writes through setViewModel. Each
 * static inflate or bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_image_view. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), so both paths share one implementation.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soldalor.app.R;
import com.soldalor.app.ui.activities.image.ImageViewActivityVM;

public abstract class ActivityImageViewBinding extends ViewDataBinding {
    /**
     * Read back by getViewModel. Only the concrete subclass assigns it, and it stays null until a
     * view model is set.
     */
    @Bindable
    protected ImageViewActivityVM mViewModel;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * The three views arrive already found in the inflated hierarchy, so the fields can be final.
     */
    protected ActivityImageViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView image, ContentLoadingProgressBar progressBar,
        RelativeLayout rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.progressBar = progressBar;
        this.rootView = rootView;
    }

    public abstract void setViewModel(@Nullable ImageViewActivityVM viewModel);

    @Nullable
    public ImageViewActivityVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root. When it is false, root
        // only supplies layout parameters and the returned binding's root stays detached.
        return (ActivityImageViewBinding)ViewDataBinding.<ActivityImageViewBinding>inflateInternal(inflater, R.layout.activity_image_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the layout is inflated detached and gets no layout
        // parameters from a parent.
        return (ActivityImageViewBinding)ViewDataBinding.<ActivityImageViewBinding>inflateInternal(inflater, R.layout.activity_image_view, null, false, bindingComponent);
    }

    public static ActivityImageViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityImageViewBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout. The layout id lets ViewDataBinding pick
        // the binding class for it.
        return (ActivityImageViewBinding)bind(bindingComponent, view, R.layout.activity_image_view);
    }
}
