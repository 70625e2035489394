/*
 * Builds a two-button support dialog. The positive button composes an email body from the user
 * summary, the notification settings and each stored contact's notify flags. It then loads the
 * stored configuration off the main thread, which may replace the support address, and opens an
 * email chooser. The negative button opens the help center instead. Both paths finish the activity
 * after starting the next screen.
 */
package com.selrania.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.droidsoft.onfwa.R;
import com.drasabex.database.DatabaseIntializer;
import com.drasabex.database.dao.ConfigurationDao;
import com.drasabex.database.model.RoomConfiguration;
import com.selrania.helpcenter.HelpCenterActivity;
import com.selrania.settings.NotificationPrefs;

import app.model.ContactRecord;
import app.model.UserProfile;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.List;

public class SupportDialogFactory {
    private final Activity activity;
    /**
     * Starts as the address from resources and is replaced in launchEmail by a non-empty address
     * from the stored configuration. The replacement stays for later uses of this factory.
     */
    private String supportEmail;
    private ConfigurationDao configurationDao;
    /**
     * Written by prepareEmail before the configuration load starts, and read by launchEmail when
     * the load completes.
     */
    private String emailBody;

    public SupportDialogFactory(Activity activity) {
        this.activity = activity;
        configurationDao = DatabaseIntializer.INSTANCE.getDb().configurationDao();
        this.supportEmail = activity.getString(R.string.support_email);
    }

    /**
     * The body is built in full before the asynchronous step: the formatted summary and settings,
     * then one line per contact such as "<number>: ON: true OFF: false". The Realm results are
     * read while the instance is open and closed before the configuration load begins.
     */
    private void prepareEmail(UserProfile user, DialogInterface dialog, int which) {
        emailBody = activity.getString(R.string.email_text,
                user.getSummary(),
                "1.5.0",
                NotificationPrefs.isNotificationEnabled(activity),
                NotificationPrefs.getRingtone(activity), NotificationPrefs.getOfflineRingtone(activity),
                NotificationPrefs.isVibrateEnabled(activity),
                NotificationPrefs.getNotificationColor(activity));
        Realm realm = Realm.getDefaultInstance();
        List<ContactRecord> contacts = realm.where(ContactRecord.class).findAll();
        if (contacts != null) {
            for (ContactRecord contact : contacts) {
                if (contact != null) {
                    emailBody += contact.getPhoneNumber() + ": ON: " + contact.isNotifyOnline() + " OFF: " + contact.isNotifyOffline() + "\n";
                }
            }
        }
        realm.close();

        // The configuration is read once off the main thread and the chooser started on the main
        // thread; with no stored configuration the built-in address is used. Errors are only logged.
        Maybe.fromCallable(() -> configurationDao.getConfiguration()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(configuration -> launchEmail(user, configuration), e -> e.printStackTrace(), () -> launchEmail(user, null));
    }

    /**
     * Finishing the activity takes the support screen off the back stack, so going back from the
     * help center does not return to this dialog.
     */
    private void openHelpCenter(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, HelpCenterActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Each subject token falls in 100 to 998: Math.random() is in [0, 1), times 899 gives [0,
     * 899), plus 100 and truncated gives 100 through 998. The two tokens surround the user id in
     * the subject.
     */
    private void launchEmail(UserProfile user, RoomConfiguration configuration) throws Exception {
        if (configuration != null && !TextUtils.isEmpty(configuration.getSupportEmail())) {
            supportEmail = configuration.getSupportEmail();
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("text/plain");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { supportEmail });
        intent.putExtra(Intent.EXTRA_TEXT, emailBody);
        int tkn1 = (int) (Math.random() * 899.0 + 100.0);
        int tkn2 = (int) (Math.random() * 899.0 + 100.0);
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.email_subject, tkn1, user.getId(), tkn2));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.email_dialog_title)));
        activity.finish();
    }

    /**
     * The positive button leads to prepareEmail and the negative button to openHelpCenter; the
     * dialog only wires the buttons, and the work happens on click.
     */
    public AlertDialog createDialog(UserProfile user) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.contact_support_desc));
        builder.setPositiveButton(activity.getString(R.string.contact_support), (dialog, which) -> {
            prepareEmail(user, dialog, which);
        });
        builder.setNegativeButton(activity.getString(R.string.read_faq_again), (dialog, which) -> {
            openHelpCenter(dialog, which);
        });
        builder.create();
        return builder.create();
    }
}
