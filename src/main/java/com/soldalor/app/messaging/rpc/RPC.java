/*
 * Subclasses set their params on the shared builder in their constructors, after this constructor
 * has set the method; send() serializes the result.
 */
package com.soldalor.app.messaging.rpc;

import android.util.Log;

import com.soldalor.app.SoldalorApp;
import com.soldalor.app.messaging.protocol.Soldalor;

public class RPC {
    protected Soldalor.RPC.Builder builder;

    public RPC(Soldalor.RPC.Method method) {
        builder = Soldalor.RPC.newBuilder();
        builder.setMethod(method);
    }

    public void send() {
        Log.d("RPC", "Send: " + builder.getMethod());
        // Building at send time means any params a subclass set are included in the bytes.
        byte[] serialized = builder.build().toByteArray();

        SoldalorApp.getMessaging().send(serialized);
    }
}
