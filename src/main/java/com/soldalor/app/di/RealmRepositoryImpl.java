/*
 * Builds live Realm queries for the conversation list and for the messages of one conversation.
 * Each provider runs its query on the default Realm when executed, and the result listener
 * receives the list again on each change.
 */
package com.soldalor.app.di;

import com.soldalor.app.data.models.Conversation;
import com.soldalor.app.data.models.Message;
import com.soldalor.app.di.base.RealmRepository;
import com.soldalor.app.di.base.ResultProvider;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class RealmRepositoryImpl implements RealmRepository {

    @Override
    public RealmResultProvider<Conversation> getConversationsProvider(ResultProvider.OnResultListener<Conversation> onResultListener) {
        return new RealmResultProvider<Conversation>(onResultListener) {
            @Override
            public RealmResults<Conversation> provideResult() {
                // Conversations with a null type field are left out; the newest lastMessageDate
                // comes first.
                return Realm.getDefaultInstance().where(Conversation.class).isNotNull(Conversation.FIELD_TYPE).findAllSorted("lastMessageDate", Sort.DESCENDING);
            }
        };
    }

    @Override
    public ResultProvider<Message> getMessageProvider(ResultProvider.OnResultListener<Message> onResultListener, String conversationId) {
        return new RealmResultProvider<Message>(onResultListener) {
            @Override
            public RealmResults<Message> provideResult() {
                // The conversation id is captured when the provider is created; messages are
                // matched through their linked conversation's id and ordered newest timestamp
                // first.
                return Realm.getDefaultInstance().where(Message.class).equalTo("conversation.id", conversationId).findAllSorted("timestamp", Sort.DESCENDING);
            }
        };
    }
}
