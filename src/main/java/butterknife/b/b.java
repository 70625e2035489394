package butterknife.b;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

// Ignores further clicks until the main thread has run the pending re-enable.
public abstract class b implements View.OnClickListener {
    /**
     * Re-enables clicks once the main looper reaches this posted task.
     */
    private static final Runnable f = new Runnable() {
        @Override
        public final void run() {
            h = true;
        }
    };
    private static final Handler g = new Handler(Looper.getMainLooper());
    /**
     * Static, so one click anywhere blocks every listener of this type until the re-enable runs.
     */
    static boolean h = true;

    public abstract void a(View view);

    @Override
    public final void onClick(View v) {
        if (h) {
            h = false;
            // Posted before the handler call, so clicks during a(v) are still dropped.
            g.post(f);
            a(v);
        }
    }
}
