/*
 * Binds one search-category list item: three views (a frame, a name text and an image) are filled
 * from a Category model and its click is routed back to that model. setCategory or invalidateAll
 * raises a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock, reads the model once and pushes name, image and click listener to the
 * views. One OnClickListenerImpl is created lazily and reused across rebinds by swapping its
 * target Category.
 */
package com.soldalor.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.soldalor.app.data.models.Category;

public class ItemSearchCategoryBindingImpl extends ItemSearchCategoryBinding  {

    /**
     * The layout has no included layouts and no views found by id, so mapBindings locates all
     * three views by their binding tags alone.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout categoryView;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.ImageView imageView;
    // listeners
    private OnClickListenerImpl mCategoryOnClickAndroidViewViewOnClickListener;

    public ItemSearchCategoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the size of the bindings array; indices 0 to 2 are the frame, the name
        // text and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchCategoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.categoryView = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag after mapping leaves the binding tags off the views and marks them as
        // claimed.
        this.categoryView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which can drop a pending 0x1; nothing is lost because
                // executeBindings treats both bits alike through the 0x3 mask.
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
        if (com.soldalor.app.BR.category == variableId) {
            setCategory((Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Bit 0x1 means the category changed, while 0x2 is set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.soldalor.app.BR.category);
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
            // Copying and zeroing under the lock means a change arriving during the rebind sets a
            // fresh bit and schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.soldalor.app.data.models.Category category = mCategory;
        java.lang.String categoryNameConverted = null;
        java.lang.String categoryImageName = null;
        OnClickListenerImpl categoryOnClickAndroidViewViewOnClickListener = null;

        // For example, after setCategory alone the flags are 0x1, and 0x1 & 0x3 = 1, so the views
        // refresh; after invalidateAll they are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null category, name, image and listener all stay null, so the views are
                // cleared and the click handler is removed.
                if (category != null) {
                    // read Category.nameConverted
                    categoryNameConverted = category.nameConverted();
                    // read Category.imageName
                    categoryImageName = category.imageName();

                    // setValue returns this for a non-null category, so the same listener object
                    // is rewired instead of a new one being allocated on each pass.
                    categoryOnClickAndroidViewViewOnClickListener = (((mCategoryOnClickAndroidViewViewOnClickListener == null) ? (mCategoryOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCategoryOnClickAndroidViewViewOnClickListener).setValue(category));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.categoryView.setOnClickListener(categoryOnClickAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, categoryNameConverted);
            com.soldalor.app.binding.BindingAdapters.setImage(this.imageView, categoryImageName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private Category value;
        public OnClickListenerImpl setValue(Category value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener at all instead
            // of one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
