/*
 * Formats timestamps for display using the device's default locale and time zone. format picks a
 * style by age: today shows as HH:mm, yesterday as a localized word, and anything else as "MMM
 * dd". Each formatter is created per call, so no formatter state is shared between threads.
 */
package com.soldalor.app.utils;

import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class DateUtils
{
    public static String getHourMinuteString(long time) {
        return getHourMinuteString(new Date(time));
    }

    public static String getHourMinuteString(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");

        return df.format(date);
    }

    private static String getDateString(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("MMM dd");

        return df.format(date);
    }

    /**
     * Compares calendar dates in the default time zone and ignores the time of day.
     */
    public static boolean isTheSameDay(Date d1, Date d2) {
        LocalDate date1 = new LocalDate(d1);
        LocalDate date2 = new LocalDate(d2);
        return date1.equals(date2);
    }

    public static String format(long time) {
        Date date = new Date(time);
        if (net.danlew.android.joda.DateUtils.isToday(new DateTime(date))) {
            return getHourMinuteString(date);
        } else if (net.danlew.android.joda.DateUtils.isToday(new DateTime(date).plusDays(1))) {
            return SoldalorApp.get().getString(R.string.date_yesterday);
        } else {
            return getDateString(date);
        }
    }

    public static String format(Date date) {
        return format(date.getTime());
    }

    public static String formatChatHeader(Date date)  {
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd.MM.yyyy");
            // A null date gives an empty string. Otherwise the weekday and full date are
            // upper-cased for use as a chat section header.
            if (date == null) {
                return "";
            }

            return format.format(date).toUpperCase();
    }
}
