package androidx.work.impl.utils.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** The task executor copy: one named background thread in order, and main-thread posting. */
@RunWith(RobolectricTestRunner.class)
public class TaskExecutorTest {

    @Test
    public void backgroundTasksRunInOrderOnOneNamedThreadAndMainTasksRunLaterOnTheMainThread() throws Exception {
        WorkManagerTaskExecutor executor = new WorkManagerTaskExecutor();
        assertNull(executor.getBackgroundExecutorThread());
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(3);
        for (String name : new String[] {"one", "two"}) {
            executor.executeOnBackgroundThread(() -> {
                seen.add(name + "@" + Thread.currentThread().getName());
                done.countDown();
            });
        }
        executor.getBackgroundExecutor().execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("[one@WorkManager-WorkManagerTaskExecutor-thread-0, two@WorkManager-WorkManagerTaskExecutor-thread-0]", seen.toString());
        assertEquals("WorkManager-WorkManagerTaskExecutor-thread-0", executor.getBackgroundExecutorThread().getName());

        List<Looper> onMain = new ArrayList<>();
        executor.postToMainThread(() -> onMain.add(Looper.myLooper()));
        executor.getMainThreadExecutor().execute(() -> onMain.add(Looper.myLooper()));
        assertEquals(0, onMain.size());
        ShadowLooper.idleMainLooper();
        assertEquals(2, onMain.size());
        assertSame(Looper.getMainLooper(), onMain.get(0));
        ((ExecutorService) executor.getBackgroundExecutor()).shutdown();
    }
}
