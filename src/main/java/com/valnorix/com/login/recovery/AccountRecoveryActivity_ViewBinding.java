/*
 * Wires AccountRecoveryActivity to its layout. It looks up each required view by id under the
 * given root, casts the email view into emailEditText, and attaches click listeners that call
 * recoverPassword and haveACodeClicked. unbind clears nothing, so the field and listeners stay in
 * place.
 */
package com.valnorix.com.login.recovery;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import android.raywenderlich.com.login.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountRecoveryActivity_ViewBinding implements Unbinder {
    /**
     * Binds the email field; the recover button and the "I have a code" button each run their own
     * handler.
     */
    public AccountRecoveryActivity_ViewBinding(final AccountRecoveryActivity target, View source) {
        // The description string goes into the error raised when this id is missing from source.
        View view = Utils.findRequiredView(source, R.id.email_edit_text, "field 'emailEditText'");
        target.emailEditText = Utils.castView(view, R.id.email_edit_text, "field 'emailEditText'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.recover_password_button, "method 'recoverPassword'");
        // Drops rapid repeat taps, so a double tap does not start two recovery requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.recoverPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.have_a_code_button, "method 'haveACodeClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.haveACodeClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
