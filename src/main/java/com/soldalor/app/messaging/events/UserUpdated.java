package com.soldalor.app.messaging.events;

import com.soldalor.app.data.dao.UserCollection;
import com.soldalor.app.messaging.protocol.Soldalor;

import io.realm.Realm;

/**
 * Applies a user-updated event to stored users through UserCollection on the given Realm.
 */
public class UserUpdated {

    public UserUpdated(Realm realm, Soldalor.Event.UserUpdated event) {
        new UserCollection(realm).updateFromEvent(event);
    }

}
