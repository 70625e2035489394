package com.valnorix.com.login.recovery;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import android.raywenderlich.com.login.Ids;

import butterknife.Unbinder;

public class AccountRecoveryActivity_ViewBinding implements Unbinder {
    /**
     * The email field holds the field and both click handlers.
     */
    public AccountRecoveryActivity_ViewBinding(final AccountRecoveryActivity target, View source) {
        View view = butterknife.b.c.b(source, Ids.email_edit_text, "field 'emailEditText', method 'recoverPassword', and method 'haveACodeClicked'");
        target.emailEditText = butterknife.b.c.a(view, Ids.email_edit_text, "field 'emailEditText'", AppCompatEditText.class);
        // The shared listener drops repeat clicks until the main thread runs its re-enable.
        view.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View clickedView) {
                // One click runs both handlers, recovery first, so the change screen can open
                // right away as well as after success.
                target.recoverPassword();
                target.haveACodeClicked();
            }
        });
    }
}
