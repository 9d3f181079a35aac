/*
 * Gates work specs that require a battery that is not low. It listens to the battery-not-low
 * tracker, and while that tracker reports false, every such tracked spec is reported as
 * constrained.
 */
package app.constraints;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class BatteryChargingController extends ConstraintController<Boolean> {
    public BatteryChargingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getBatteryNotLowTracker());
    }

    @Override
    public boolean isConstrained(WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow();
    }

    @Override
    public boolean isConstrainedBy(Boolean value) {
        return !value;
    }
}
