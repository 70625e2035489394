package com.selrania.news;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.droidsoft.onfwa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import server.ServerState;
import testsupport.AppTest;

/** The system messages of GET api/v1/messages, with their error paths. */
@RunWith(RobolectricTestRunner.class)
public class SystemStatusActivityTest extends AppTest {

    private static Intent intent() {
        return new Intent(app(), SystemStatusActivity.class);
    }

    @Test
    public void theServersMessagesShowNewestFirstWithTappableLinks() {
        storeSession("anna@example.com");
        SystemStatusActivity screen = start(SystemStatusActivity.class, intent());
        RecyclerView list = screen.findViewById(R.id.news_recycle_view_id);

        assertEquals(Arrays.asList("Service notice: results may be delayed tonight. Status page",
                "Welcome! Add a number to start tracking."), visibleTexts(list));
        TextView notice = (TextView) list.getChildAt(0).findViewById(R.id.news_text_view);
        assertTrue(notice.getMovementMethod() instanceof LinkMovementMethod);
        URLSpan[] links = ((Spanned) notice.getText()).getSpans(0, notice.length(), URLSpan.class);
        assertEquals("https://status.example.com", links[0].getURL());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, screen.findViewById(R.id.error_slate).getVisibility());
    }

    @Test
    public void noNetworkAndAFailedLoadShowTheirMessagesAndRetryLoadsAgain() {
        storeSession("anna@example.com");
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SystemStatusActivity screen = start(SystemStatusActivity.class, intent());
        TextView error = screen.findViewById(R.id.error_message);
        assertEquals(screen.getString(R.string.no_network), visibleTexts(screen.findViewById(R.id.error_slate)).get(0));

        // the network is back but the server fails: the load's failure is shown
        shadowOf(connectivity).setActiveNetworkInfo(network);
        List<ServerState.Message> messages = server.state().messages;
        synchronized (server.state()) {
            server.state().messages = null;
        }
        screen.findViewById(R.id.retry_button).performClick();
        settle();
        assertEquals(screen.getString(R.string.news_error), error.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.error_slate).getVisibility());

        synchronized (server.state()) {
            server.state().messages = messages;
        }
        screen.findViewById(R.id.retry_button).performClick();
        settle();
        assertEquals(View.GONE, screen.findViewById(R.id.error_slate).getVisibility());
        assertEquals(2, visibleTexts(screen.findViewById(R.id.news_recycle_view_id)).size());
    }

    @Test
    public void leavingTheScreenMidLoadLeavesNoProgressDialog() {
        storeSession("anna@example.com");
        ActivityController<SystemStatusActivity> screen;
        Dialog progress;
        synchronized (server.state()) {
            // the server holds the request until the screen has been left
            screen = Robolectric.buildActivity(SystemStatusActivity.class, intent()).setup();
            progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            screen.pause().stop();
        }
        settle();
        assertFalse(progress.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
