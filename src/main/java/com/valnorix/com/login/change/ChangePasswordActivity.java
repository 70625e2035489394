/*
 * Lets the user set a new password with a reset code. onCreate wires the three fields and the
 * button, has the component fill in presenter, and prefills the code when the launching intent
 * carries one. changePassword validates before any request. Only when every check passes does it
 * show a progress dialog and send password and code through presenter, whose callback dismisses
 * the dialog and, on success, returns RESULT_OK and finishes.
 */
package com.valnorix.com.login.change;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import android.raywenderlich.com.login.R;

import app.core.data.callback.Callback;
import app.network.AppModule;
import app.network.ServerRepository;

import butterknife.ButterKnife;

import com.drasabex.network.NetworkHelper;

public class ChangePasswordActivity extends AppCompatActivity {
    AppCompatEditText codeEditText;
    AppCompatEditText confirmPasswordEditText;
    AppCompatEditText passwordEditText;
    ProgressDialog progressDialog;
    ServerRepository presenter;
    private final String tag = ChangePasswordActivity.class.getSimpleName();

    /**
     * Checks run in a fixed order: empty password, empty confirmation, mismatch, then no network.
     * Only the first failure is logged and toasted, and no request is sent. The code field itself
     * is not checked here.
     */
    public void changePassword() {
        int textResource;
        if (this.passwordEditText.getText().toString().isEmpty()) {
            textResource = R.string.password_empty;
            Log.d(this.tag, getString(textResource));
            Toast.makeText(this, getString(textResource), Toast.LENGTH_LONG).show();
        } else if (this.confirmPasswordEditText.getText().toString().isEmpty()) {
            textResource = R.string.confirm_password_empty;
            Log.d(this.tag, getString(textResource));
            Toast.makeText(this, getString(textResource), Toast.LENGTH_LONG).show();
        } else if (!this.passwordEditText.getText().toString().equals(this.confirmPasswordEditText.getText().toString())) {
            textResource = R.string.passwords_do_not_match;
            Log.d(this.tag, getString(textResource));
            Toast.makeText(this, getString(textResource), Toast.LENGTH_LONG).show();
        } else if (NetworkHelper.INSTANCE.isNetworkAvailable(this)) {
            // Kept in a field so either callback can dismiss it once the request returns.
            this.progressDialog = ProgressDialog.show(this, getString(R.string.progress_title), getString(R.string.changing_password));
            // Argument order is the new password first, then the code.
            this.presenter.changePassword(this.passwordEditText.getText().toString(), this.codeEditText.getText().toString(), new Callback<Void>() {
                @Override
                public void onError(Throwable throwable, int statusCode) {
                    Toast.makeText(ChangePasswordActivity.this.getApplicationContext(), ChangePasswordActivity.this.getString(R.string.change_password_failed), Toast.LENGTH_LONG).show();
                    Log.d(ChangePasswordActivity.this.tag, ChangePasswordActivity.this.getString(R.string.change_password_failed));
                    ChangePasswordActivity.this.progressDialog.dismiss();
                }

                @Override
                public void onSuccess(Void result) {
                    Toast.makeText(ChangePasswordActivity.this.getApplicationContext(), ChangePasswordActivity.this.getString(R.string.change_password_success), Toast.LENGTH_LONG).show();
                    Log.d(ChangePasswordActivity.this.tag, ChangePasswordActivity.this.getString(R.string.change_password_success));
                    ChangePasswordActivity.this.progressDialog.dismiss();
                    // RESULT_OK lets the recovery screen close itself.
                    ChangePasswordActivity.this.setResult(RESULT_OK);
                    ChangePasswordActivity.this.finish();
                }
            });
        } else {
            // No network means only a toast, with no dialog and no request.
            Toast.makeText(this, getString(R.string.no_network), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // These fields carry no @BindView, so the findViewById calls below are what set them.
        ButterKnife.bind(this);
        this.passwordEditText = findViewById(R.id.password_edit_text);
        this.confirmPasswordEditText = findViewById(R.id.confirm_password_edit_text);
        this.codeEditText = findViewById(R.id.code_edit_text);
        findViewById(R.id.change_password_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangePasswordActivity.this.changePassword();
            }
        });
        // presenter is only set here, and changePassword calls through it, so this must run before
        // any click can reach that method.
        ChangePasswordComponentImpl.builder().setModule(new AppModule()).build().inject(this);
        Intent i = getIntent();
        // A reset link carries the code after "?hash="; prefill it.
        if (i.getData() != null && i.getData().toString().contains("?hash=")) {
            String hash = i.getData().toString();
            // lastIndexOf finds the final marker and +6 skips its six characters, so data ending
            // in "?hash=abc123" gives "abc123"; anything after the marker, including further
            // parameters, ends up in the field.
            this.codeEditText.setText(hash.substring(hash.lastIndexOf("?hash=") + 6));
            // The code is already filled, so the cursor goes to the new password.
            this.passwordEditText.requestFocus();
        }
    }
}
