package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A work spec id passes only when no controller's d returns true for it. All controller access and
 * callback calls happen under mLock.
 */
public class WorkConstraintsTracker implements sm.a {

    public static final String TAG = jl.f("WorkConstraintsTracker");

    public final om mConstraintsCallback;
    public final sm<?>[] mConstraintControllers;

    // Guards the controllers and the callback.
    public final Object mLock;

    public WorkConstraintsTracker(Context context,
                                  ho taskExecutor,
                                  om callback) {
        // The application context is stored instead of the caller's context, so controllers do not
        // hold on to an activity.
        Context appContext = context.getApplicationContext();
        mConstraintsCallback = callback;
        // The order only decides which controller is logged. The check stops at the first
        // controller that constrains the id.
        mConstraintControllers = new sm<?>[]{
                new qm(appContext, taskExecutor),
                new rm(appContext, taskExecutor),
                new xm(appContext, taskExecutor),
                new tm(appContext, taskExecutor),
                new wm(appContext, taskExecutor),
                new vm(appContext, taskExecutor),
                new um(appContext, taskExecutor)
        };
        mLock = new Object();
    }

    @Override
    public void a(List<String> workSpecIds) {
        // Forwards only the ids that pass every controller. An empty input still calls e, with an
        // empty list.
        synchronized (mLock) {
            List<String> eligibleWorkSpecIds = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (areConstraintsMet(workSpecId)) {
                    jl.c().a(TAG, String.format("Constraints met for %s", workSpecId));
                    eligibleWorkSpecIds.add(workSpecId);
                }
            }

            // With no callback, the filtered ids are dropped.
            if (mConstraintsCallback != null) {
                mConstraintsCallback.e(eligibleWorkSpecIds);
            }
        }
    }

    @Override
    public void b(List<String> workSpecIds) {
        // These ids are forwarded unfiltered.
        synchronized (mLock) {
            if (mConstraintsCallback != null) {
                mConstraintsCallback.b(workSpecIds);
            }
        }
    }

    /**
     * Returns {@code true} if none of the controllers constrains the given work spec id.
     */
    public boolean areConstraintsMet(String workSpecId) {
        // Java monitors are reentrant, so a() can call this while already holding mLock without
        // deadlocking.
        synchronized (mLock) {
            for (sm<?> constraintController : mConstraintControllers) {
                if (constraintController.d(workSpecId)) {
                    jl.c().a(TAG, String.format("Work %s constrained by %s", workSpecId,
                            constraintController.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    public void replaceWorkSpecs(List<on> workSpecs) {
        // Three separate passes: every controller gets g(null) before any receives the new list
        // through e, and g(this) is restored only after all of them have it.
        synchronized (mLock) {
            for (sm<?> constraintController : mConstraintControllers) {
                constraintController.g(null);
            }
            for (sm<?> constraintController : mConstraintControllers) {
                constraintController.e(workSpecs);
            }
            for (sm<?> constraintController : mConstraintControllers) {
                constraintController.g(this);
            }
        }
    }

    public void reset() {
        synchronized (mLock) {
            for (sm<?> constraintController : mConstraintControllers) {
                constraintController.f();
            }
        }
    }
}
