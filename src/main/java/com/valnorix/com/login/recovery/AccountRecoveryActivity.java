/*
 * Starts password recovery for an email and hands off to ChangePasswordActivity. recoverPassword
 * checks the email format and then the network, sends the reset request behind a progress dialog,
 * and opens the change screen on success; "have a code" opens it directly. Both launches use
 * request code 3132. onActivityResult finishes this screen when that child reports RESULT_OK, so a
 * successful change closes both.
 */
package com.valnorix.com.login.recovery;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import android.raywenderlich.com.login.R;

import app.core.data.callback.Callback;
import app.network.AppModule;
import app.network.ServerRepository;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnorix.com.login.change.ChangePasswordActivity;
import com.drasabex.network.NetworkHelper;

public class AccountRecoveryActivity extends AppCompatActivity {
    @BindView(R.id.email_edit_text)
    AppCompatEditText emailEditText;
    ProgressDialog progressDialog;
    ServerRepository presenter;

    /**
     * Returns false for null; otherwise the whole text must match the platform email pattern, so
     * an empty field, or "a@b" without a dot-separated domain, fails.
     */
    public static boolean isValidEmail(CharSequence target) {
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    private void openChangePassword() {
        // 3132 must equal the code tested in onActivityResult.
        startActivityForResult(new Intent(this, ChangePasswordActivity.class), 3132);
    }

    @OnClick(R.id.have_a_code_button)
    public void haveACodeClicked() {
        openChangePassword();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        // Close once the password has been changed successfully
        if (requestCode == 3132 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_recovery);
        ButterKnife.bind(this);
        // Sets presenter, which recoverPassword needs before any click arrives.
        AccountRecoveryComponentImpl.builder().setModule(new AppModule()).build().inject(this);
    }

    @OnClick(R.id.recover_password_button)
    public void recoverPassword() {
        // The checks nest: an invalid email toasts invalid_email, and a valid email without
        // network toasts no_network. Each return stops the later toasts from showing.
        if (isValidEmail(this.emailEditText.getText().toString())) {
            if (NetworkHelper.INSTANCE.isNetworkAvailable(this)) {
                this.progressDialog = ProgressDialog.show(this, getString(R.string.progress_title), getString(R.string.recovering_password));
                this.presenter.resetPassword(this.emailEditText.getText().toString(), new Callback<Void>() {
                    @Override
                    public void onError(Throwable throwable, int statusCode) {
                        // Logs under the literal tag "LOG_TAG", unlike the class-name tag used on
                        // the change screen.
                        Log.d("LOG_TAG", AccountRecoveryActivity.this.getString(R.string.recovery_failed));
                        // A 404 gets its own account-not-found message; every other status, for
                        // example 500, is formatted into recovery_error_with_code.
                        if (statusCode == 404) {
                            Toast.makeText(AccountRecoveryActivity.this.getApplicationContext(), R.string.account_not_found, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(AccountRecoveryActivity.this.getApplicationContext(), AccountRecoveryActivity.this.getString(R.string.recovery_error_with_code, statusCode), Toast.LENGTH_LONG).show();
                        }
                        AccountRecoveryActivity.this.progressDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Void v) {
                        AccountRecoveryActivity.this.progressDialog.dismiss();
                        Toast.makeText(AccountRecoveryActivity.this.getApplicationContext(), R.string.recovery_success, Toast.LENGTH_LONG).show();
                        // The change screen is opened without intent data, so its code field is
                        // not prefilled.
                        AccountRecoveryActivity.this.openChangePassword();
                    }
                });
                return;
            }
            Toast.makeText(this, getString(R.string.no_network), Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(getApplicationContext(), R.string.invalid_email, Toast.LENGTH_LONG).show();
    }
}
