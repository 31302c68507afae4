/*
 * Binds the search screen to a SearchFragmentVM. The query and its text-change listener go to the
 * edit field, and the query's emptiness decides what is passed to setIsGone for the clear icon and
 * both containers. The clear icon's click calls clearEditText and the field's action calls search.
 * Changes to the view model or its observed query set bits in mDirtyFlags, and executeBindings
 * re-reads only what those bits cover. The discover container also depends on the fragment's
 * hasPlacesFeature, which is read only while the query is empty.
 */
package com.soldalor.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.soldalor.app.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // toolbar and searchIcon are located by their view ids, at indices 5 and 6 of the mapped
        // array. Neither gets a binding below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.searchIcon, 6);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    // listeners
    private RunnableImpl mViewModelClearEditTextJavaLangRunnable;
    /**
     * Both listener holders are built once in executeBindings and re-pointed at the current view
     * model on each pass.
     */
    private RunnableImpl1 mViewModelSearchJavaLangRunnable;
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSearchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: tagged views at indices 0 to 4 and the two id-located
        // views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed local fields: slot 0 is the query and slot 1 the view model. Index
        // 1 is the edit field, 2 the clear icon, 3 containerMore and 4 containerDiscover.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[5]
            );
        // Clears the binding tag on each tagged view. toolbar and searchIcon are skipped because
        // they were found by id.
        this.clearIcon.setTag(null);
        this.containerDiscover.setTag(null);
        this.containerMore.setTag(null);
        this.etQuery.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are set even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 means the query changed, 0x2 the view model changed, and 0x4 full
                // invalidation. 0x4 alone lies within both the 0x7 and 0x6 masks, so every view is
                // refreshed.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.soldalor.app.BR.viewModel == variableId) {
            // The cast throws ClassCastException if the object passed for viewModel is of another
            // type.
            setViewModel((com.soldalor.app.ui.fragments.search.SearchFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.soldalor.app.ui.fragments.search.SearchFragmentVM ViewModel) {
        // Replaces the observer in slot 1 with one on the new view model.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in the 0x6 mask as well as 0x7, so the clear and search listeners are
            // re-pointed along with the query bindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.soldalor.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change callback by slot. A true result marks the binding as needing a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuery(((com.soldalor.app.binding.fields.ObservableString) object), fieldId);
            case 1 :
                return onChangeViewModel(((com.soldalor.app.ui.fragments.search.SearchFragmentVM) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuery(com.soldalor.app.binding.fields.ObservableString ViewModelQuery, int fieldId) {
        // Only a whole-object notice (BR._all) on the query sets 0x1; a specific property id is
        // ignored.
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.soldalor.app.ui.fragments.search.SearchFragmentVM ViewModel, int fieldId) {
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
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that arrives mid-pass sets
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldalor.app.ui.fragments.search.SearchFragmentVM viewModel = mViewModel;
        com.soldalor.app.ui.fragments.search.SearchFragment viewModelFragment = null;
        boolean viewModelQueryIsEmpty = false;
        com.soldalor.app.binding.fields.ObservableString viewModelQuery = null;
        boolean viewModelHasPlacesFeatureViewModelQueryIsEmpty = false;
        RunnableImpl viewModelClearEditTextJavaLangRunnable = null;
        RunnableImpl1 viewModelSearchJavaLangRunnable = null;
        com.soldalor.app.binding.TextChangeListener viewModelTextChangeListener = null;
        boolean viewModelQueryIsNotEmpty = false;

        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.textChangeListener
                        viewModelTextChangeListener = viewModel.textChangeListener;
                        // read viewModel.query
                        viewModelQuery = viewModel.query;
                    }
                    // Re-subscribes slot 0 to the view model's current query object, or to nothing
                    // when there is no view model.
                    updateRegistration(0, viewModelQuery);


                    // read viewModel.query.isEmpty()
                    viewModelQueryIsEmpty = viewModelQuery != null ? viewModelQuery.isEmpty() : false;
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelQueryIsEmpty) {
                            // 0x10 and 0x8 are set only on this local copy, never in mDirtyFlags.
                            // 0x10 (query empty) enables the discover check below; 0x8 marks the
                            // non-empty case and is not tested again.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read !viewModel.query.isEmpty()
                viewModelQueryIsNotEmpty = !viewModelQueryIsEmpty;

                // The listeners depend only on the view model. A query-only change (0x1, outside
                // the 0x6 mask) leaves them as they are.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::clearEditText
                            if (mViewModelClearEditTextJavaLangRunnable == null) {
                                mViewModelClearEditTextJavaLangRunnable = new RunnableImpl();
                            }
                            viewModelClearEditTextJavaLangRunnable = mViewModelClearEditTextJavaLangRunnable.setValue(viewModel);
                        }
                }
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::search
                            if (mViewModelSearchJavaLangRunnable == null) {
                                mViewModelSearchJavaLangRunnable = new RunnableImpl1();
                            }
                            viewModelSearchJavaLangRunnable = mViewModelSearchJavaLangRunnable.setValue(viewModel);
                        }
                }
        }
        // Example: with an empty query and a fragment whose hasPlacesFeature is true,
        // containerDiscover gets true. Any non-empty query skips this block and passes false.
        if ((dirtyFlags & 0x10L) != 0) {

                // read viewModel.getFragment()
                viewModelFragment = viewModel != null ? viewModel.getFragment() : null;
                // read viewModel.getFragment().hasPlacesFeature()
                viewModelHasPlacesFeatureViewModelQueryIsEmpty = viewModelFragment != null ? viewModelFragment.hasPlacesFeature() : false;
                // read viewModel.getFragment().hasPlacesFeature() && viewModel.query.isEmpty()
                viewModelHasPlacesFeatureViewModelQueryIsEmpty = viewModelHasPlacesFeatureViewModelQueryIsEmpty && viewModelQueryIsEmpty;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.soldalor.app.binding.BindingAdapters.setIsGone(this.clearIcon, viewModelQueryIsEmpty);
            com.soldalor.app.binding.BindingAdapters.setIsGone(this.containerDiscover, viewModelHasPlacesFeatureViewModelQueryIsEmpty);
            com.soldalor.app.binding.BindingAdapters.setIsGone(this.containerMore, viewModelQueryIsNotEmpty);
            // Runs on 0x1, 0x2 or 0x4, so the field is re-bound with the current query object and
            // listener after every query change.
            com.soldalor.app.binding.BindingAdapters.bindEditText(this.etQuery, viewModelQuery, viewModelTextChangeListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.soldalor.app.binding.BindingAdapters.bindOnClick(this.clearIcon, viewModelClearEditTextJavaLangRunnable);
            // search is bound to the edit field's action, not to searchIcon, which has no binding.
            com.soldalor.app.binding.BindingAdapters.onAction(this.etQuery, viewModelSearchJavaLangRunnable);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable {
        private com.soldalor.app.ui.fragments.search.SearchFragmentVM value;
        public RunnableImpl setValue(com.soldalor.app.ui.fragments.search.SearchFragmentVM value) {
            this.value = value;
            // A null view model yields no listener rather than a holder whose run would
            // dereference null.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Forwards to clearEditText; RunnableImpl1 below does the same for search.
            this.value.clearEditText();
        }
    }
    public static class RunnableImpl1 implements java.lang.Runnable {
        private com.soldalor.app.ui.fragments.search.SearchFragmentVM value;
        public RunnableImpl1 setValue(com.soldalor.app.ui.fragments.search.SearchFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.search();
        }
    }
}
