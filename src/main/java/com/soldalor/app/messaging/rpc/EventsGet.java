/*
 * Builds an events-get RPC whose params carry the timestamp held by the app's event state when the
 * object is constructed.
 */
package com.soldalor.app.messaging.rpc;

import com.soldalor.app.SoldalorApp;
import com.soldalor.app.messaging.protocol.Soldalor;

public class EventsGet extends RPC {
    public EventsGet() {
        super(Soldalor.RPC.Method.EVENTS_GET);
        Soldalor.RPC.EventsGetParams.Builder eventsGet = Soldalor.RPC.EventsGetParams.newBuilder();
        eventsGet.setTimestamp(SoldalorApp.getEventState().getTimestamp());
        builder.setEventsGet(eventsGet.build());
    }
}
