/*
 * Lets payment code ask its host for the PaymentsView and the Activity it runs in.
 */
package com.selrania.payment;

import android.app.Activity;

import droids.wmwh.com.payments.PaymentsView;

public interface PaymentHost {
    PaymentsView getPayments();

    Activity getActivity();

}
