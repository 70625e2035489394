package com.valnorix.com.login.recovery;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import android.raywenderlich.com.login.Ids;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AccountRecoveryActivity_ViewBinding implements Unbinder {
    /**
     * Binds the email field; the recover button and the "I have a code" button each run their own
     * handler.
     */
    public AccountRecoveryActivity_ViewBinding(final AccountRecoveryActivity target, View source) {
        View view = Utils.findRequiredView(source, Ids.email_edit_text, "field 'emailEditText'");
        target.emailEditText = Utils.castView(view, Ids.email_edit_text, "field 'emailEditText'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, Ids.recover_password_button, "method 'recoverPassword'");
        // The shared listener drops repeat clicks until the main thread runs its re-enable.
        view.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View clickedView) {
                target.recoverPassword();
            }
        });
        view = Utils.findRequiredView(source, Ids.have_a_code_button, "method 'haveACodeClicked'");
        view.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View clickedView) {
                target.haveACodeClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
