package butterknife.b;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The copy of ButterKnife's click debouncer. */
@RunWith(RobolectricTestRunner.class)
public class DebouncerTest {

    private int clicks;

    @Test
    public void aSecondClickBeforeTheMainThreadRunsIsDropped() {
        // The flag is static: a re-enable dropped with an earlier test's looper would leave it off.
        DebouncingOnClickListener.enabled = true;
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        first.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                clicks++;
            }
        });
        second.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                clicks += 10;
            }
        });

        first.performClick();
        first.performClick();
        second.performClick();
        assertEquals(1, clicks);

        ShadowLooper.idleMainLooper();
        second.performClick();
        assertEquals(11, clicks);
        ShadowLooper.idleMainLooper();
    }
}
