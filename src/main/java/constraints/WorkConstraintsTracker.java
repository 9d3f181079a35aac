package constraints;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import app.constraints.BatteryChargingController;
import app.constraints.ConstraintController;
import app.constraints.NetworkConnectedController;
import app.constraints.NetworkMeteredController;
import app.constraints.NetworkNotRoamingController;
import app.constraints.NetworkUnmeteredController;
import app.constraints.TypedConstraintController;

/**
 * Tracks a set of constraint controllers and tells whether work is constrained by any of them.
 */

public class WorkConstraintsTracker implements ConstraintController.ConstraintListener {

    /**
     * Log tag shared by this tracker's debug output.
     */
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    /**
     * Receives constraint changes once this tracker is attached as the controllers' callback.
     */
    public final WorkConstraintsCallback callback;
    public final ConstraintController[] constraintControllers;
    /**
     * Guards every pass over the controllers so checks, replacement and reset never interleave.
     */
    public final Object lock;

    public WorkConstraintsTracker(Context context,
                                  TaskExecutor taskExecutor,
                                  WorkConstraintsCallback callback) {
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        // the last argument of TypedConstraintController selects the kind of constraint
        this.constraintControllers = new ConstraintController[]{
                new TypedConstraintController(appContext, taskExecutor, 0),
                new BatteryChargingController(appContext, taskExecutor),
                new TypedConstraintController(appContext, taskExecutor, 1),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor)
        };
        // A private lock object, so outside code cannot hold this tracker's monitor.
        this.lock = new Object();
    }

    /**
     * Checks all the constraint controllers and returns false if any of them constraint fails on the
     * workSpec.
     *
     * @param workSpecId The id of {@link WorkSpec}
     * @return Returns false if work is constrained.
     */
    public boolean areAllConstraintsMet(String workSpecId) {
        synchronized (lock) {
            // A controller with no current value yet never blocks work.
            for (ConstraintController constraintController : constraintControllers) {
                Object currentValue = constraintController.value;
                // Work is blocked only when the controller has a value, that value is constrained,
                // and the controller tracks this id.
                if (currentValue != null && constraintController.isConstrainedBy(currentValue)
                        && constraintController.workSpecIds.contains(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId,
                            constraintController.getClass().getSimpleName()));
                    return false;
                }
            }
            // Also returned when no controller tracks the id.
            return true;
        }
    }

    /**
     * Replaces {@link WorkSpec workSpecs} to be tracked for execution eligibility
     * by every constraint controller.
     *
     * @param workSpecs The list of {@link WorkSpec} instances to be tracked.
     */
    public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        synchronized (lock) {
            // detach this tracker before the controllers change their work specs
            for (ConstraintController constraintController : constraintControllers) {
                if (constraintController.listener != null) {
                    constraintController.listener = null;
                    constraintController.notifyListener(null, constraintController.value);
                }
            }
            // Every controller gets the same iterable, so it must support being iterated once per
            // controller.
            for (ConstraintController constraintController : constraintControllers) {
                constraintController.updateConstraints(workSpecs);
            }
            // Reattach after all replacements, passing the current value so state is re-sent
            // against the new set.
            for (ConstraintController constraintController : constraintControllers) {
                if (constraintController.listener != this) {
                    constraintController.listener = this;
                    constraintController.notifyListener(this, constraintController.value);
                }
            }
        }
    }

    /**
     * Resets to the default state without any work.
     */
    public void reset() {
        synchronized (lock) {
            for (ConstraintController constraintController : constraintControllers) {
                // Only controllers that still track work are cleared and unregistered from their
                // tracker; idle ones are left alone.
                if (!constraintController.workSpecIds.isEmpty()) {
                    constraintController.workSpecIds.clear();
                    constraintController.tracker.removeListener(constraintController);
                }
            }
        }
    }
}
