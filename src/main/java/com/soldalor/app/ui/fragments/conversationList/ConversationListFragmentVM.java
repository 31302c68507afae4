/*
 * Drives the conversation list screen. The constructor builds the layout manager, the adapter and
 * a result provider whose callback passes conversation changes to the adapter. The provider is
 * executed in onStart and unsubscribed in onStop, so the list only receives updates while the
 * fragment is started. A long press offers deletion, which calls the server and then deletes the
 * local Realm object in the enqueue callback. After a fresh login without a password, a snackbar
 * offers to set one, and it is dismissed when the fragment is hidden.
 */
package com.soldalor.app.ui.fragments.conversationList;

import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;

import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.binding.fields.ObservableBoolean;
import com.soldalor.app.data.models.Account;
import com.soldalor.app.data.models.Conversation;
import com.soldalor.app.databinding.FragmentConversationListBinding;
import com.soldalor.app.di.base.ResultProvider;
import com.soldalor.app.network.rest.services.ConversationsService;
import com.soldalor.app.ui.activities.auth.ChangePasswordActivity;
import com.soldalor.app.ui.activities.conversation.ConversationActivity;
import com.soldalor.app.ui.activities.discover.DiscoverActivity;
import com.soldalor.app.ui.adapters.ConversationListAdapter;
import com.soldalor.app.ui.custom.base.binding.fragments.FragmentViewModel;
import com.soldalor.app.utils.AppUtilities;
import com.soldalor.app.utils.DialogUtils;
import com.soldalor.app.utils.IntentUtilities;

public class ConversationListFragmentVM extends FragmentViewModel<ConversationListFragment, FragmentConversationListBinding>
{

    /**
     * Exposed as public fields along with the layout manager, provider and loading flag, so the
     * bound layout can read them.
     */
    public ConversationListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ResultProvider<Conversation> resultProvider;
    public ObservableBoolean isLoading;

    private Snackbar snackbarPassword;

    public ConversationListFragmentVM(ConversationListFragment fragment, FragmentConversationListBinding binding)
    {
        super(fragment, binding);

        layoutManager = new LinearLayoutManager(getActivity());
        isLoading = new ObservableBoolean(false);

        initAdapter();
        showPasswordMessage();
    }

    private void initAdapter()
    {
        isLoading.set(false);
        adapter = new ConversationListAdapter();
        // The callback forwards each result change to the adapter, but it only runs between
        // execute and unsubscribe.
        resultProvider = SoldalorApp.getRealmRepository().getConversationsProvider((s) -> adapter.onChange(s));
        // Items are cast to Conversation, so the adapter must only hold conversations.
        adapter.setOnItemClickListener((position, item) -> ConversationActivity.open(getActivity(), ((Conversation) item).getId()));
        adapter.setOnItemLongClickListener((position, item) -> DialogUtils.showChoiceDialog(getActivity(), getActivity().getString(R.string.dialog_remove_conversation),
                getActivity().getString(R.string.dialog_delete), (d, w) -> removeConversation((Conversation) item),
                getActivity().getString(R.string.dialog_cancel), null));
    }

    private void showPasswordMessage()
    {
        Account account = SoldalorApp.getAccount();
        // The fresh-login flag is cleared and saved before the snackbar is built, so the offer
        // appears at most once per login even if the screen is recreated.
        if (!account.isUsePassword() && account.isFreshlyLoggedIn())
        {
            account.setFreshlyLoggedIn(false);
            account.save();
            snackbarPassword = AppUtilities.getSnackbar(getBinding().getRoot(),
                    getActivity().getString(R.string.password_use_question),
                    getActivity().getString(R.string.password_use_action),
                    v -> IntentUtilities.openActivity(getActivity(), ChangePasswordActivity.class));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The reference is cleared after dismissing, so a later hide does nothing and a dismissed
        // snackbar is not kept alive.
        if(hidden){
            if(snackbarPassword != null)
            {
                snackbarPassword.dismiss();
                snackbarPassword = null;
            }
        }
    }

    @Override
    protected void initialize(FragmentConversationListBinding binding)
    {

    }

    @Override
    public void onStart()
    {
        super.onStart();
        resultProvider.execute();
    }

    @Override
    public void onStop()
    {
        // Unsubscribing before the superclass stops keeps change callbacks from reaching the
        // adapter once the fragment is stopped.
        resultProvider.unsubscribe();
        super.onStop();
    }

    public void removeConversation(final Conversation conversation)
    {
        // The local copy is only touched in the enqueue callback, so the conversation stays in the
        // list until the server request returns.
        SoldalorApp.getApiService(ConversationsService.class)
                .delete(conversation.getId())
                .enqueue(getActivity(), r -> removeFromRealm(conversation));
    }

    private void removeFromRealm(Conversation conversation)
    {
        // Realm only allows deleteFromRealm inside a write transaction, so the delete is wrapped
        // in begin and commit on the view model's Realm instance.
        getRealm().beginTransaction();
        conversation.deleteFromRealm();
        getRealm().commitTransaction();
    }

    public void discoverNewConversation()
    {
        IntentUtilities.openActivity(getActivity(), DiscoverActivity.class);
    }
}
