/*
 * Declares the typed binding for the item_search_place layout: it exposes the preview image, the
 * container and the distance text as public fields and holds the bound Place. Callers obtain an
 * instance through inflate or bind and then pass a Place to setPlace; the generated subclass
 * writes that Place to the views.
 */
package com.soldalor.app.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.soldalor.app.R;
import com.soldalor.app.data.models.Place;

public abstract class ItemSearchPlaceBinding extends ViewDataBinding {

    /**
     * Each public view is handed in by the subclass constructor and stays fixed for the life of
     * the binding.
     */
    @NonNull
    public final RoundedImageView ivPreview;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView textDistance;

    /**
     * Written only by the subclass in setPlace; getPlace returns it as is, so it is null until a
     * Place is set.
     */
    @Bindable
    protected Place mPlace;

    /**
     * Passes the local field count to ViewDataBinding and stores the three views already located
     * by the subclass.
     */
    protected ItemSearchPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , RoundedImageView ivPreview
        , TextView textDistance
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivPreview = ivPreview;
        this.textDistance = textDistance;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind.
     */
    public abstract void setPlace(@Nullable Place Place);

    @Nullable
    public Place getPlace() {
        return mPlace;
    }

    @NonNull
    public static ItemSearchPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the app-wide default binding
        // component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        return (ItemSearchPlaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_place, null, false, bindingComponent);
    }
    @NonNull
    public static ItemSearchPlaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchPlaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // With a non-null root and attachToRoot true the new view is added to root; otherwise
        // root, if given, only supplies layout parameters.
        return (ItemSearchPlaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_place, root, attachToRoot, bindingComponent);
    }
    public static ItemSearchPlaceBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchPlaceBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // Binds to an existing view that was inflated from item_search_place, cast to this binding
        // type.
        return (ItemSearchPlaceBinding)bind(bindingComponent, view, com.soldalor.app.R.layout.item_search_place);
    }
}
