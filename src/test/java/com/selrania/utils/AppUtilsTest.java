package com.selrania.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.droidsoft.onfwa.R;
import com.drasabex.network.data.ContactInResults;
import com.selrania.mynumbers.ContactNumber;
import com.selrania.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import app.model.UserProfile;
import io.realm.Realm;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import testsupport.AppTest;

/** AppUtils' dates, sorting, sound URIs, 401 logout and URL opening. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest extends AppTest {

    @Before
    public void dropTheLockScreenOpenedAtStart() {
        nextStarted();
    }

    @Test
    public void datesArePaddedOnlyWhereTheFormatSays() {
        assertEquals("2024-01-05", AppUtils.formatPaddedDate(2024, 0, 5).toString());
        assertEquals("2024-1-5", AppUtils.formatDate(2024, 0, 5));
        TimeZone kiritimati = TimeZone.getTimeZone("Pacific/Kiritimati");
        LocalDate there = LocalDate.now(ZoneId.of("Pacific/Kiritimati"));
        assertEquals(there.toString(), AppUtils.paddedDateIn(kiritimati).toString());
        assertEquals(there.getYear() + "-" + there.getMonthValue() + "-" + there.getDayOfMonth(), AppUtils.dateIn(kiritimati).toString());
    }

    @Test
    public void sortingIsAscendingBySortOrderAndKeepsTies() {
        List<ContactNumber> numbers = new ArrayList<>();
        List<ContactInResults> results = new ArrayList<>();
        int[] orders = {3, 1, 3, 2};
        for (int i = 0; i < orders.length; i++) {
            numbers.add(new ContactNumber(i, orders[i], "n" + i, null, null, null, null, null));
            results.add(new ContactInResults());
            results.get(i).setSortOrder(orders[i]);
            results.get(i).setPhoneNumber("n" + i);
        }
        AppUtils.sortByNumber(numbers);
        AppUtils.sortContacts(results);
        for (int i = 0; i < orders.length; i++) {
            assertEquals("n" + "1302".charAt(i), numbers.get(i).getPhoneNumber());
            assertEquals("n" + "1302".charAt(i), results.get(i).getPhoneNumber());
        }
    }

    @Test
    public void soundNamesBecomeResourceUrisAndUrisStayAsTheyAre() {
        assertEquals(Uri.parse("content://media/internal/audio/media/7"), AppUtils.resourceUri(app(), "content://media/internal/audio/media/7"));
        assertEquals(Uri.parse("android.resource://com.droidsoft.onfwa/" + R.raw.offline_sound), AppUtils.resourceUri(app(), "offline_sound"));
        assertEquals(Uri.parse("android.resource://com.droidsoft.onfwa/0"), AppUtils.resourceUri(app(), "no_such_sound"));
    }

    @Test
    public void only401LogsOutToTheLauncher() {
        UserProfile profile = new UserProfile();
        profile.setAuthorizationToken("token-anna-0001");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(profile);
        realm.commitTransaction();

        AppUtils.handleUnauthorized(new HttpException(Response.error(500, ResponseBody.create(null, "{}"))), app());
        AppUtils.handleUnauthorized(new IOException("timeout"), app());
        assertNotNull(realm.where(UserProfile.class).findFirst());
        assertNull(nextStarted());

        AppUtils.handleUnauthorized(new HttpException(Response.error(401, ResponseBody.create(null, "{}"))), app());
        assertNull(realm.where(UserProfile.class).findFirst());
        realm.close();
        Intent launcher = nextStarted();
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, launcher.getFlags());
        assertEquals(app().getString(R.string.realm_error_on_get_user), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openUrlIgnoresEmptyAndUnhandledLinks() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openUrl(screen, "");
        shadowOf(app()).checkActivities(true);
        AppUtils.openUrl(screen, "market://details?id=com.example.tracker.module");
        assertNull(nextStarted());
    }
}
