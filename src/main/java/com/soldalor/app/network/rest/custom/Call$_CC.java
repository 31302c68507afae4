package com.soldalor.app.network.rest.custom;

/**
 * Companion holding the default clone bridge for Call.
 */
public final class Call$_CC {
    /**
     * Static bridge returning the narrowed clone of the given call.
     */
    public static retrofit2.Call $default$clone(Call _this) {
        return _this.clone();
    }
}
