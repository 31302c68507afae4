/*
 * Binds the discover screen to a DiscoverActivityVM: a search field with a clear button, a result
 * list, a panel whose image and button both run scan, and a toolbar with back navigation. It
 * observes the view model in slot 1 and its query field in slot 0; a change sets bit 0x2 or 0x1 in
 * mDirtyFlags, invalidateAll sets 0x4, and executeBindings takes and clears the flags and rewrites
 * the affected views. Listener runnables are kept in fields and re-pointed at the current view
 * model on each pass.
 */
package com.soldalor.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soldalor.app.binding.BindingAdapters;
import com.soldalor.app.binding.TextChangeListener;
import com.soldalor.app.binding.fields.ObservableString;
import com.soldalor.app.network.rest.responses.LinkResponse;
import com.soldalor.app.ui.activities.discover.DiscoverActivity;
import com.soldalor.app.ui.activities.discover.DiscoverActivityVM;
import com.soldalor.app.ui.adapters.RecyclerBindingAdapter;

public class ActivityDiscoverBindingImpl extends ActivityDiscoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final Button button;
    // variables
    private RunnableImpl mOnBackKeyPressRunnable;
    private RunnableImpl2 mClearEditTextRunnable;
    private RunnableImpl1 mScanRunnable;

    public ActivityDiscoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root layout, 1 to 4 go to the base class fields, and 5 to 7 are
        // the linear layout, image and button kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDiscoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for query and 1 for the view model.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (EditText) bindings[2]
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[1]
            );
        this.btnClear.setTag(null);
        this.etQuery.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[5];
        this.linearLayout.setTag(null);
        this.imageView = (ImageView) bindings[6];
        this.imageView.setTag(null);
        this.button = (Button) bindings[7];
        this.button.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x4 so the first pass refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of every mask tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id is rejected with false.
        if (com.soldalor.app.BR.viewModel == variableId) {
            setViewModel((DiscoverActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DiscoverActivityVM ViewModel) {
        // Slot 1 follows the new view model and drops the listener on the old one.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 passes both the listener mask 0x6 and the outer mask 0x7, so a new view model
            // refreshes everything.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.soldalor.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuery((ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModel((DiscoverActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuery(ObservableString object, int fieldId) {
        // Only whole-object notifications count; changes reported for a specific property id are
        // ignored.
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DiscoverActivityVM object, int fieldId) {
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped out under the lock so bits set during this pass lead to a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableString viewModelQuery = null;
        boolean viewModelQueryIsEmpty = false;
        boolean viewModelQueryIsNotEmpty = false;
        TextChangeListener viewModelTextChangeListener = null;
        DiscoverActivityVM viewModel = mViewModel;
        RunnableImpl viewModelOnBackKeyPress = null;
        RecyclerBindingAdapter<LinkResponse> viewModelAdapter = null;
        DiscoverActivity viewModelActivity = null;
        LinearLayoutManager viewModelLayoutManager = null;
        RunnableImpl2 viewModelClearEditText = null;
        RunnableImpl1 viewModelScan = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Listener, adapter and layout manager reads need the view model bit or a full
            // invalidation; a query-only change (0x1) skips them.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel::onBackKeyPress
                    viewModelOnBackKeyPress = (((mOnBackKeyPressRunnable == null) ? (mOnBackKeyPressRunnable = new RunnableImpl()) : mOnBackKeyPressRunnable).setValue(viewModel));
                    // read viewModel.getActivity()
                    viewModelActivity = viewModel.getActivity();
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.layoutManager;
                    // read viewModel::scan
                    viewModelScan = (((mScanRunnable == null) ? (mScanRunnable = new RunnableImpl1()) : mScanRunnable).setValue(viewModel));
                    // read viewModel::clearEditText
                    viewModelClearEditText = (((mClearEditTextRunnable == null) ? (mClearEditTextRunnable = new RunnableImpl2()) : mClearEditTextRunnable).setValue(viewModel));
                }
            }

                // The query reads sit only under the 0x7 test, so they run on any dirty bit,
                // including a query-only change.
                if (viewModel != null) {
                    // read viewModel.textChangeListener
                    viewModelTextChangeListener = viewModel.textChangeListener;
                    // read viewModel.query
                    viewModelQuery = viewModel.query;
                }
                // Keeping slot 0 on the current query object makes its changes set bit 0x1 and
                // schedule another pass.
                updateRegistration(0, viewModelQuery);

                if (viewModelQuery != null) {
                    // read viewModel.query.isEmpty()
                    viewModelQueryIsEmpty = viewModelQuery.isEmpty();
                }
                // When isEmpty() reports true the clear button is gone and the linear layout
                // shows, and the reverse otherwise; if the view model or its query is null,
                // isEmpty stays false, so the clear button shows and the linear layout is hidden.
                viewModelQueryIsNotEmpty = !viewModelQueryIsEmpty;
        }

        if ((dirtyFlags & 0x7L) != 0) {
                BindingAdapters.setIsGone(this.btnClear, viewModelQueryIsEmpty);
                // The edit text gets both the observable query and the view model's text change
                // listener.
                BindingAdapters.bindEditText(this.etQuery, viewModelQuery, viewModelTextChangeListener);
                BindingAdapters.setIsGone(this.linearLayout, viewModelQueryIsNotEmpty);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                BindingAdapters.bindOnClick(this.btnClear, viewModelClearEditText);
                // The image and the button inside the linear layout share the same scan runnable.
                BindingAdapters.bindOnClick(this.imageView, viewModelScan);
                BindingAdapters.bindOnClick(this.button, viewModelScan);
                BindingAdapters.bindAdapter(this.recyclerView, viewModelAdapter);
                BindingAdapters.bindLayoutManager(this.recyclerView, viewModelLayoutManager);
                BindingAdapters.setSupportActionBar(this.toolbar, viewModelActivity);
                BindingAdapters.bindOnNavigationClick(this.toolbar, viewModelOnBackKeyPress);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl2 implements java.lang.Runnable {
        private DiscoverActivityVM value;
        public RunnableImpl2 setValue(DiscoverActivityVM value) {
            this.value = value;
            // A null view model yields a null runnable, so the click adapters receive null instead
            // of a listener.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Calls clearEditText on the view model last passed to setValue.
            this.value.clearEditText();
        }
    }
    public static class RunnableImpl1 implements java.lang.Runnable {
        private DiscoverActivityVM value;
        public RunnableImpl1 setValue(DiscoverActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.scan();
        }
    }
    public static class RunnableImpl implements java.lang.Runnable {
        private DiscoverActivityVM value;
        public RunnableImpl setValue(DiscoverActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onBackKeyPress();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
