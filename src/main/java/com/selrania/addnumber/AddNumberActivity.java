/*
 * Lets the user pick a country, type a phone number and an optional nickname, then sends the
 * number to the server and opens MyNumbersActivity once it is added. onCreate binds the views,
 * injects numberService through DaggerAddNumberComponent and makes each spinner choice update both
 * the dial-code label and the country used to read the number. onSaveClicked runs its checks in a
 * fixed order: field validity, the restricted country-code list, network, then login. Only then
 * does it call numberService.addNumber with the token from userModel. The callback dismisses the
 * progress dialog and shows either an error toast or the success toast and the next screen. The
 * realm and userModel fields and the hasNetworkConnection and checkLoggedIn helpers are not
 * declared here, so they come from DrawerActivity.
 */
package com.selrania.addnumber;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.droidsoft.onfwa.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lamudi.phonefield.PhoneInputLayout;
import com.lamudi.phonefield.Country;
import com.selrania.drawer.DrawerActivity;
import com.selrania.mynumbers.MyNumbersActivity;
import com.selrania.utils.PhoneNumberWatcher;
import com.selrania.utils.TimeFormats;

import app.core.data.callback.Callback;
import app.model.UserNumber;
import app.network.AppModule;
import app.network.ServerRepository;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import io.realm.Realm;

import java.math.BigInteger;
import java.util.Locale;

public class AddNumberActivity extends DrawerActivity {

    /**
     * Log tag for the server-error and success messages; it holds the simple class name
     * "AddNumberActivity".
     */
    private final String TAG = AddNumberActivity.class.getSimpleName();

    /**
     * Set by AddNumberInjector during the inject call in onCreate. It is package-private so that
     * injector can assign it, and it must be set before onSaveClicked or addNumber throws a
     * NullPointerException.
     */
    ServerRepository numberService;

    /**
     * These bound fields are package-private because AddNumberActivity_ViewBinding assigns them
     * directly; they stay null until ButterKnife.bind runs.
     */
    @BindView(R.id.phone_input_layout)
    PhoneInputLayout phoneInputLayout;
    @BindView(R.id.users_phone_number)
    TextView userPhoneNumber;
    @BindView(R.id.nickname_field)
    EditText nickNameField;
    @BindView(R.id.save_button)
    FloatingActionButton saveButton;
    @BindView(R.id.dial_code_id)
    TextView dialCodeTextView;
    /**
     * Replaced on each save request that reaches the server; the request callback dismisses it.
     */
    private ProgressDialog progressDialog;
    private FirebaseAnalytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so DrawerActivity's onCreate already finds the
        // content view in place.
        setContentView(R.layout.activity_add_number);
        super.onCreate(savedInstanceState);
        // Must come before the lines below, which all use bound views; without it phoneInputLayout
        // would still be null.
        ButterKnife.bind(this);
        analytics = FirebaseAnalytics.getInstance(this);
        // Fills numberService here and the drawer's data service in DrawerActivity, both from one
        // AppModule.
        DaggerAddNumberComponent.builder().setModule(new AppModule()).build().inject(this);

        // Starts the picker on the device locale's country, so a locale of en_GB preselects GB.
        phoneInputLayout.setDefaultCountry(Locale.getDefault().getCountry());

        phoneInputLayout.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Each spinner item is a country entry; getDialCode() feeds the dial code label and getCode()
                // becomes the default country for parsing.
                Country country = (Country) adapterView
                        .getAdapter()
                        .getItem(i);
                // A country with dial code 44 shows "+44" next to the field.
                dialCodeTextView.setText("+" +country.getDialCode());
                phoneInputLayout.setDefaultCountry(country.getCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // PhoneNumberWatcher gets both the label that shows the user's number and the input layout
        // it watches.
        phoneInputLayout.addTextChangedListener(new PhoneNumberWatcher(userPhoneNumber, phoneInputLayout), true);
    }


