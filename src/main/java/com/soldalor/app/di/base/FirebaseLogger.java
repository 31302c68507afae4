package com.soldalor.app.di.base;

/**
 * Each event carries a type plus one key and value pair.
 */
public interface FirebaseLogger {
    void logEvent(String type, String key, String value);
}
