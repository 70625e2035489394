package com.selrania;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import android.os.Handler;
import android.widget.Toast;

import droids.wmwh.com.payments.purchase.PaymentActivity;

/**
 * Base of the app's screens: network state and one progress dialog. busy is true while the
 * progress is shown. It is a PaymentActivity, so a screen can host the payment panel.
 */
public class BaseActivity extends PaymentActivity {

    protected boolean busy;
    private ProgressDialog progressDialog;

    public boolean hasNetworkConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Shows the progress dialog with the message, or updates the message of the one already shown.
     * false hides it.
     */
    public void showProgress(boolean show, String message) {
        if (show && progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, message);
        } else if (show) {
            progressDialog.setMessage(message);
        }
        setLoading(show);
    }

    public void setLoading(boolean loading) {
        busy = loading;
        if (!loading && progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Keeps a long toast on screen for about millis, showing it again while time is left.
     */
    public void showTimedToast(String text, int millis) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        if (millis > 3500) {
            new Handler().postDelayed(() -> showTimedToast(text, millis - 3500), 3500);
        }
    }
}
