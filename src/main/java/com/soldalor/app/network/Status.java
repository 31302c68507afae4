package com.soldalor.app.network;

/**
 * HTTP statuses the app tells apart; any other code maps to UNKNOWN.
 */
public enum Status {
    OK(200),
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    CONFLICT(409),
    SERVER_ERROR(500),
    UNKNOWN(-1);

    private final int code;

    Status(int code) {
        this.code = code;
    }

    public static Status fromInt(int code) {
        for (Status status : values()) {
            if (status.code == code) return status;
        }
        return UNKNOWN;
    }
}
