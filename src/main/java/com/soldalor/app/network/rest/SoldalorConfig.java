package com.soldalor.app.network.rest;

public class SoldalorConfig {

    /**
     * Throwing blocks creation even through reflection.
     */
    private SoldalorConfig() {
        // Private constructor to prevent init of this class; all information must be static
        throw new AssertionError();
    }

}
