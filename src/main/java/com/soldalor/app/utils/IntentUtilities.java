package com.soldalor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.customtabs.CustomTabsIntent;

/**
 * Static helpers that start activities and system screens.
 */
public final class IntentUtilities {

    public static void openActivity(Activity activity, Class<?> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    public static void openActivity(Activity activity, Class<?> activityClass, int flags) {
        activity.startActivity(new Intent(activity, activityClass).addFlags(flags));
    }

    public static void openActivityForResult(Activity activity, Class<?> activityClass,
                                             int requestCode) {
        activity.startActivityForResult(new Intent(activity, activityClass), requestCode);
    }

    /**
     * Offers the text to any app that accepts plain text.
     */
    public static void sendShareIntent(Context context, String text) {
        context.startActivity(new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text));
    }

    /**
     * Opens the URL in a Custom Tab, or in the browser where none is supported.
     */
    public static void openUrl(Context context, String url) {
        new CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url));
    }

    /**
     * Opens this app's page in the system settings, where permissions can be granted.
     */
    public static void openAppDetails(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
