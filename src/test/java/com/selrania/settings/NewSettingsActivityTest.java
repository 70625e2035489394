package com.selrania.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.droidsoft.onfwa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTest;

/** The settings screen sets what NotificationPrefs returns to the notifications. */
@RunWith(RobolectricTestRunner.class)
public class NewSettingsActivityTest extends AppTest {

    public static <T extends View> T labelled(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            @SuppressWarnings("unchecked") T found = (T) root;
            return found;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = labelled(((ViewGroup) root).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void pickSound(Activity settings, int label, Uri picked) {
        labelled(settings.findViewById(R.id.container), settings.getString(label)).performClick();
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        Intent answer = new Intent();
        if (picked != null) answer.putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked);
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, answer);
    }

    @Test
    public void theChoicesMadeOnTheScreenAreWhatNotificationPrefsReturns() {
        storeSession("anna@example.com");
        NewSettingsActivity settings = start(NewSettingsActivity.class, new Intent(app(), NewSettingsActivity.class));
        View panel = settings.findViewById(R.id.container);
        Switch notifications = labelled(panel, settings.getString(R.string.settings_notifications));
        assertTrue(notifications.isChecked());

        notifications.performClick();
        labelled(panel, settings.getString(R.string.settings_vibrate)).performClick();
        Uri chime = Uri.parse("content://media/internal/audio/media/12");
        pickSound(settings, R.string.settings_online_sound, chime);
        pickSound(settings, R.string.settings_offline_sound, null);
        Spinner colours = (Spinner) ((ViewGroup) labelled(panel, settings.getString(R.string.settings_color)).getParent()).getChildAt(5);
        colours.setSelection(2);
        settle();

        assertFalse(NotificationPrefs.isNotificationEnabled(app()));
        assertFalse(NotificationPrefs.isVibrateEnabled(app()));
        assertEquals(chime.toString(), NotificationPrefs.getRingtone(app()));
        assertEquals("", NotificationPrefs.getOfflineRingtone(app()));
        assertEquals("#0000FF", NotificationPrefs.getNotificationColor(app()));
    }
}
