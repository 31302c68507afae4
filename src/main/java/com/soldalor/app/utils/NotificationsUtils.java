/*
 * Cancels every notification the app has posted, through the system NotificationManager.
 */
package com.soldalor.app.utils;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationsUtils
{
    public static void clearAll(Context context) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.cancelAll();
    }

}
