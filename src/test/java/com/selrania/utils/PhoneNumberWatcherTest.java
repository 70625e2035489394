package com.selrania.utils;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lamudi.phonefield.Country;
import com.lamudi.phonefield.PhoneInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The watcher AddNumberActivity puts on its phone field, fed key by key. */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberWatcherTest {

    private PhoneInputLayout field;
    private TextView mirror;

    private String type(String keys) {
        field = new PhoneInputLayout(RuntimeEnvironment.getApplication());
        mirror = new TextView(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new PhoneNumberWatcher(mirror, field), true);
        for (char key : keys.toCharArray()) {
            field.getEditText().append(String.valueOf(key));
        }
        return mirror.getText().toString();
    }

    private String country() {
        return ((Country) field.getSpinner().getSelectedItem()).getCode();
    }

    @Test
    public void theMirrorDropsThePrefixAndATypedCodePicksTheCountry() {
        assertEquals("151", type("+49151"));
        assertEquals("DE", country());

        assertEquals("151", type("0049151"));
        assertEquals("+49151", field.getEditText().getText().toString());
        assertEquals("DE", country());

        // "+0" is no country code: both characters go.
        assertEquals("151", type("+0151"));
        assertEquals("151", type("0151"));
    }
}
