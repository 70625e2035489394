// Stand-in for androidx.room.RxRoom of room-rxjava2, written for this app: the artifact is not
// served in a version that fits Room 2.4.2's generated DAOs. createFlowable gives the RxJava 2
// Flowable the generated ConfigurationDao_Impl returns: it runs the query when subscribed and
// again each time Room's InvalidationTracker reports a change to one of the observed tables.
// Not the library.
package androidx.room;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class RxRoom {
    private RxRoom() {
    }

    /**
     * Emits the query's result on subscription and after each change to the tables. The queries
     * run on the database's query executor (its transaction executor when inTransaction is set);
     * a null result is not emitted, and a failing query ends the Flowable with its error.
     */
    public static <T> Flowable<T> createFlowable(final RoomDatabase database, final boolean inTransaction,
                                                 final String[] tableNames, final Callable<T> callable) {
        return Flowable.create(emitter -> {
            final FlowableEmitter<T> out = emitter.serialize();
            final Executor executor = inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor();
            final Object queryLock = new Object();
            // Each run queries at the time it runs, under the lock, so the last emission after a
            // change always reflects that change even when runs overlap.
            final Runnable runQuery = () -> {
                synchronized (queryLock) {
                    if (out.isCancelled()) {
                        return;
                    }
                    try {
                        T result = callable.call();
                        if (result != null) {
                            out.onNext(result);
                        }
                    } catch (Exception e) {
                        out.onError(e);
                    }
                }
            };
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    executor.execute(runQuery);
                }
            };
            // Adding and removing share the lock, so a cancel that comes first leaves no observer.
            out.setCancellable(() -> executor.execute(() -> {
                synchronized (queryLock) {
                    database.getInvalidationTracker().removeObserver(observer);
                }
            }));
            executor.execute(() -> {
                synchronized (queryLock) {
                    if (!out.isCancelled()) {
                        database.getInvalidationTracker().addObserver(observer);
                        runQuery.run();
                    }
                }
            });
        }, BackpressureStrategy.LATEST);
    }
}
