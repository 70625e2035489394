package butterknife.b;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

// Ignores further clicks until the main thread has run the pending re-enable.
public abstract class DebouncingOnClickListener implements View.OnClickListener {
    /**
     * Re-enables clicks once the main looper reaches this posted task.
     */
    private static final Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public final void run() {
            enabled = true;
        }
    };
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Static, so one click anywhere blocks every listener of this type until the re-enable runs.
     */
    static boolean enabled = true;

    public abstract void doClick(View view);

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            // Posted before the handler call, so clicks during doClick(v) are still dropped.
            MAIN.post(ENABLE_AGAIN);
            doClick(v);
        }
    }
}
