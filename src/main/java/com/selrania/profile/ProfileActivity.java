/*
 * Profile screen in the drawer that lets a logged-in user change the password and the timezone.
 * onCreate binds the views, injects the repository into presenter and fills the timezone spinner
 * from TimezoneProvider. Each save button validates locally, checks the network, shows a progress
 * dialog and calls the repository, and both callbacks dismiss that dialog. A successful reply is
 * written to Realm as the user profile. A timezone change also empties the cached config and
 * contact tables.
 */
package com.selrania.profile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.droidsoft.onfwa.R;
import com.selrania.drawer.DrawerActivity;
import com.selrania.drawer.NavigationItem;
import com.selrania.results.ResultActivity;

import app.core.data.callback.Callback;
import app.model.CachedConfig;
import app.model.CachedContact;
import app.model.UserProfile;
import app.network.AppModule;
import app.network.ServerRepository;
import core.timezone.TimezoneProvider;

import io.realm.Realm;

public class ProfileActivity extends DrawerActivity {
    private final String TAG = ResultActivity.class.getSimpleName();

    /**
     * Set by ProfileFieldInjector while onCreate runs inject; both save handlers rely on that
     * having happened.
     */
    ServerRepository presenter;

    @BindView(R.id.old_password_field)
    AppCompatEditText oldPasswordField;

    @BindView(R.id.new_password_field)
    AppCompatEditText newPasswordField;

    @BindView(R.id.new_password_verification_field)
    AppCompatEditText newPasswordVerificationField;

    @BindView(R.id.change_timezone_spinner)
    Spinner timezoneSpinner;

    /**
     * The user's stored zone value. It is compared with the selected spinner value to decide
     * whether saving sends a request, and it is replaced after a successful update.
     */
    private String currentTimezone;
    /**
     * Spinner labels, index-aligned with timezoneValues, so a spinner position also picks the
     * value to send.
     */
    private String[] timezoneNames;
    /**
     * Indexed by spinner position in onSaveTimezoneClicked, so it needs an entry for every label
     * in timezoneNames.
     */
    private String[] timezoneValues;

    /**
     * One field shared by both save flows; each callback dismisses whatever dialog was stored here
     * last.
     */
    ProgressDialog progressDialog;

