package androidx.work.impl.utils.k;

import java.util.concurrent.Executor;

/**
 * Executors for background work and main-thread posting, plus the worker thread and direct
 * submission.
 */
public interface TaskExecutor {
    Executor getBackgroundExecutor();

    Thread getBackgroundExecutorThread();

    Executor getMainThreadExecutor();

    void executeOnBackgroundThread(Runnable runnable);
}
