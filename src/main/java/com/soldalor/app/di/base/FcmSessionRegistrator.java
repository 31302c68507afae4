/*
 * A single call, with no arguments, that registers the FCM session.
 */
package com.soldalor.app.di.base;

public interface FcmSessionRegistrator {
    void register();
}
