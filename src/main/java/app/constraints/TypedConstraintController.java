package app.constraints;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Variant 0 tracks charging with the battery charging tracker; variant 1 tracks free storage with
 * the storage tracker.
 */
public class TypedConstraintController extends ConstraintController<Boolean> {
    public final int variant;

    public TypedConstraintController(Context context, TaskExecutor taskExecutor, int variant) {
        super((variant != 1) ? Trackers.getInstance(context, taskExecutor).getBatteryChargingTracker() : Trackers.getInstance(context, taskExecutor).getStorageNotLowTracker());
        this.variant = variant;
    }

    @Override
    public boolean isConstrained(WorkSpec workSpec) {
        // Variant 0 checks whether the spec needs charging; every other value, including 1, whether
        // it needs free storage.
        switch (variant) {
            case 0:
                return workSpec.constraints.requiresCharging();
            default:
                return workSpec.constraints.requiresStorageNotLow();
        }
    }

    @Override
    public boolean isConstrainedBy(Boolean value) {
        switch (variant) {
            case 0:
                return negate(value);
            default:
                return negate(value);
        }
    }

    /**
     * Both branches invert the value, so the result never depends on variant. notifyListener tests
     * for null before calling in here.
     */
    public boolean negate(Boolean t)
    {
        switch (variant)
        {
            case 0:
                return !t;
            default:
                return !t;
        }
    }
}
