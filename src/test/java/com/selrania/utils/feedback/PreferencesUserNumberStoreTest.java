package com.selrania.utils.feedback;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The selected number id is kept per user e-mail and survives a new store. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesUserNumberStoreTest {

    @Test
    public void eachUserKeepsItsOwnNumberId() {
        Context context = RuntimeEnvironment.getApplication();
        UserNumberStore anna = new PreferencesUserNumberStore(context, "anna@example.com");
        UserNumberStore ben = new PreferencesUserNumberStore(context, "ben@example.com");
        assertEquals(0, anna.getUserNumberId());

        anna.setUserNumberId(101);
        assertEquals(101, new PreferencesUserNumberStore(context, "anna@example.com").getUserNumberId());
        assertEquals(0, ben.getUserNumberId());
    }
}
