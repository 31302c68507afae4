/*
 * Loads one link from LinksService when the account is valid, and exposes it with flags that
 * choose between a chat button and an open-conversation button. The choice depends on who owns the
 * link and on whether a conversation for it is stored locally through ConversationCollection.
 * openConversation reuses a stored conversation; if there is none, it asks ConversationsService to
 * create one, stores the response and opens ConversationActivity. The link must have loaded before
 * a conversation is opened or created, because both read the link's id.
 */
package com.soldalor.app.ui.activities.link;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.data.dao.ConversationCollection;
import com.soldalor.app.data.models.Conversation;
import com.soldalor.app.databinding.ActivityLinkBinding;
import com.soldalor.app.network.rest.requests.ConversationRequest;
import com.soldalor.app.network.rest.responses.ConversationResponse;
import com.soldalor.app.network.rest.responses.LinkResponse;
import com.soldalor.app.network.rest.services.ConversationsService;
import com.soldalor.app.network.rest.services.LinksService;
import com.soldalor.app.tracking.Tracking;
import com.soldalor.app.ui.activities.conversation.ConversationActivity;
import com.soldalor.app.ui.custom.base.binding.activities.ActivityViewModel;
import com.soldalor.app.utils.AppUtilities;
import com.soldalor.app.utils.IntentUtilities;

import java.util.HashMap;

import retrofit2.Response;

public class LinkActivityVM extends ActivityViewModel<LinkActivity, ActivityLinkBinding> {
    public ObservableField<LinkResponse> link = new ObservableField<>();
    public ObservableBoolean isImageLoaded = new ObservableBoolean();

    /**
     * Both buttons start hidden and stay hidden if the link never loads, for example when the
     * account is not valid.
     */
    public ObservableBoolean hideChatButton = new ObservableBoolean(true);
    public ObservableBoolean hideOpenButton = new ObservableBoolean(true);

    public String linkId;

    public LinkActivityVM(LinkActivity activity, ActivityLinkBinding binding, String linkId) {
        super(activity, binding);
        this.linkId = linkId;

        if (SoldalorApp.getAccount().isValid()) {
            SoldalorApp.getApiService(LinksService.class)
                    .show(linkId)
                    .enqueue(getActivity(), this::fillLinkInfo);

        }
    }

    public void sendShareIntent() {
        if (link != null && link.get() != null) {
            IntentUtilities.sendShareIntent(getActivity(),
                    link.get().getUserUrl(getActivity()));
        }
    }

    /**
     * On the user's own link both buttons stay hidden. On any other link exactly one shows: with a
     * stored conversation, chat is hidden and open is shown; without one, chat is shown and open
     * is hidden.
     */
    private void fillLinkInfo(Response<LinkResponse> response) {
        LinkResponse linkResponse = response.body();
        link.set(linkResponse);
        if (SoldalorApp.getAccount().getId().equals(linkResponse.getUserId())) {
            hideChatButton.set(true);
            hideOpenButton.set(true);
        } else {
            boolean isConversationExist = new ConversationCollection(getRealm()).existsForLink(linkResponse.getId());
            hideChatButton.set(isConversationExist);
            hideOpenButton.set(!isConversationExist);
        }
    }

    public void onImageLoaded() {
        isImageLoaded.set(true);
    }


    /**
     * Creates a conversation when none is stored locally for this link.
     */
    public void openConversation() {
        ConversationCollection collection = new ConversationCollection(getRealm());
        Conversation conversation = collection.getByLinkId(link.get().getId());
        if (conversation == null) {
            createConversation();
            return;
        }
        ConversationActivity.open(getActivity(), conversation.getId());
    }

     /**
      * Sends two tracking events before the request: one with the linkId given at construction,
      * and one to MixPanel that adds the link's name when the link has loaded.
      */
     public void createConversation() {

         Tracking.getSharedInstance().track("link.chat_request", new HashMap<String, Object>(){
             {
                 put("link_id", linkId);
             }
         });

         HashMap<String, Object> properties = new HashMap<>();
         properties.put("channel ID", linkId);
         if (link!=null && link.get() != null) {
             properties.put("channel", link.get().getName());
         }
         SoldalorApp.getMixPanel().trackMap("conversation create", properties);


         // Any failure of the request is shown as the conversation-already-created message.
         SoldalorApp.getApiService(ConversationsService.class)
                .create(new ConversationRequest(link.get().getId()))
                .enqueue(getActivity(), this::onConversationCreated,
                        e->  AppUtilities.showToast(getActivity(), R.string.conversation_already_created, false));
    }

    private void onConversationCreated(Response<ConversationResponse> response) {
        ConversationCollection collection = new ConversationCollection(getRealm());
        // Converts the server response into a local Conversation through the collection; its id
        // then opens the chat.
        Conversation conversation = collection.fromResponse(response.body());

        Tracking.getSharedInstance().track("link.conversation_created", new HashMap<String, Object>(){
            {
                put("conversation_id", conversation.getId());
            }
        });

        ConversationActivity.open(getActivity(), conversation.getId());
    }

    /**
     * When this is the only activity left, going up opens the home screen instead of simply
     * closing; otherwise it acts like back.
     */
    public void onHomePressed() {
        if (getActivity().isLastActivity()) {
            getActivity().openHomeActivity();
        }
        else {
            getActivity().onBackPressed();
        }
    }
}
