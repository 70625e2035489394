package androidx.work.impl.utils.k;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs background work on one thread and forwards main-thread work through a Handler on the main
 * looper.
 */
public class b implements a {
    private final ExecutorService e;
    /**
     * Wraps posting so callers get an Executor that runs commands on the main thread.
     */
    private final Executor b = new Executor() {
        @Override
        public void execute(Runnable command) {
            b.this.e(command);
        }
    };
    private final Handler a = new Handler(Looper.getMainLooper());
    volatile Thread c;
    /**
     * Names threads with a counter, starting at 0, so successive worker threads read thread-0,
     * thread-1 and so on.
     */
    private final ThreadFactory d = new ThreadFactory() {
        // Only touched from thread creation by the single executor.
        private int f = 0;

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = Executors.defaultThreadFactory().newThread(r);
            StringBuilder sb = new StringBuilder();
            sb.append("WorkManager-WorkManagerTaskExecutor-thread-");
            sb.append(this.f);
            thread.setName(sb.toString());
            this.f++;
            // Remember the most recently created background thread
            b.this.c = thread;
            return thread;
        }
    };

    public b() {
        // A single-thread executor keeps submitted tasks in order and one at a time.
        this.e = Executors.newSingleThreadExecutor(this.d);
    }

    @Override
    public Executor a() {
        return this.b;
    }

    @Override
    public void b(Runnable runnable) {
        this.e.execute(runnable);
    }

    @Override
    public Thread c() {
        // Null until the executor has created its first thread.
        return this.c;
    }

    @Override
    public Executor d() {
        return this.e;
    }

    public void e(Runnable runnable) {
        // Runs the task later on the main thread, never inline.
        this.a.post(runnable);
    }
}
