/*
 * Binds the conversation screen's views to a ConversationActivityVM: it keeps the views found in
 * the inflated layout, watches the view model and three of its observable fields, and pushes their
 * values into the toolbar, message list, input field, send and attach buttons and typing hint.
 * Each change sets a bit in mDirtyFlags under the object's lock, and requestRebind later leads to
 * executeBindings, which takes and clears the flags and refreshes only the views whose bits are
 * set. Bits 0x1, 0x2 and 0x4 stand for whoIsTyping, isTyping and messageText, 0x8 for the view
 * model itself and 0x10 for a full invalidation.
 */
package com.soldalor.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldalor.app.R;
import com.soldalor.app.binding.BindingAdapters;
import com.soldalor.app.binding.fields.ObservableBoolean;
import com.soldalor.app.binding.fields.ObservableString;
import com.soldalor.app.ui.activities.conversation.ConversationActivity;
import com.soldalor.app.ui.activities.conversation.ConversationActivityVM;
import com.soldalor.app.ui.adapters.ConversationAdapter;

public class ActivityConversationBindingImpl extends ActivityConversationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression get slots after the bound ones;
        // inputLayout is kept at slot 7 so the constructor can cast bindings[7] to the input
        // container.
        sViewsWithIds.put(R.id.inputLayout, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    private RunnableImpl mOnBackKeyPressRunnable;
    /**
     * Listener objects are created on the first bind and then re-pointed at whichever view model
     * is current, so later passes reuse them instead of allocating new runnables.
     */
    private RunnableImpl1 mChooseRunnable;
    private RunnableImpl2 mCheckAndSendRunnable;

    public ActivityConversationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of eight slots, slot 0 being
        // the root layout; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, one for each registration id 0 to 3
        // handled in onFieldChange.
        super(bindingComponent, root, 4
            , (ImageButton) bindings[4]
            , (RelativeLayout) bindings[7]
            , (EditText) bindings[5]
            , (RecyclerView) bindings[2]
            , (ImageButton) bindings[6]
            , (Toolbar) bindings[1]
            , (TextView) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.attachButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageEt.setTag(null);
        this.recyclerView.setTag(null);
        this.sendButton.setTag(null);
        this.toolbar.setTag(null);
        this.tvWhoIsTyping.setTag(null);
        // Ties this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view; this also replaces the
        // all-ones initial value of mDirtyFlags with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough for a full refresh because every mask tested in
                // executeBindings includes that bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, a new view model or invalidateAll, means a
            // pass is still owed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is known here; any other id returns false so the caller can
        // tell it was not accepted.
        boolean variableSet = true;
        if (com.soldalor.app.BR.viewModel == variableId) {
            setViewModel((ConversationActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ConversationActivityVM ViewModel) {
        // Registration slot 3 follows the view model itself so its notifications reach
        // onChangeViewModel; passing null drops the listener on the old one.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every mask in executeBindings, so a new view model refreshes all
            // views and re-registers the three field observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.soldalor.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by registration id: 0 whoIsTyping, 1 isTyping, 2 messageText, 3
        // the view model; an unknown id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWhoIsTyping((ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelIsTyping((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMessageText((ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModel((ConversationActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWhoIsTyping(ObservableString object, int fieldId) {
        // Only whole-object notifications mark the field dirty; a notification for a specific
        // property id returns false and causes no rebind.
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTyping(ObservableBoolean object, int fieldId) {
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageText(ObservableString object, int fieldId) {
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the view model sets the same bit as setViewModel, so every view is
     * refreshed.
     */
    private boolean onChangeViewModel(ConversationActivityVM object, int fieldId) {
        if (fieldId == com.soldalor.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so changes arriving while views are being
        // updated set new bits and lead to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelWhoIsTypingGet = null;
        ObservableBoolean viewModelIsTyping = null;
        String tvWhoIsTypingText = null;
        ObservableString viewModelWhoIsTyping = null;
        boolean viewModelIsTypingGet = false;
        boolean tvWhoIsTypingInvisible = false;
        LinearLayoutManager viewModelLayoutManager = null;
        ObservableString viewModelMessageText = null;
        ConversationActivity viewModelActivity = null;
        ConversationAdapter viewModelConversationAdapter = null;
        // The field is read once into a local so the whole pass works with one view model.
        ConversationActivityVM viewModel = mViewModel;
        RunnableImpl viewModelOnBackKeyPress = null;
        RunnableImpl1 viewModelChooseViewModel = null;
        RunnableImpl2 viewModelCheckAndSendViewModel = null;

        // 0x1f covers every bit; all reads below are skipped when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Listener, adapter and layout manager reads depend only on the view model, so they
            // run for bit 0x8 or 0x10; with a null view model they all stay null and the views
            // receive null.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onBackKeyPress
                    viewModelOnBackKeyPress = (((mOnBackKeyPressRunnable == null) ? (mOnBackKeyPressRunnable = new RunnableImpl()) : mOnBackKeyPressRunnable).setValue(viewModel));
                    // read viewModel.getActivity()
                    viewModelActivity = viewModel.getActivity();
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.layoutManager;
                    // read viewModel.conversationAdapter
                    viewModelConversationAdapter = viewModel.conversationAdapter;
                    // read viewModel::choose
                    viewModelChooseViewModel = (((mChooseRunnable == null) ? (mChooseRunnable = new RunnableImpl1()) : mChooseRunnable).setValue(viewModel));
                    // read viewModel::checkAndSend
                    viewModelCheckAndSendViewModel = (((mCheckAndSendRunnable == null) ? (mCheckAndSendRunnable = new RunnableImpl2()) : mCheckAndSendRunnable).setValue(viewModel));
                }
            }
            // Mask 0x19 adds the whoIsTyping bit, so a change to that field alone rebuilds only
            // the hint text: flags 0x1 pass this test but fail 0x18, 0x1a and 0x1c.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.whoIsTyping
                    viewModelWhoIsTyping = viewModel.whoIsTyping;
                }
                // Re-registering slot 0 moves the listener to the current whoIsTyping object, or
                // removes it when there is none.
                updateRegistration(0, viewModelWhoIsTyping);
                if (viewModelWhoIsTyping != null) {
                    // read viewModel.whoIsTyping.get()
                    viewModelWhoIsTypingGet = viewModelWhoIsTyping.get();
                }
                // The name is formatted into the conversation_typing string resource; if no value
                // could be read, null is passed as the format argument.
                tvWhoIsTypingText = tvWhoIsTyping.getResources().getString(R.string.conversation_typing, viewModelWhoIsTypingGet);
            }
            // Mask 0x1a: a change to isTyping alone (0x2) updates only the hint's visibility and
            // leaves its text as it was.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isTyping
                    viewModelIsTyping = viewModel.isTyping;
                }
                updateRegistration(1, viewModelIsTyping);
                if (viewModelIsTyping != null) {
                    // read viewModel.isTyping.get()
                    viewModelIsTypingGet = viewModelIsTyping.get();
                }
                // the typing hint is hidden while nobody is typing
                tvWhoIsTypingInvisible = !viewModelIsTypingGet;
            }
            // messageText is registered so its changes set bit 0x4; its value is handed to the
            // edit text adapter further down.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.messageText
                    viewModelMessageText = viewModel.messageText;
                }
                updateRegistration(2, viewModelMessageText);
            }
        }

        // View writes come after all reads, each gated by the same mask as the read that produced
        // its value.
        if ((dirtyFlags & 0x18L) != 0) {
                BindingAdapters.bindOnClick(this.attachButton, viewModelChooseViewModel);
                BindingAdapters.bindAdapter(this.recyclerView, viewModelConversationAdapter);
                BindingAdapters.bindLayoutManager(this.recyclerView, viewModelLayoutManager);
                BindingAdapters.bindOnClick(this.sendButton, viewModelCheckAndSendViewModel);
                // The toolbar becomes the activity's action bar, and its navigation click runs
                // onBackKeyPress.
                BindingAdapters.setSupportActionBar(this.toolbar, viewModelActivity);
                BindingAdapters.bindOnNavigationClick(this.toolbar, viewModelOnBackKeyPress);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                BindingAdapters.bindEditText(this.messageEt, viewModelMessageText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                TextViewBindingAdapter.setText(this.tvWhoIsTyping, tvWhoIsTypingText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                BindingAdapters.setIsInvisible(this.tvWhoIsTyping, tvWhoIsTypingInvisible);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl2 implements java.lang.Runnable {
        private ConversationActivityVM value;
        public RunnableImpl2 setValue(ConversationActivityVM value) {
            this.value = value;
            // A null view model yields a null runnable, so the click adapter receives null rather
            // than a listener.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Calls checkAndSend on the view model last passed to setValue.
            this.value.checkAndSend();
        }
    }
    public static class RunnableImpl1 implements java.lang.Runnable {
        private ConversationActivityVM value;
        public RunnableImpl1 setValue(ConversationActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.choose();
        }
    }
    public static class RunnableImpl implements java.lang.Runnable {
        private ConversationActivityVM value;
        public RunnableImpl setValue(ConversationActivityVM value) {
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
