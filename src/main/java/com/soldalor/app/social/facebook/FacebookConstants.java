/*
 * Holds string constants for Facebook profile requests: the id, name, picture and email field
 * names, plus public_profile and fields. The private constructor blocks instantiation.
 */
package com.soldalor.app.social.facebook;

public class FacebookConstants {
    public static final String id = "id";
    public static final String name = "name";
    public static final String picture = "picture";
    public static final String email = "email";

    public static final String public_profile = "public_profile";
    public static final String fields = "fields";

    private FacebookConstants(){

    }
}
