/*
 * Hands out persistent integer IDs from private SharedPreferences, with one counter for alarms and
 * one for job-scheduler IDs kept within a caller-given range. The public getters lock on the
 * class, so read, increment and write happen as one step across instances. Preferences open lazily
 * on first use.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** An ID generator which stores persistent auto increment IDs. */
public class WorkIdGenerator {
    public final Context context;
    public boolean initialized;
    public SharedPreferences prefs;

    public WorkIdGenerator(Context context) {
        this.context = context;
    }

    public final void ensureInitialized() {
        if (!initialized) {
            prefs = context.getSharedPreferences("androidx.work.util.id", Context.MODE_PRIVATE);
            initialized = true;
        }
    }

    public int nextAlarmManagerId() {
        synchronized (WorkIdGenerator.class) {
            ensureInitialized();
            return nextId("next_alarm_manager_id");
        }
    }

    public final int nextId(String key) {
        int value = prefs.getInt(key, 0);
        // Wraps to 0 after Integer.MAX_VALUE rather than overflowing; returns the old value, so a
        // stored 7 returns 7 and stores 8.
        int newValue = value == Integer.MAX_VALUE ? 0 : value + 1;
        storeId(key, newValue);
        return value;
    }

    public int nextJobSchedulerId(int min, int max) {
        synchronized (WorkIdGenerator.class) {
            ensureInitialized();
            int value = nextId("next_job_scheduler_id");
            // An out-of-range value resets: with min 10, max 20 and a stored 21, it returns 10 and
            // stores 11.
            if (value < min || value > max) {
                value = min;
                storeId("next_job_scheduler_id", min + 1);
            }
            return value;
        }
    }

    public final void storeId(String key, int nextValue) {
        // apply writes to disk asynchronously, but the in-memory value changes at once, so the
        // next locked read sees it.
        prefs.edit().putInt(key, nextValue).apply();
    }

}
