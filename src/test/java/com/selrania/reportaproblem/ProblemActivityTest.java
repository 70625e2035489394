package com.selrania.reportaproblem;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.droidsoft.onfwa.R;
import com.drasabex.database.DatabaseIntializer;
import com.drasabex.database.model.RoomConfiguration;
import com.selrania.helpcenter.HelpCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.ServerState;
import testsupport.AppTest;

/** Report a problem (POST api/v1/problems), each answer, and the support dialog. */
@RunWith(RobolectricTestRunner.class)
public class ProblemActivityTest extends AppTest {

    /** As the help centre opens it: no number given. */
    private static ProblemActivity openWithoutNumber() {
        return start(ProblemActivity.class, new Intent(app(), ProblemActivity.class));
    }

    /** As a number card opens it (MyNumbersActivity.showError): number id, phone, nickname. */
    private static ProblemActivity openFor(int numberId, String phone, String nickname) {
        return start(ProblemActivity.class, new Intent(app(), ProblemActivity.class)
                .putExtra("param1", numberId).putExtra("param2", phone).putExtra("param3", nickname));
    }

    private static void send(ProblemActivity screen, int reason, String text, String email) {
        if (reason != 0) screen.findViewById(reason).performClick();
        ((EditText) screen.findViewById(R.id.problem_edittext)).setText(text);
        if (email != null) ((EditText) screen.findViewById(R.id.contact_email_edit)).setText(email);
        screen.findViewById(R.id.contact_support).performClick();
        settle();
    }

    private static void pickRow(ProblemActivity screen, int row) {
        RecyclerView numbers = screen.findViewById(R.id.choose_number);
        numbers.getChildAt(row).performClick();
        settle();
    }

    private static boolean progressShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) return true;
        }
        return false;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void withNoNumberGivenTheUsersNumbersAreListedAndAGoodReportIsSent() {
        storeSession("anna@example.com");
        ProblemActivity screen = openWithoutNumber();
        assertEquals(Arrays.asList("4915112345678", "Mum", "447700900123", "12025550143", "Office",
                screen.getString(R.string.problem_contact_not_related)), visibleTexts(screen.findViewById(R.id.choose_number)));
        assertEquals("anna@example.com", ((TextView) screen.findViewById(R.id.contact_email_edit)).getText().toString());

        pickRow(screen, 0);
        send(screen, R.id.payment_problem, "The payment did not go through.", null);

        ServerState.Problem problem = server.state().problems.get(0);
        assertEquals(101, problem.userNumberId);
        assertEquals(0, problem.problemType);
        assertEquals("The payment did not go through.", problem.explanation);
        assertEquals("anna@example.com", problem.contactMail);
        assertEquals(screen.getString(R.string.report_generic_success), toast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachMissingChoiceAShortOtherTextAndABadEmailAreRefused() {
        storeSession("anna@example.com");
        ProblemActivity screen = openWithoutNumber();

        send(screen, 0, "", null);
        assertEquals(screen.getString(R.string.number_selection_error), toast());
        pickRow(screen, 3);
        send(screen, 0, "", null);
        assertEquals(screen.getString(R.string.problem_description_error), toast());
        send(screen, R.id.other_problem, "Too short", null);
        assertEquals(screen.getString(R.string.problem_description_too_short), toast());
        send(screen, R.id.other_problem, "Something else is wrong.", "anna@example");
        assertEquals(screen.getString(R.string.problem_contact_email_invalid), toast());
        assertTrue(server.state().problems.isEmpty());

        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        send(screen, R.id.other_problem, "Something else is wrong.", "anna@example.com");
        assertEquals(screen.getString(R.string.no_network), toast());
        assertTrue(server.state().problems.isEmpty());
        assertFalse(progressShowing());

        // the "not related" row sends no number
        shadowOf(connectivity).setActiveNetworkInfo(network);
        send(screen, R.id.other_problem, "Something else is wrong.", "anna@example.com");
        assertEquals(-1, server.state().problems.get(0).userNumberId);
    }

    @Test
    public void withANumberGivenItIsShownAndAnswersThatCloseTheScreenShowTheirMessages() {
        storeSession("anna@example.com");
        ProblemActivity screen = openFor(101, "4915112345678", "Mum");
        TextView header = screen.findViewById(R.id.selectedContactText);
        assertEquals(screen.getString(R.string.report_a_problem_for, "4915112345678")
                + screen.getString(R.string.with_nickname, "Mum"), header.getText().toString());

        send(screen, R.id.reporting_problem, "", null);
        assertEquals(screen.getString(R.string.reallocation_generic_success_with_cooldown, 24), toast());
        assertTrue(screen.isFinishing());

        screen = openFor(101, "4915112345678", "Mum");
        send(screen, R.id.reporting_problem, "", null);
        assertEquals(screen.getString(R.string.reallocation_error_cooldown, 24), toast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void leavingWhileTheListOrTheReportIsLoadingDropsItsAnswer() {
        storeSession("anna@example.com");
        Robolectric.buildActivity(ProblemActivity.class, new Intent(app(), ProblemActivity.class)).setup().pause().stop().destroy();
        settle();

        ActivityController<ProblemActivity> report = Robolectric.buildActivity(ProblemActivity.class, new Intent(app(), ProblemActivity.class)
                .putExtra("param1", 101).putExtra("param2", "4915112345678").putExtra("param3", "Mum")).setup();
        report.get().findViewById(R.id.payment_problem).performClick();
        report.get().findViewById(R.id.contact_support).performClick();
        report.pause().stop().destroy();
        settle();

        assertFalse(progressShowing());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof AlertDialog);
        }
    }

    @Test
    public void anUnknownAnswerOrAnUnknownUserShowTheirMessageAndOfferTheSupportDialog() {
        storeSession("anna@example.com");
        // the server answers "unknown" (5) to a report it cannot read, here a number id out of range
        ProblemActivity screen = openFor(Integer.MIN_VALUE, "447700900123", null);
        send(screen, R.id.payment_problem, "", null);
        assertEquals(screen.getString(R.string.report_error_unknown), toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());

        synchronized (server.state()) {
            server.state().userByEmail("anna@example.com").authToken = "replaced-token";
        }
        // the list of numbers cannot be loaded either
        screen = openWithoutNumber();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        screen = openFor(101, "4915112345678", "Mum");
        send(screen, R.id.payment_problem, "", null);
        assertEquals(screen.getString(R.string.reallocation_error_user_not_found), toast());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(HelpCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aNumberNotFoundOffersTheSupportDialogWhoseMailGoesToTheStoredOrBuiltInAddress() {
        storeSession("anna@example.com");
        ProblemActivity screen = openFor(201, "447700900456", null);
        send(screen, R.id.payment_problem, "", null);
        assertEquals(screen.getString(R.string.reallocation_error_number_not_found), toast());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Arrays.asList(screen.getString(R.string.support_email)), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertTrue(screen.isFinishing());

        RoomConfiguration configuration = new RoomConfiguration();
        configuration.setSupportEmail("help@tracker.example.org");
        DatabaseIntializer.INSTANCE.getDb().configurationDao().insert(configuration);
        screen = openFor(999, "4915100000000", null);
        send(screen, R.id.payment_problem, "", null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("help@tracker.example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
