package com.selrania.utils.feedback;

import static com.selrania.mynumbers.MyNumbersActivityTest.drainStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The rating prompt's buttons: a low rating mails support, a high one opens the store page. */
@RunWith(RobolectricTestRunner.class)
public class RatingPromptListenerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private int done;

    /** A rating dialog with the listener on both buttons; rates, presses one and sees the dialog hidden. */
    private Intent press(float rating, int button) {
        drainStarted();
        RatingBar bar = new RatingBar(activity);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(bar).create();
        RatingPromptListener listener = new RatingPromptListener(dialog, bar, 4, false, "support@example.com", activity, () -> done++);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Rate", listener);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Not now", listener);
        dialog.show();
        bar.setRating(rating);
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, dialog.getWindow().getDecorView().getVisibility());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aLowRatingMailsSupportAHighOneOpensTheStorePageAndNotNowOnlyCallsBack() {
        Intent chooser = press(3.5f, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        assertEquals(Uri.parse("market://details?id=com.droidsoft.onfwa"), press(4, DialogInterface.BUTTON_POSITIVE).getData());

        assertNull(press(1, DialogInterface.BUTTON_NEGATIVE));
        assertEquals(3, done);
    }
}
