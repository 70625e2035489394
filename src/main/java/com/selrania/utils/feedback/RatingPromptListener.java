/*
 * Handles the buttons of a rating dialog. On the positive button, a rating below minRating opens a
 * feedback email to supportEmail, and otherwise the store listing opens unless skipStore is set.
 * After any button, the callback runs and the dialog is hidden.
 */
package com.selrania.utils.feedback;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import com.selrania.utils.AppUtils;

public class RatingPromptListener implements DialogInterface.OnClickListener {
    private boolean skipStore;

    private AlertDialog dialog;
    private RatingCallback callback;
    private int minRating;
    private RatingBar ratingBar;
    private Context context;
    private String supportEmail;

    public RatingPromptListener(AlertDialog dialog, RatingBar ratingBar, int minRating, boolean skipStore,
                                String supportEmail, Context context, RatingCallback callback) {
        this.dialog = dialog;
        this.ratingBar = ratingBar;
        this.minRating = minRating;
        this.skipStore = skipStore;
        this.supportEmail = supportEmail;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Tries the store app's market URI first and falls back to the web listing through
     * AppUtils.openUrl, which only prints a second failure.
     */
    private void openStoreListing(String packageName) {
        try {
            // Started directly, so a missing store app reaches the web fallback below.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));

        } catch (ActivityNotFoundException e) {
            AppUtils.openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /**
     * The subject carries the package name and the body is empty; the chooser lets the user pick
     * the mail app.
     */
    private void sendFeedbackEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/email");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { supportEmail });
        intent.putExtra(Intent.EXTRA_SUBJECT, "App Report (" + context.getPackageName() + ")");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        context.startActivity(Intent.createChooser(intent, "Send mail..."));
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The float rating is compared with the int threshold: with minRating 4, a rating of 3.5
        // goes to the feedback email and 4.0 goes to the store.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (ratingBar.getRating() < minRating) {
                sendFeedbackEmail();

            } else if (!skipStore) {
                openStoreListing("com.droidsoft.onfwa");
            }
        }

        // Runs for the negative and neutral buttons too, so the callback fires whatever the user
        // chose.
        callback.onDone();
        dialog.hide();
    }

    public interface RatingCallback {
        void onDone();
    }
}
