/*
 * Unchecked exception that carries a network Status next to its message. The status is set once in
 * the constructor and read through getStatus.
 */
package com.soldalor.app.utils;

import com.soldalor.app.network.Status;

public class ConnectionError extends RuntimeException {
    final Status status;

    public ConnectionError(String message, Status status) {
        super(message);
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
