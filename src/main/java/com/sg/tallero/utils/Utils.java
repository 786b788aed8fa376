/*
 * Static helpers: two toasts, the screen size, and date conversions that all go through
 * serverFormat. Backend dates are parsed in GMT by parse and then written by format in the
 * device's default zone with English names. When parsing fails the input comes back as it was, or
 * 0 seconds for getTimeDifferenceInSec.
 */
package com.sg.tallero.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Toasts, screen size, and the dates the app shows. The backend keeps every date in GMT as
 * "yyyy-MM-dd'T'HH:mm:ss'Z'" (SERVER_DATE); the screens show them in the device's zone.
 */
public class Utils {

    /**
     * The quoted 'Z' is matched as a literal letter, not as a zone; the zone comes from
     * serverFormat setting GMT.
     */
    private static final String SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * The screen's size in pixels.
     */
    public static Point deviceDimensions(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * A local "yyyy-MM-dd H:m" (hours and minutes may be unpadded) as the backend's GMT date.
     */
    public static String localToGMT(String localDate) {
        try {
            // Parsed in the device's default zone, then written in GMT: in a zone two hours ahead
            // of GMT, 9:5 becomes 07:05:00Z on the same day.
            Date date = new SimpleDateFormat("yyyy-MM-dd H:m", Locale.ENGLISH).parse(localDate);
            return serverFormat().format(date);
        } catch (ParseException e) {
            return localDate;
        }
    }

    /**
     * A live's date as "Mon, 5 Jun, 10:30 AM": three parts that the go-live screens lay out over
     * several lines.
     */
    public static String getGoLiveDateFormat(String serverDate) {
        return format(serverDate, "EEE, d MMM, hh:mm a");
    }

    /**
     * Seconds from now until the date; negative once it has passed.
     */
    public static long getTimeDifferenceInSec(String serverDate) {
        Date date = parse(serverDate);
        // Integer division truncates toward zero: 1999 ms ahead gives 1 and 1999 ms past gives -1;
        // an unreadable date gives 0, the same as now.
        return date == null ? 0 : (date.getTime() - System.currentTimeMillis()) / 1000;
    }

    /**
     * A day as "05 Jun 2026", from a "yyyy-MM-dd" date or anything that starts with one.
     */
    public static String getUiDateFormat(String date) {
        // A null value, or one shorter than a day's ten characters, comes back as it is.
        if (date == null || date.length() < 10) {
            return date;
        }
        try {
            // Only the first ten characters are read, with no zone shift, so for a server date
            // this is its GMT day, which can differ from the local day near midnight.
            Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date.substring(0, 10));
            return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(day);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * When a message or comment was written, as "05 Jun, 10:30 AM".
     */
    public static String getMessageDateFormat(String createdAt) {
        return format(createdAt, "dd MMM, hh:mm a");
    }

    /**
     * When a wallet transaction happened, as "05 Jun 2026, 10:30 AM".
     */
    public static String getTransactionDateFormat(String createdAt) {
        return format(createdAt, "dd MMM yyyy, hh:mm a");
    }

    private static SimpleDateFormat serverFormat() {
        // SimpleDateFormat holds mutable state, so a fresh one per call keeps concurrent callers
        // from sharing an instance.
        SimpleDateFormat format = new SimpleDateFormat(SERVER_DATE, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    private static Date parse(String serverDate) {
        if (serverDate == null) {
            return null;
        }
        try {
            return serverFormat().parse(serverDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A date the backend sent, in the device's zone; a date it can't read is shown as it came.
     */
    private static String format(String serverDate, String pattern) {
        Date date = parse(serverDate);
        // The pattern's formatter uses the device's default zone, so in a zone two hours east of
        // GMT, 10:30 GMT shows as 12:30 PM.
        return date == null ? serverDate : new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }
}
