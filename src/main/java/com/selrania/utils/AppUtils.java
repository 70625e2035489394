/*
 * Static helpers for forcing a logout after an HTTP 401, building "year-month-day" strings,
 * clearing local Realm data before returning to the splash screen, opening URLs, sorting lists by
 * sort order and turning sound names into URIs. The logout path runs handleUnauthorized, then
 * logoutWithError, then logout, with logoutWithError owning the Realm instance it passes down.
 */
package com.selrania.utils;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.droidsoft.onfwa.R;
import com.google.firebase.auth.FirebaseAuth;
import com.drasabex.network.data.ContactInResults;
import com.selrania.mynumbers.ContactNumber;
import com.selrania.splash.SplashActivity;

import app.model.CachedConfig;
import app.model.CachedContact;
import app.model.UserProfile;

import io.realm.Realm;

import retrofit2.HttpException;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AppUtils {

    /**
     * Only an HttpException with status 401 leads to logoutWithError, which shows a toast, wipes
     * the cached user data and restarts at the splash screen; any other error or status is
     * ignored.
     */
    public static void handleUnauthorized(Throwable throwable, Context context) {
        if (throwable instanceof HttpException) {
            if (((HttpException) throwable).code() == 401) {
                logoutWithError(context);
            }
        }
    }

    /**
     * The month is zero-based, as in Calendar, so it is shifted by one. Month and day are padded
     * to two digits with US symbols so the digits stay ASCII under any default locale. Example:
     * (Y, 0, 5) gives "Y-01-05".
     */
    public static StringBuilder formatPaddedDate(int year, int month, int dayOfMonth) {
        DecimalFormat mFormat= new DecimalFormat("00", new DecimalFormatSymbols(Locale.US));
        return new StringBuilder().append(year).append("-")
                .append(mFormat.format(Double.valueOf(month+1))).append("-")
                .append(mFormat.format(Double.valueOf(dayOfMonth)));
    }

    /**
     * Same padded form as formatPaddedDate, but for the current day in the given time zone, which
     * near midnight can differ from the device's local day.
     */
    public static StringBuilder paddedDateIn(TimeZone tz) {
        DecimalFormat mFormat= new DecimalFormat("00", new DecimalFormatSymbols(Locale.US));
        Calendar c = Calendar.getInstance();
        c.setTimeZone(tz);
        return new StringBuilder().append(c.get(Calendar.YEAR)).append("-")
                .append(mFormat.format(Double.valueOf(c.get(Calendar.MONTH)+1))).append("-")
                .append(mFormat.format(Double.valueOf(c.get(Calendar.DAY_OF_MONTH))));
    }

    /**
     * Unpadded form of paddedDateIn: a day that Calendar reports as month 8, day 3 in that zone
     * gives "Y-9-3".
     */
    public static StringBuilder dateIn(TimeZone tz) {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(tz);
        return new StringBuilder().append(c.get(Calendar.YEAR)).append("-")
                .append(c.get(Calendar.MONTH)+1).append("-")
                .append(c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Unpadded, with a zero-based month: (Y, 8, 3) gives "Y-9-3", so these strings do not compare
     * equal to those from formatPaddedDate for the same day.
     */
    public static String formatDate(int year, int month, int dayOfMonth) {
        return year + "-" + (month + 1) + "-" + dayOfMonth;
    }

    /**
     * Fields are read in the default time zone of Calendar.getInstance(), in the same unpadded
     * form as formatDate.
     */
    public static String formatDateOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH)+1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Current day in the default time zone, unpadded.
     */
    public static String today() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH)+1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * All UserProfile, CachedContact and CachedConfig rows are deleted in one transaction, so the
     * three are cleared together. Then every notification of the app is cancelled, the Firebase
     * user is signed out and SplashActivity is started.
     */
    public static void logout(Realm realm, Context context) {
        boolean mustClose = realm.isClosed();
        // When mustClose is set the passed realm is replaced by a fresh default instance, and only
        // that instance is closed below.
        if (mustClose) {
            realm = Realm.getDefaultInstance();
        }
        realm.beginTransaction();
        realm.delete(UserProfile.class);
        realm.delete(CachedContact.class);
        realm.delete(CachedConfig.class);
        realm.commitTransaction();
        if (mustClose) {
            realm.close();
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        FirebaseAuth.getInstance().signOut();
        Intent i = new Intent(context, SplashActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity; CLEAR_TOP
        // drops activities above an existing SplashActivity in its task.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }


    /**
     * A null or empty URL does nothing. When no app handles the view intent, the exception is only
     * printed, so the caller gets no sign of failure.
     */
    public static void openUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The Realm opened here is open when passed on, so logout uses it without closing it; it is
     * closed here once logout returns.
     */
    public static void logoutWithError(Context context) {
        Toast.makeText(context, context.getString(R.string.realm_error_on_get_user), Toast.LENGTH_LONG).show();
        Realm realm = Realm.getDefaultInstance();
        logout(realm, context);
        realm.close();
    }

    /**
     * Sorts in place, ascending by getSortOrder. Collections.sort is stable, so entries with equal
     * order keep their relative positions: orders 3, 1, 3 become 1, 3, 3 with the two 3s
     * unswapped.
     */
    public static void sortByNumber(List<ContactNumber> numberContacts) {
        Collections.sort(numberContacts, (o1, o2) -> {
            if (o1.getSortOrder() < o2.getSortOrder()) {
                return -1;
            }
            if (o1.getSortOrder() == o2.getSortOrder()) {
                return 0;
            }

            return 1;
        });
    }


    /**
     * Same ascending, stable in-place ordering as sortByNumber, applied to ContactInResults.
     */
    public static void sortContacts(List<ContactInResults> contacts) {
        Collections.sort(contacts, (o1, o2) -> {
            if (o1.getSortOrder() < o2.getSortOrder()) {
                return -1;
            }
            if (o1.getSortOrder() == o2.getSortOrder()) {
                return 0;
            }

            return 1;
        });
    }

    public static Uri resourceUri(Context context, String soundName) {
        if (soundName != null && soundName.contains("://")) {
            return Uri.parse(soundName);
        }
        int soundId = context.getResources()
                .getIdentifier(soundName, "raw", context.getPackageName());
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + soundId);
    }
}
