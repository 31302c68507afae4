/*
 * Concrete binding for activity_image_view that finds the image and progress bar by id, hands them
 * to the parent's fields and tracks pending work in a dirty-flag word. invalidateAll,
 * onFieldChange and executeBindings share that word under the object's lock. The first two set
 * bits, and executeBindings takes and clears them without updating any view.
 */
package com.soldalor.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.soldalor.app.R;

public class ActivityImageViewBindingImpl extends ActivityImageViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array. Slot 0 is the root, 1 the image and 2 the
        // progress bar, which is why mapBindings is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
    }

    public ActivityImageViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityImageViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, id 0, is reserved here; onFieldChange routes that id to
        // onChangeViewModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.support.v4.widget.ContentLoadingProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The root's tag is cleared once it sits in the bindings array, then setRootTag records
        // this binding on the root so later bind calls can find it.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so 0x2, the full-rebind bit, replaces any bits set so
                // far.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.soldalor.app.BR.viewModel == variableId) {
            setViewModel((com.soldalor.app.ui.activities.image.ImageViewActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.soldalor.app.ui.activities.image.ImageViewActivityVM ViewModel) {
        // Only stores the reference. No observable is registered and no dirty bit is set, so this
        // call schedules no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.soldalor.app.ui.activities.image.ImageViewActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.soldalor.app.ui.activities.image.ImageViewActivityVM ViewModel, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so hasPendingBindings reports false from
            // here until the next invalidation or field change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
