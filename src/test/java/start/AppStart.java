package start;

import android.app.Activity;
import android.content.Intent;

import com.selrania.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTest;

/**
 * Starts the app as its users do, with Robolectric as the Android host: the application from the
 * manifest, then the launcher, then each screen the app opens, printing what each shows.
 * Run with: mvn -B -ntp test -Dtest=AppStart (not part of the default test run).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("Server stand-in: " + server.url());
        initializeWorkManager();
        Activity screen = Robolectric.buildActivity(SplashActivity.class, new Intent(app(), SplashActivity.class)).setup().get();
        settle();
        show(screen);
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            show(start(type, next));
        }
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finished)" : ""));
        for (String text : visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }
}
