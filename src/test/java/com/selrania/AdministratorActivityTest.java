package com.selrania;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.droidsoft.onfwa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;
import java.util.Locale;

import testsupport.AppTest;

/** The administrator screen shows the server's admin configuration and refreshes it. */
@RunWith(RobolectricTestRunner.class)
public class AdministratorActivityTest extends AppTest {

    private static String shown(String iso) {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(Date.from(Instant.parse(iso)));
    }

    @Test
    public void theSwitchAndLastCheckShowTheServersAdminConfigurationAndRefreshLoadsAgain() {
        storeSession("admin@example.com");
        AdministratorActivity admin = start(AdministratorActivity.class, new Intent(app(), AdministratorActivity.class));
        Switch allowed = admin.findViewById(R.id.switch1);
        TextView lastCheck = admin.findViewById(R.id.last_dead_check);
        assertTrue(allowed.isChecked());
        assertEquals(shown("2024-05-03T14:07:09Z"), lastCheck.getText().toString());

        synchronized (server.state()) {
            server.state().adminConfiguration.canAddNewNumbers = false;
            server.state().adminConfiguration.lastDeadDevicesCheck = "2024-06-01T08:30:00Z";
        }
        admin.findViewById(R.id.refresh_button).performClick();
        settle();
        assertFalse(allowed.isChecked());
        assertEquals(shown("2024-06-01T08:30:00Z"), lastCheck.getText().toString());
    }
}
