package unnamed;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * A work spec id passes only when no controller's isWorkSpecConstrained returns true for it. All controller access and
 * callback calls happen under mLock.
 */
public class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {

    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final WorkConstraintsCallback mConstraintsCallback;
    public final ConstraintController<?>[] mConstraintControllers;

    // Guards the controllers and the callback.
    public final Object mLock;

    public WorkConstraintsTracker(Context context,
                                  TaskExecutor taskExecutor,
                                  WorkConstraintsCallback callback) {
        // The application context is stored instead of the caller's context, so controllers do not
        // hold on to an activity.
        Context appContext = context.getApplicationContext();
        mConstraintsCallback = callback;
        // The order only decides which controller is logged. The check stops at the first
        // controller that constrains the id.
        mConstraintControllers = new ConstraintController<?>[]{
                new BatteryChargingController(appContext, taskExecutor),
                new BatteryNotLowController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor)
        };
        mLock = new Object();
    }

    @Override
    public void onConstraintMet(List<String> workSpecIds) {
        // Forwards only the ids that pass every controller. An empty input still calls
        // onAllConstraintsMet, with an empty list.
        synchronized (mLock) {
            List<String> eligibleWorkSpecIds = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (areConstraintsMet(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    eligibleWorkSpecIds.add(workSpecId);
                }
            }

            // With no callback, the filtered ids are dropped.
            if (mConstraintsCallback != null) {
                mConstraintsCallback.onAllConstraintsMet(eligibleWorkSpecIds);
            }
        }
    }

    @Override
    public void onConstraintNotMet(List<String> workSpecIds) {
        // These ids are forwarded unfiltered.
        synchronized (mLock) {
            if (mConstraintsCallback != null) {
                mConstraintsCallback.onAllConstraintsNotMet(workSpecIds);
            }
        }
    }

    /**
     * Returns {@code true} if none of the controllers constrains the given work spec id.
     */
    public boolean areConstraintsMet(String workSpecId) {
        // Java monitors are reentrant, so onConstraintMet can call this while already holding mLock without
        // deadlocking.
        synchronized (mLock) {
            for (ConstraintController<?> constraintController : mConstraintControllers) {
                if (constraintController.isWorkSpecConstrained(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId,
                            constraintController.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    public void replaceWorkSpecs(List<WorkSpec> workSpecs) {
        // Three separate passes: every controller gets setCallback(null) before any receives the
        // new list through replace, and setCallback(this) is restored only after all of them have it.
        synchronized (mLock) {
            for (ConstraintController<?> constraintController : mConstraintControllers) {
                constraintController.setCallback(null);
            }
            for (ConstraintController<?> constraintController : mConstraintControllers) {
                constraintController.replace(workSpecs);
            }
            for (ConstraintController<?> constraintController : mConstraintControllers) {
                constraintController.setCallback(this);
            }
        }
    }

    public void reset() {
        synchronized (mLock) {
            for (ConstraintController<?> constraintController : mConstraintControllers) {
                constraintController.reset();
            }
        }
    }
}
