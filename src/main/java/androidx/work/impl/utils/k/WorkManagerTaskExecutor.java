/*
 * Runs tasks either on one background thread or on the main thread. Background work goes to a
 * single-thread ExecutorService. Its threads come from a factory that names each one with a
 * running count and records it in a volatile field. Main-thread work is posted through a Handler
 * on the main Looper, and the main executor simply forwards to postToMainThread.
 */
package androidx.work.impl.utils.k;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class WorkManagerTaskExecutor implements TaskExecutor {
    private final ExecutorService backgroundExecutor;
    private final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            WorkManagerTaskExecutor.this.postToMainThread(command);
        }
    };
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * The factory writes this on whichever thread triggers thread creation, and callers read it
     * from other threads, hence volatile; it stays null until the first background task forces a
     * thread to be made.
     */
    volatile Thread currentBackgroundExecutorThread;
    private final ThreadFactory backgroundThreadFactory = new ThreadFactory() {
        // Name counter: the first thread is named with suffix -thread-0, and a replacement created
        // later gets -thread-1.
        private int threadsCreated = 0;

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = Executors.defaultThreadFactory().newThread(r);
            StringBuilder sb = new StringBuilder();
            sb.append("WorkManager-WorkManagerTaskExecutor-thread-");
            sb.append(this.threadsCreated);
            thread.setName(sb.toString());
            this.threadsCreated++;
            // Remember the most recently created background thread
            WorkManagerTaskExecutor.this.currentBackgroundExecutorThread = thread;
            return thread;
        }
    };

    public WorkManagerTaskExecutor() {
        this.backgroundExecutor = Executors.newSingleThreadExecutor(this.backgroundThreadFactory);
    }

    @Override
    public Executor getMainThreadExecutor() {
        return this.mainThreadExecutor;
    }

    @Override
    public void executeOnBackgroundThread(Runnable runnable) {
        this.backgroundExecutor.execute(runnable);
    }

    @Override
    public Thread getBackgroundExecutorThread() {
        return this.currentBackgroundExecutorThread;
    }

    @Override
    public Executor getBackgroundExecutor() {
        return this.backgroundExecutor;
    }

    public void postToMainThread(Runnable runnable) {
        this.mainThreadHandler.post(runnable);
    }
}
