package com.soldalor.app.di.base;

/**
 * Each event carries an item id, an item name and a content type.
 */
public interface FirebaseLogger {
    void logEvent(String itemId, String itemName, String contentType);
}
