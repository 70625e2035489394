package com.selrania.addnumber;

import static com.selrania.mynumbers.MyNumbersActivityTest.card;
import static com.selrania.mynumbers.MyNumbersActivityTest.drainStarted;
import static com.selrania.mynumbers.MyNumbersActivityTest.opened;
import static com.selrania.mynumbers.MyNumbersActivityTest.anna;
import static com.selrania.mynumbers.MyNumbersActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.droidsoft.onfwa.R;
import com.lamudi.phonefield.PhoneInputLayout;
import com.selrania.mynumbers.MyNumbersActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ServerState;
import testsupport.AppTest;

/** Adding a number, from the My numbers screen through the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddNumberActivityTest extends AppTest {

    /**
     * Robolectric's spinner otherwise calls the selection listener on every setSelection, even of the
     * selected item, which a device does not (the screen's listener sets the country it was told).
     */
    @Before
    public void signIn() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        drainStarted();
        anna();
    }

    @After
    public void fakeSpinnerAgain() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private static AddNumberActivity openAddScreen(MyNumbersActivity list) {
        drainStarted();
        list.findViewById(R.id.add_new_number).performClick();
        settle();
        Intent add = opened(AddNumberActivity.class);
        return start(AddNumberActivity.class, add);
    }

    private static void save(AddNumberActivity screen, String number, String nickname) {
        android.widget.EditText field = ((PhoneInputLayout) screen.findViewById(R.id.phone_input_layout)).getEditText();
        field.setText("");
        for (char typed : number.toCharArray()) {
            field.append(String.valueOf(typed));
        }
        ((android.widget.EditText) screen.findViewById(R.id.nickname_field)).setText(nickname);
        screen.findViewById(R.id.save_button).performClick();
        settle();
    }

    @Test
    public void aValidNumberIsAddedAndTheListShowsItWithTheSubscriptionToast() {
        MyNumbersActivity list = start(MyNumbersActivity.class, new Intent(app(), MyNumbersActivity.class));
        AddNumberActivity screen = openAddScreen(list);

        save(screen, "+4915123456789", "Dad");

        ServerState.UserNumber added = server.state().numbers.get(server.state().numbers.size() - 1);
        assertEquals("4915123456789", added.phoneNumber);
        assertEquals("Dad", added.nickname);
        assertEquals(1, added.userId);
        Intent back = opened(MyNumbersActivity.class);
        assertEquals(added.id, back.getIntExtra("number_added", -1));

        MyNumbersActivity shown = start(MyNumbersActivity.class, back);
        View card = card(shown, "4915123456789");
        assertEquals("Dad", text(card, R.id.phone_subtitle));
        assertEquals(View.VISIBLE, card.findViewById(R.id.validating_textview).getVisibility());
        assertTrue(ShadowToast.showedToast(shown.getString(R.string.add_subscription_successfully)));
    }

    @Test
    public void whenTheServerSwitchesAddingOffItsMessageShowsAndTheScreenDoesNotOpenButAFailedCheckOpensIt() {
        synchronized (server.state()) {
            server.state().adminConfiguration.canAddNewNumbers = false;
        }
        MyNumbersActivity list = start(MyNumbersActivity.class, new Intent(app(), MyNumbersActivity.class));
        drainStarted();

        list.findViewById(R.id.add_new_number).performClick();
        settle();

        assertNull(nextStarted());
        assertEquals("New numbers are paused for maintenance. Please try again later.", ShadowToast.getTextOfLatestToast());

        server.stop();
        list.findViewById(R.id.add_new_number).performClick();
        settle();
        opened(AddNumberActivity.class);
    }

    @Test
    public void invalidBlockedRefusedAndOfflineNumbersAreNotAdded() {
        MyNumbersActivity list = start(MyNumbersActivity.class, new Intent(app(), MyNumbersActivity.class));
        AddNumberActivity screen = openAddScreen(list);
        int before = server.state().numbers.size();
        String invalid = screen.getString(R.string.invalid_phone_number);

        save(screen, "+49151", "");
        assertEquals(invalid, ShadowToast.getTextOfLatestToast());
        assertEquals(invalid, String.valueOf(((PhoneInputLayout) screen.findViewById(R.id.phone_input_layout)).getEditText().getError()));

        save(screen, "+40721234567", "");
        assertEquals("Numbers from Romania cannot be added.", ShadowToast.getTextOfLatestToast());

        save(screen, "+4915112345678", "");
        assertEquals("Number already added", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        save(screen, "+4915123456789", "");
        assertEquals(screen.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());

        assertEquals(before, server.state().numbers.size());
        assertNull(nextStarted());
    }
}