    /**
     * Bound to the save button through AddNumberActivity_ViewBinding. It validates the number and
     * either stops with a toast or sends one addNumber request.
     */
    @OnClick(R.id.save_button)
    public void onSaveClicked() {
        // Logged on every press before validation, so the count includes invalid and blocked
        // attempts.
        analytics.logEvent("add_number_saved_pressed", null);

        if (phoneInputLayout.isValid()) {
            // Clears any error left on the field by an earlier invalid attempt.
            phoneInputLayout.setError(null);


            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                // If parsing throws NumberParseException, the stack trace is printed, the
                // restriction check is skipped and the save goes on.
                try {
                    //Check if the phone number is restricted number
                    int countryCode = phoneNumberUtil.parse(phoneInputLayout.getPhoneNumber(), "").getCountryCode();
                    boolean isRestricted = false;
                    // Any country code listed in TimeFormats.restrictedCountryCodes blocks the save; an empty list
                    // blocks nothing.
                    for (int restrictedCode: TimeFormats.restrictedCountryCodes
                         ) {
                        if (countryCode == restrictedCode){
                            isRestricted = true;
                            break;
                        }
                    }

                    // The toast names the country currently selected in the spinner, not the one
                    // parsed from the number.
                    if (isRestricted)
                    {
                        //Show toast and do not save the number.
                        Toast.makeText(this, getString(R.string.numbers_not_available,
                                ((Country) phoneInputLayout.getSpinner().getSelectedItem()).getDisplayName()),
                                Toast.LENGTH_LONG).show();
                        // Returns before the network and login checks, so a blocked number opens
                        // no dialog and sends no request.
                        return;
                    }
                } catch (NumberParseException e) {
                    e.printStackTrace();
                }

            // The BigInteger constructor accepts only digits with an optional leading sign. Any
            // other character in getPhoneNumber throws NumberFormatException here, before the
            // network check.
            final BigInteger phoneNrToCheck = new BigInteger(phoneInputLayout.getPhoneNumber());

            // Reopens the inherited realm on the default configuration if it was closed.
            if (realm.isClosed()) {
                realm = Realm.getDefaultInstance();
            }

          // If checkLoggedIn returns false, this branch shows no dialog and sends no request.
          if (hasNetworkConnection()) {
                if (checkLoggedIn()) {

                    // Shown while addNumber is in flight; each callback path dismisses it.
                    progressDialog = ProgressDialog.show(AddNumberActivity.this, getString(R.string.loading_text),
                            getString(R.string.number_is_added));
                    // Sends the auth token, the number and the nickname text, which may be an
                    // empty string.
                    numberService.addNumber(userModel.getAuthorizationToken(), phoneNrToCheck,
                            nickNameField.getText().toString(), new Callback<UserNumber>() {
                                @Override
                                public void onError(Throwable e, int responseCode) {
                                    Log.d(TAG, "Server error. Could not save the number");
                                    String error = getString(R.string.server_error_at_addnumber);
                                    // The exception's own message is preferred; the generic
                                    // server-error string is used only when that message is null.
                                    String message = e.getMessage() != null ? e.getMessage() : error;
                                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                                    // The dialog is dismissed on both paths; a new click before a
                                    // callback replaces progressDialog, and the earlier dialog is
                                    // no longer tracked.
                                    progressDialog.dismiss();
                                    analytics.logEvent("add_number_saved_error", null);
                                }

                                @Override
                                public void onSuccess(final UserNumber response) {
                                    Log.d(TAG, "LocalPhoneNumber:" + response.toString());
                                    progressDialog.dismiss();
                                    // The toast repeats what is still in the input field, not the
                                    // number returned by the server.
                                    Toast.makeText(getBaseContext(), phoneInputLayout.getPhoneNumber() +
                                                    " " + getString(R.string.add_number_successful), Toast.LENGTH_LONG)
                                            .show();

                                    // MyNumbersActivity receives the server's stored number under
                                    // the "number_added" extra.
                                    Intent i = new Intent(getBaseContext(), MyNumbersActivity.class);
                                    i.putExtra("number_added", response.getNumber());

                                    startActivity(i);
                                    analytics.logEvent("add_number_saved_success", null);
                                }
                            });
                }

            } else {
                // No network: only a toast is shown, with no dialog and no request.
                Toast.makeText(AddNumberActivity.this, getString(R.string.no_network),
                        Toast.LENGTH_LONG).show();
            }
        } else {
            // Invalid input sets an error on the field and also shows the same text as a toast.
            phoneInputLayout.setError(getString(R.string.invalid_phone_number));
            Toast.makeText(this, R.string.invalid_phone_number, Toast.LENGTH_LONG).show();
        }
    }
}
