package com.selrania.results;

import static com.selrania.mynumbers.MyNumbersActivityTest.drainStarted;
import static com.selrania.mynumbers.MyNumbersActivityTest.first;
import static com.selrania.mynumbers.MyNumbersActivityTest.opened;
import static com.selrania.mynumbers.MyNumbersActivityTest.push;
import static com.selrania.mynumbers.MyNumbersActivityTest.anna;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.droidsoft.onfwa.R;
import com.selrania.drawer.NavigationItem;
import com.selrania.mynumbers.MyNumbersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.AppTest;

/** Results, opened from the drawer and from a result notification. */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest extends AppTest {

    @Before
    public void signIn() {
        drainStarted();
        anna();
    }

    /** The results list: the screen's ListView besides the drawer's. */
    private static ListView results(ResultActivity screen) {
        return first(screen.findViewById(R.id.container), ListView.class);
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(String.valueOf(list.getAdapter().getItem(i)));
        return rows;
    }

    @Test
    public void fromTheDrawerItShowsTheServersNumbersForResults() {
        MyNumbersActivity numbers = start(MyNumbersActivity.class, new Intent(app(), MyNumbersActivity.class));
        drainStarted();
        ListView drawer = numbers.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            if (drawer.getAdapter().getItem(i) == NavigationItem.RESULTS) {
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
            }
        }
        Intent open = opened(ResultActivity.class);

        ResultActivity screen = start(ResultActivity.class, open);

        assertEquals(Arrays.asList("447700900123", "Mum (4915112345678)", "Office (12025550143)"), rows(results(screen)));
    }

    @Test
    public void fromAResultNotificationItShowsThatResultAndMarksItsNumber() {
        push("type", "0", "number", "4915112345678", "online", "true", "message", "Mum is online");
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();

        ResultActivity screen = start(ResultActivity.class, open);

        assertTrue(visibleTexts(screen.findViewById(R.id.container)).contains("Result for 4915112345678 at 2024-03-05T12:00:00.000+0000"));
        ListView list = results(screen);
        assertEquals("Mum (4915112345678)", rows(list).get(list.getCheckedItemPosition()));
    }
}
