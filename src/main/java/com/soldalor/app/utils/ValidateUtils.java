package com.soldalor.app.utils;

import android.util.Patterns;

/**
 * Format checks for what the user types at sign-in.
 */
public final class ValidateUtils {

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A "+" followed by 7 to 15 digits, e.g. "+491701234567".
     */
    public static boolean isValidMsisdn(String msisdn) {
        return msisdn.matches("\\+\\d{7,15}");
    }
}
