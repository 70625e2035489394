/*
 * Runs the sign-up screen. It validates email, password, confirmation and the terms checkbox, then
 * sends the account request off the main thread and handles the reply back on it. onCreate wires
 * the views, injects the two services, fills the time zone spinner and opens a Realm. A successful
 * reply saves the returned user to that Realm, starts loading numbers and closes the screen.
 * onDestroy cancels any pending request, then dismisses the dialog and closes the Realm.
 */
package com.valnorix.com.login.register;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.raywenderlich.com.login.R;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import com.valnorix.com.login.terms.TermsAndConditionsActivity;
import com.drasabex.network.NetworkHelper;
import com.drasabex.network.data.ApiUser;
import com.drasabex.network.data.LoginResponse;
import com.drasabex.network.rxcalls.RxRealDataService;
import com.drasabex.network.rxcalls.RxRealModule;

import app.network.AppModule;
import app.network.ServerRepository;
import app.model.UserProfile;
import app.login.LoadNumbersTask;
import core.timezone.TimezoneProvider;
import core.util.InputHelper;

import io.realm.Realm;

import java.util.Locale;
import java.util.TimeZone;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterActivity extends AppCompatActivity {

    /**
     * Tag for every debug log line written by this screen.
     */
    private static final String REGST_ACT = "REGST_ACT";

    RxRealDataService dataService;

    ServerRepository serverRepository;

    ProgressDialog progressDialog;
    /**
     * register() indexes timezoneValues by the spinner position over timezoneLabels, so the two
     * arrays are expected to line up entry for entry.
     */
    private String[] timezoneValues;
    private String[] timezoneLabels;

    AppCompatEditText emailEditText;
    AppCompatEditText passwordEditText;
    AppCompatEditText confirmPasswordEditText;
    Spinner timezoneSpinner;
    CheckBox termsCheckBox;
    private Realm realm;
    /**
     * Holds only the latest request, since each call to register() overwrites it, so onDestroy can
     * cancel that request.
     */
    private Subscription registerSubscription;

    private void onTermsClick(View view) {
        openTerms();
    }

    private void onRegisterClick(View view) {
        register();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        emailEditText = findViewById(R.id.email_edit_text);
        passwordEditText = findViewById(R.id.password_edit_text);
        confirmPasswordEditText = findViewById(R.id.confirm_password_edit_text);
        timezoneSpinner = findViewById(R.id.timezone_spinner);
        termsCheckBox = findViewById(R.id.terms_check_box);
        findViewById(R.id.terms_link).setOnClickListener(view -> onTermsClick(view));
        findViewById(R.id.register_button).setOnClickListener(view -> onRegisterClick(view));

        DaggerRegisterComponent.Builder builder = DaggerRegisterComponent.builder();
        builder.rxRealModule(new RxRealModule());
        builder.appModule(new AppModule());
        // Fills dataService and serverRepository; register() and handleRegisterResponse use them, so this
        // must finish before any click can fire.
        builder.build().inject(this);

        timezoneLabels = TimezoneProvider.INSTANCE.getTimezones(false);
        timezoneValues = TimezoneProvider.INSTANCE.getTimezones(true);
        populateTimezones();

        // Opened here and closed in onDestroy; the response handler writes through this instance,
        // so onDestroy drops a reply still on its way before it closes the Realm.
        realm = Realm.getDefaultInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (registerSubscription != null) {
            registerSubscription.unsubscribe();
        }
        // Null when register() never got past validation and the network check, because only that
        // path creates the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        realm.close();
    }

    /**
     * Runs on the main thread because of observeOn in register(). A null error means success: the
     * ApiUser fields are copied into a new UserProfile, and copyToRealmOrUpdate replaces any
     * stored profile with the same primary key instead of adding a duplicate.
     */
    private void handleRegisterResponse(LoginResponse response) {
        if (response.getError() == null) {
            ApiUser user = response.getUser();
            UserProfile userProfile = new UserProfile();
            userProfile.setId(user.getId());
            userProfile.setAppVersion(user.getAppVersion());
            userProfile.setAuthorizationToken(user.getAuthorizationToken());
            userProfile.setPushToken(user.getPushToken());
            userProfile.setRole(user.getRole());
            userProfile.setTimezone(user.getTimezone());
            userProfile.setTermsAgreed(user.isTermsAgreed());
            userProfile.setUsername(user.getUsername());
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(userProfile);
            realm.commitTransaction();
            // Uses the new authorization token together with the injected serverRepository, so
            // injection in onCreate must already have happened.
            new LoadNumbersTask(user.getAuthorizationToken(), serverRepository).execute();
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), getString(R.string.registration_success), Toast.LENGTH_LONG).show();
            finish();
        } else {
            // On a server-side failure the screen stays open so the user can correct the input and
            // try again.
            Log.d(REGST_ACT, "Server error. Could not register");
            Toast.makeText(getApplicationContext(), R.string.registration_failed, Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
        }
    }

    /**
     * Handles a failed call rather than an error reply: it shows the throwable's own message, then
     * dismisses the dialog that register() opened.
     */
    private void handleRegisterError(Throwable throwable) {
        Log.d(REGST_ACT, "Server error. Could not register");
        Toast.makeText(getApplicationContext(), throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        progressDialog.dismiss();
    }

    public void openTerms() {
        Intent intent = new Intent(getBaseContext(), TermsAndConditionsActivity.class);
        startActivity(intent);
    }

    /**
     * Validation runs first and the network check second, so a bad form never reaches the network
     * test. The dialog is shown before subscribing, and each of the two handlers dismisses it.
     */
    public void register() {
        if (validateInput()) {
            if (NetworkHelper.INSTANCE.isNetworkAvailable(this)) {
                progressDialog = ProgressDialog.show(this, getString(R.string.progress_title),
                        getString(R.string.progress_message));

                // The email is lower-cased with Locale.ROOT so the result does not change with the
                // device language, while the password is sent exactly as typed. subscribeOn puts
                // the call on the IO scheduler, and observeOn brings the reply back to the main
                // thread, where views and the Realm opened in onCreate may be used.
                registerSubscription = dataService.serviceCreateUser(emailEditText.getText().toString().toLowerCase(Locale.ROOT), passwordEditText.getText().toString(), timezoneValues[timezoneSpinner.getSelectedItemPosition()])
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> handleRegisterResponse(response),
                                throwable -> handleRegisterError(throwable));
            } else {
                Toast.makeText(this, getString(R.string.no_network), Toast.LENGTH_LONG).show();
            }
        }
    }

    public void populateTimezones() {
        // The spinner displays the labels, and the matching entries of timezoneValues are what get
        // sent.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, timezoneLabels);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timezoneSpinner.setAdapter(dataAdapter);
        // Preselect the entry that matches the device's time zone.
        for (int i = 0; i < dataAdapter.getCount(); i++) {
            if (dataAdapter.getItem(i).contains(TimeZone.getDefault().getID())) {
                timezoneSpinner.setSelection(i);
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing exactly one toast.
     * Emptiness comes before format, so an empty email gets the empty-email message, not the
     * invalid-format one. Returns true only when all six checks pass.
     */
    public boolean validateInput() {
        if (emailEditText.getText().toString().isEmpty()) {
            Log.d(REGST_ACT, "Email field is empty.");
            Toast.makeText(this, getString(R.string.empty_email),
                    Toast.LENGTH_LONG).show();
            return false;
        }
        if (passwordEditText.getText().toString().isEmpty()) {
            Log.d(REGST_ACT, "Password field is empty.");
            Toast.makeText(this, getString(R.string.empty_password),
                    Toast.LENGTH_LONG).show();
            return false;
        }
        if (confirmPasswordEditText.getText().toString().isEmpty()) {
            Log.d(REGST_ACT, "Password field is empty.");
            Toast.makeText(this, getString(R.string.empty_confirm_password),
                    Toast.LENGTH_LONG).show();
            return false;
        }
        if (InputHelper.INSTANCE.isInvalidEmail(emailEditText.getText().toString())) {
            Log.d(REGST_ACT, "Invalid email format");
            Toast.makeText(this, getString(R.string.invalid_email),
                    Toast.LENGTH_LONG).show();
            return false;
        }
        // An exact string comparison with no trimming, so "abc" and "abc " count as a mismatch.
        if (!passwordEditText.getText().toString().equals(confirmPasswordEditText.getText().toString())) {
            Log.d(REGST_ACT, "Passwords entered doen't match");
            Toast.makeText(this, getString(R.string.passwords_mismatch),
                    Toast.LENGTH_LONG).show();
            return false;
        }
        if (!termsCheckBox.isChecked()) {
            Log.d(REGST_ACT, "Terms and conditions are not checked");
            Toast.makeText(this, getString(R.string.terms_not_accepted),
                    Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
