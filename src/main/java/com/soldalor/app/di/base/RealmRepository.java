package com.soldalor.app.di.base;

import com.soldalor.app.data.models.Conversation;
import com.soldalor.app.data.models.Message;

/**
 * Each provider reports through the given listener. The returned ResultProvider exposes execute
 * and unsubscribe for the caller.
 */
public interface RealmRepository {
    /**
     * Get conversation result list
     * @param listener result callback
     * @return result provider
     */
    ResultProvider<Conversation> getConversationsProvider(ResultProvider.OnResultListener<Conversation> listener);

    /**
     * Get conversation messages result
     * @param listener result callback
     * @param conversationId conversation id
     * @return result provider
     */
    ResultProvider<Message> getMessageProvider(ResultProvider.OnResultListener<Message> listener, String conversationId);
}
