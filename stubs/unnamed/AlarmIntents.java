package unnamed;

import android.content.Context;
import android.content.Intent;

/** Stand-in for a class of WorkManager copied into unnamed in a shape that the served WorkManager lacks: only what the copied files use. The intents that ask the alarm service to schedule or cancel a work spec. */
public final class AlarmIntents {
    public static final String ACTION_SCHEDULE_WORK = "ACTION_SCHEDULE_WORK";
    public static final String ACTION_CANCEL_WORK = "ACTION_CANCEL_WORK";
    public static final String KEY_WORKSPEC_ID = "KEY_WORKSPEC_ID";

    public static Intent createScheduleIntent(Context context, String workSpecId) {
        return create(context, ACTION_SCHEDULE_WORK, workSpecId);
    }

    public static Intent createCancelIntent(Context context, String workSpecId) {
        return create(context, ACTION_CANCEL_WORK, workSpecId);
    }

    private static Intent create(Context context, String action, String workSpecId) {
        return new Intent(action).setPackage(context.getPackageName()).putExtra(KEY_WORKSPEC_ID, workSpecId);
    }
}
