package com.selrania.mynumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.selrania.payment.PaymentLauncherTest.paymentMethod;
import static com.selrania.payment.PaymentLauncherTest.track;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.droidsoft.onfwa.R;
import com.google.firebase.messaging.RemoteMessage;
import com.selrania.addnumber.AddNumberActivity;
import com.selrania.notifications.MyFirebaseMessagingService;
import com.selrania.reportaproblem.ProblemActivity;
import com.selrania.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.UserProfile;
import io.realm.Realm;
import server.AppServer;
import server.ServerState;
import testsupport.AppTest;

/** My numbers and its number cards, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyNumbersActivityTest extends AppTest {

    /** A seed user, stored as the login stores the profile the server answers. */
    public static void storeUser(int id, String token, String email) {
        UserProfile profile = new UserProfile();
        profile.setId(id);
        profile.setAuthorizationToken(token);
        profile.setUsername(email);
        profile.setRole(1);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(UserProfile.class);
        realm.copyToRealmOrUpdate(profile);
        realm.commitTransaction();
        realm.close();
    }

    public static ServerState.UserNumber number(int id) {
        for (ServerState.UserNumber n : server.state().numbers) {
            if (n.id == id) return n;
        }
        throw new AssertionError("no number " + id);
    }

    /** Lays the rows out, as a frame would. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    public static View card(MyNumbersActivity activity, String phone) {
        RecyclerView list = laidOut(activity.findViewById(R.id.recycle_view_id));
        int i = 0;
        while (!text(list.getChildAt(i), R.id.phone_nr_textview).equals("+" + phone)) i++;
        return list.getChildAt(i);
    }

    public static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    public static List<String> cards(MyNumbersActivity activity) {
        List<String> cards = new ArrayList<>();
        RecyclerView list = laidOut(activity.findViewById(R.id.recycle_view_id));
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            cards.add(text(card, R.id.phone_nr_textview) + "|" + text(card, R.id.phone_subtitle) + "|"
                    + text(card, R.id.status_textview) + "|" + text(card, R.id.validating_textview));
        }
        return cards;
    }

    public static void push(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("123456789012@fcm.googleapis.com")
                .addData("timestamp", "2024-03-05T12:00:00.000+0000");
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message.build());
        settle();
    }

    /** Drops what was started so far (the app start's lock screen and the like). */
    public static void drainStarted() {
        while (nextStarted() != null) {
        }
    }

    public static void anna() {
        storeUser(1, "token-anna-0001", "anna@example.com");
    }

    /** The screen the app started last, checked to be of the type. */
    public static Intent opened(Class<?> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Before
    public void signIn() {
        drainStarted();
        anna();
    }

    @Test
    public void listsTheNumbersSortedWithTheirStatus() {
        synchronized (server.state()) {
            for (ServerState.UserNumber n : server.state().numbers) {
                n.expireDate = n.expireDate.substring(0, 8) + "15T12:00:00Z";
            }
            ServerState.UserNumber expired = new ServerState.UserNumber();
            expired.id = 104;
            expired.userId = 1;
            expired.phoneNumber = "33612345678";
            expired.sortOrder = 0;
            expired.expireDate = "2021-03-15T12:00:00Z";
            server.state().numbers.add(expired);
        }

        MyNumbersActivity activity = start(MyNumbersActivity.class, new Intent(app(), MyNumbersActivity.class));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.recycle_view_id).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.error).getVisibility());
        assertEquals(Arrays.asList("+33612345678||Expired until 2021-3-15|", "+447700900123||Trial until 2020-1-15|",
                "+4915112345678|Mum|Active until 2030-1-15|", "+12025550143|Office|Trial until 2030-6-15|Validating..."), cards(activity));
    }

    @Test
    public void anEmptyAccountShowsTheEmptyView() {
        storeUser(2, "token-ben-0002", "ben@example.com");

        MyNumbersActivity activity = start(MyNumbersActivity.class, new Intent(app(), MyNumbersActivity.class));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_a_contact).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycle_view_id).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.error).getVisibility());

        drainStarted();
        activity.findViewById(R.id.add_a_contact).performClick();
        settle();
        opened(AddNumberActivity.class);
    }

    @Test
    public void noNetworkAndAFailedLoadShowTheErrorRetryLoadsAgainAnd401LogsOut() throws IOException {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MyNumbersActivity activity = start(MyNumbersActivity.class, new Intent(app(), MyNumbersActivity.class));
        View error = activity.findViewById(R.id.error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.no_network), text(error, R.id.error_message));
        assertEquals(View.GONE, activity.findViewById(R.id.recycle_view_id).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        int port = URI.create(server.url()).getPort();
        server.stop();
        activity.findViewById(R.id.retry_button).performClick();
        settle();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.numbers_error), text(error, R.id.error_message));

        server = AppServer.start(Paths.get("stubs/server/seed.json"), port);
        activity.findViewById(R.id.retry_button).performClick();
        settle();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(3, cards(activity).size());

        synchronized (server.state()) {
            server.state().userByEmail("anna@example.com").authToken = "token-anna-changed";
        }
        drainStarted();
        activity.findViewById(R.id.retry_button).performClick();
        settle();
        opened(SplashActivity.class);
        Realm realm = Realm.getDefaultInstance();
        assertNull(realm.where(UserProfile.class).findFirst());
        realm.close();
    }

    @Test
    public void aReloadChangesTheListOnlyOnTheMainThreadAndPauseCancelsEveryLoadStillRunning() throws InterruptedException {
        ActivityController<MyNumbersActivity> controller = Robolectric.buildActivity(MyNumbersActivity.class, new Intent(app(), MyNumbersActivity.class)).setup();
        settle();
        MyNumbersActivity activity = controller.get();
        RecyclerView.Adapter<?> shown = ((RecyclerView) activity.findViewById(R.id.recycle_view_id)).getAdapter();
        synchronized (server.state()) {
            server.state().numbers.remove(number(102));
        }
        activity.onRetryButtonClicked();
        Thread.sleep(1000); // the answer is fetched and mapped off the main thread, whose looper waits
        assertEquals(3, shown.getItemCount());
        settle();
        assertEquals(2, shown.getItemCount());

        synchronized (server.state()) {
            server.state().numbers.remove(number(103));
        }
        activity.onRetryButtonClicked();
        activity.onRetryButtonClicked();
        controller.pause();
        settle();
        assertEquals(2, shown.getItemCount());
    }

    @Test
    public void reloadsOnAResultForAValidatingNumberAndBackHidesThePaymentPanelFirst() {
        MyNumbersActivity activity = start(MyNumbersActivity.class, new Intent(app(), MyNumbersActivity.class));
        synchronized (server.state()) {
            number(101).nickname = "Mother";
            number(103).nickname = "Desk";
        }

        push("type", "0", "number", "4915112345678", "online", "true", "message", "online");
        assertEquals("Mum", text(card(activity, "4915112345678"), R.id.phone_subtitle));

        push("type", "0", "number", "12025550143", "online", "true", "message", "online");
        assertEquals("Desk", text(card(activity, "12025550143"), R.id.phone_subtitle));
        assertEquals("Mother", text(card(activity, "4915112345678"), R.id.phone_subtitle));

        paymentMethod("google", null, null);
        View panel = activity.findViewById(R.id.payment_fragment);
        track(activity, "12025550143");
        assertEquals(View.VISIBLE, panel.getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    public static void chooseFromMore(View card, int title) {
        card.findViewById(R.id.more_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        String wanted = card.getContext().getString(title);
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).getTitle().toString().equals(wanted)) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                settle();
                return;
            }
        }
        throw new AssertionError("no menu item " + wanted);
    }

    /** The first view of the type in the tree. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aNicknameIsSetAndRemovedThroughTheServer() {
        MyNumbersActivity activity = start(MyNumbersActivity.class, new Intent(app(), MyNumbersActivity.class));

        chooseFromMore(card(activity, "447700900123"), R.string.set_nickname);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        first(dialog.getWindow().getDecorView(), EditText.class).setText("  Work  ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Work", number(102).nickname);
        assertEquals("Work", text(card(activity, "447700900123"), R.id.phone_subtitle));

        chooseFromMore(card(activity, "447700900123"), R.string.remove_nickname);
        assertNull(number(102).nickname);
        assertEquals("", text(card(activity, "447700900123"), R.id.phone_subtitle));
    }

    @Test
    public void theNotificationSwitchesAreKeptPerNumberAndReadByThePushHandler() {
        MyNumbersActivity activity = start(MyNumbersActivity.class, new Intent(app(), MyNumbersActivity.class));
        SwitchCompat online = card(activity, "4915112345678").findViewById(R.id.notifications_button);
        assertTrue(online.isChecked());
        online.performClick();
        SwitchCompat offline = card(activity, "12025550143").findViewById(R.id.offline_notifications_button);
        offline.performClick();

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        push("type", "0", "number", "4915112345678", "online", "true", "message", "Mum is online");
        push("type", "0", "number", "12025550143", "online", "false", "message", "Office is offline");
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        push("type", "0", "number", "4915112345678", "online", "false", "message", "Mum is offline");
        push("type", "0", "number", "12025550143", "online", "true", "message", "Office is online");
        assertEquals(2, shadowOf(manager).getAllNotifications().size());

        MyNumbersActivity again = start(MyNumbersActivity.class, new Intent(app(), MyNumbersActivity.class));
        assertFalse(((SwitchCompat) card(again, "4915112345678").findViewById(R.id.notifications_button)).isChecked());
    }

    @Test
    public void aProblemReportOpensReportAProblemForThatNumber() {
        MyNumbersActivity activity = start(MyNumbersActivity.class, new Intent(app(), MyNumbersActivity.class));
        drainStarted();

        chooseFromMore(card(activity, "4915112345678"), R.string.report_a_problem);
        Intent report = opened(ProblemActivity.class);

        ProblemActivity problem = start(ProblemActivity.class, report);
        assertEquals("Report a problem for 4915112345678 (Mum)", ((TextView) problem.findViewById(R.id.selectedContactText)).getText().toString());
        problem.findViewById(R.id.payment_problem).performClick();
        problem.findViewById(R.id.contact_support).performClick();
        settle();
        ServerState.Problem sent = server.state().problems.get(0);
        assertEquals(101, sent.userNumberId);
        assertEquals(0, sent.problemType);
        assertEquals("anna@example.com", sent.contactMail);
    }
}
