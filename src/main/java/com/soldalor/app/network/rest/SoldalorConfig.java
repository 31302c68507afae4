package com.soldalor.app.network.rest;

public class SoldalorConfig {

    // Base URL of the REST API; SoldalorClientApi reads it when it first builds its Retrofit.
    public static String API_URL = "https://api.soldalor.example/v1/";

    /**
     * Throwing blocks creation even through reflection.
     */
    private SoldalorConfig() {
        // Private constructor to prevent init of this class; all information must be static
        throw new AssertionError();
    }

}