    /**
     * Checks in order that the new password is present, that the confirmation is present and that
     * both are equal; the first failure logs, shows its toast and returns false. The old password
     * is not checked. Example: new 'abc' and confirmation 'abd' pass both empty checks and fail on
     * equality.
     */
    public boolean validatePasswordFields() {

        if (newPasswordField.getText().toString().isEmpty()) {
            Log.d(this.TAG, "Password field is empty.");
            Toast.makeText(this, getString(R.string.no_password_entered),Toast.LENGTH_LONG).show();
            return false;
        }
        if (newPasswordVerificationField.getText().toString().isEmpty()) {
            Log.d(this.TAG, "Password field is empty.");
            Toast.makeText(this, getString(R.string.no_password_verification_entered),Toast.LENGTH_LONG).show();
            return false;
        }
        if(!newPasswordField.getText().toString().equals(newPasswordVerificationField.getText().toString())) {
            Log.d(this.TAG,"Passwords entered doen't match");
            Toast.makeText(this, getString(R.string.passwords_not_match), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public void populateTimezoneSpinner() {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_dropdown_item,timezoneNames);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timezoneSpinner.setAdapter(dataAdapter);
        // The loop does not stop at a match, so each label containing currentTimezone is selected
        // in turn and the last one wins. Example: labels 'X (A)' and 'Y (AB)' with zone 'A' both
        // match, which leaves index 1 selected.
        for(int i=0; i< dataAdapter.getCount(); i++) {
            String item = dataAdapter.getItem(i);
            if (item != null && item.contains(currentTimezone)) {
                timezoneSpinner.setSelection(i);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_profile);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ProfileActivityComponent.Builder builder = ProfileActivityComponent.builder();
        builder.setModule(new AppModule());
        ProfileInjector component = builder.build();
        // Sets presenter and the drawer's data service through ProfileActivityComponent.
        component.inject(this);
        // Returns before userModel is read when the user is not logged in, which leaves the
        // timezone arrays null.
        if(!checkLoggedIn()) return;
        // Set up values for spinners
        currentTimezone = userModel.getTimezone();
        TimezoneProvider tzp = TimezoneProvider.INSTANCE;
        // false gives the labels shown in the spinner and true gives the values sent to the
        // server, as the use of each array shows.
        timezoneNames = tzp.getTimezones(false);
        timezoneValues = tzp.getTimezones(true);
        populateTimezoneSpinner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        highlightMenuItem(NavigationItem.PROFILE);
    }

    @OnClick(R.id.save_new_password_button)
    public void onSaveNewPasswordClicked() {
        // Data Validation
        if(!validatePasswordFields()) {
            return;
        }

        // Network Check
        if(!hasNetworkConnection()) {
            Toast.makeText(this, getString(R.string.no_network), Toast.LENGTH_LONG).show();
            return;
        }
        // The dialog opens only after both checks pass, so no early return leaves one showing.
        progressDialog = ProgressDialog.show(this,getString(R.string.loading_text), getString(R.string.updating_password));
        // Arguments go as token, new password, old password. On error the three fields keep their
        // text; only success clears them.
        presenter.changePasswordFromProfile(userModel.getAuthorizationToken(), newPasswordField.getText().toString(), oldPasswordField.getText().toString(), new Callback<UserProfile>() {
            @Override
            public void onError(Throwable throwable, int code) {
                Log.d(TAG, "Server error. Could not change the user password");
                Toast.makeText(getApplicationContext(),  getString(R.string.server_error_at_changePasswordFromProfile),Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(UserProfile updateMyInformationWrapper) {
                // Replaces the stored profile that has the same primary key, or inserts it if none
                // exists.
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(updateMyInformationWrapper);
                realm.commitTransaction();
                newPasswordField.setText("");
                newPasswordVerificationField.setText("");
                oldPasswordField.setText("");
                Log.d(TAG, updateMyInformationWrapper.toString());
                Toast.makeText(getApplicationContext(), getString(R.string.success_changePasswordFromProfile), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.save_timezone_button)
    public void onSaveTimezoneClicked() {
        // Nothing is sent and nothing is shown when the selected value equals currentTimezone;
        // only a different choice reaches the network check.
        if(!timezoneValues[timezoneSpinner.getSelectedItemPosition()].equals(currentTimezone)) {
            if(hasNetworkConnection()) {
                progressDialog = ProgressDialog.show(this, getString(R.string.loading_text), getString(R.string.updating_timezone));
                // Kept final so the callback records exactly the value that was sent, even if the
                // spinner moves before the reply.
                final String sentTimezone = timezoneValues[timezoneSpinner.getSelectedItemPosition()];
                presenter.updateTimezone(userModel.getAuthorizationToken(), timezoneValues[timezoneSpinner.getSelectedItemPosition()], new Callback<UserProfile>() {
                    @Override
                    public void onError(Throwable throwable, int code) {
                        Log.d(TAG, "Server error. Could not update timezone");
                        Toast.makeText(getApplicationContext(),  getString(R.string.server_error_at_updateTimeZone),Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(UserProfile updateMyInformationWrapper) {
                        // If realm.isClosed() reports true, a fresh instance from
                        // Realm.getDefaultInstance() is taken before the profile and cache writes.
                        if (realm.isClosed()) {
                            realm = Realm.getDefaultInstance();
                        }
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(updateMyInformationWrapper);
                        realm.commitTransaction();
                        // The zone just sent is now the current one, so choosing it again sends nothing.
                        currentTimezone = sentTimezone;
                        Log.d(TAG, updateMyInformationWrapper.toString());
                        Toast.makeText(getApplicationContext(), getString(R.string.success_updateTimeZone), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                        // Clear cached data
                        realm.beginTransaction();
                        // Runs as a second transaction after the profile write, so cached config
                        // and contacts are dropped only once the server has accepted the new zone.
                        realm.delete(CachedConfig.class);
                        realm.delete(CachedContact.class);
                        realm.commitTransaction();
                        Toast.makeText(ProfileActivity.this, R.string.cache_cleared, Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else {
                Toast.makeText(this, getString(R.string.no_network), Toast.LENGTH_LONG).show();
            }

        }
    }
}
