/*
 * Schedules and cancels work by starting a service with intents. scheduleAll sends one schedule
 * intent per work spec, carrying that spec's id, and cancel sends a cancel intent for a single id.
 * The application context is kept so the scheduler does not hold the caller's context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * A {@link Scheduler} that starts a service with schedule and cancel intents.
 *
 */

public class SystemAlarmScheduler implements Scheduler {

    public static final String TAG = Logger.tagFor("SystemAlarmScheduler");

    public final Context mAppContext;

    public SystemAlarmScheduler(Context context) {
        mAppContext = context.getApplicationContext();
    }

    @Override
    public void scheduleAll(WorkSpec... workSpecs) {
        for (WorkSpec workSpec : workSpecs) {
            scheduleWorkSpec(workSpec);
        }
    }

    public final void scheduleWorkSpec(WorkSpec workSpec) {
        Logger.get().info(TAG, String.format("Scheduling work with workSpecId %s", workSpec.id));
        Intent scheduleIntent = AlarmIntents.createScheduleIntent(mAppContext, workSpec.id);
        mAppContext.startService(scheduleIntent);
    }


    @Override
    public void cancel(String workSpecId) {
        Intent cancelIntent = AlarmIntents.createCancelIntent(mAppContext, workSpecId);
        mAppContext.startService(cancelIntent);
    }



}
