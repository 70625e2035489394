package com.selrania;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selrania.mynumbers.ContactNumber;

import org.junit.Test;

import java.util.Date;

/** The trial and expiry rules of a number. */
public class ContactPolicyTest {

    private static ContactNumber number(long expiresInMillis, Boolean trial) {
        Date expiry = expiresInMillis == 0 ? null : new Date(System.currentTimeMillis() + expiresInMillis);
        return new ContactNumber(1, 1, "4915112345678", expiry, trial, false, null, null);
    }

    @Test
    public void aNumberPastItsDateIsExpiredAndAllowedOnlyWhenConfirmed() {
        ContactPolicy policy = new ContactPolicy();
        long day = 24L * 60 * 60 * 1000;

        assertFalse(policy.isExpired(number(day, false)));
        assertTrue(policy.isAllowed(number(day, false)));
        assertTrue(policy.isExpired(number(-day, false)));
        assertFalse(policy.isAllowed(number(-day, false)));
        assertFalse(policy.isAllowed(number(-day, null)));
        assertTrue(policy.isAllowed(number(-day, true)));

        assertFalse(policy.isExpired(number(0, null)));
        assertTrue(policy.isNeverChecked(number(0, null)));
        assertFalse(policy.isNeverChecked(number(0, false)));
    }
}
