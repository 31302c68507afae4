/*
 * Fills a search-place list item from a Place: name and vicinity text, a preview image and a click
 * handler on the container. setPlace or invalidateAll sets dirty bits and requests a rebind.
 * executeBindings reads and clears those bits under the lock, reads the model and updates the
 * views. One click listener instance is reused and repointed to the current Place on each pass.
 */
package com.soldalor.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.soldalor.app.R;
import com.soldalor.app.data.models.Place;

public class ItemSearchPlaceBindingImpl extends ItemSearchPlaceBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // textDistance carries an id instead of a binding tag, so it is mapped by id into slot 4;
        // the other four views are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textDistance, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView vicinityView;
    // listeners
    private OnClickListenerImpl placeClickListener;

    public ItemSearchPlaceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: container 0, preview 1, name 2, vicinity 3, distance 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSearchPlaceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Only the tag-mapped views have their tags cleared; textDistance is left untouched
        // because it is bound by id and no expression writes to it.
        this.container.setTag(null);
        this.ivPreview.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.vicinityView = (android.widget.TextView) bindings[3];
        this.vicinityView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and 0x1 a new Place; both pass the 0x3 check
                // in executeBindings.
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
        if (com.soldalor.app.BR.place == variableId) {
            setPlace((Place) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlace(@Nullable Place Place) {
        this.mPlace = Place;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.soldalor.app.BR.place);
        // notifyPropertyChanged tells observers of this binding that place changed; requestRebind
        // then schedules executeBindings.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldalor.app.data.models.Place place = mPlace;
        java.lang.String placeName = null;
        java.lang.String placeVicinity = null;
        OnClickListenerImpl placePlaceClicked = null;

        // For example, flags 0x1 after setPlace give 0x1 & 0x3 = 1, so the item refreshes; flags 0
        // skip every view update.
        if ((dirtyFlags & 0x3L) != 0) {

                if (place != null) {
                    // read Place.name
                    placeName = place.getName();
                    // read Place.vicinity
                    placeVicinity = place.getVicinity();


                    // Reuses the cached listener; setValue yields null for a null place, so no
                    // click handler is installed.
                    placePlaceClicked = ((placeClickListener == null) ? (placeClickListener = new OnClickListenerImpl()) : placeClickListener).setValue(place);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setOnClickListener(placePlaceClicked);
            // Receives the whole Place, possibly null, rather than a single field, so the adapter
            // decides what to load.
            com.soldalor.app.binding.BindingAdapters.loadImage(this.ivPreview, place);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, placeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vicinityView, placeVicinity);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private Place value;
        public OnClickListenerImpl setValue(Place value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the Place captured by the latest setValue.
            value.onPlaceClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
