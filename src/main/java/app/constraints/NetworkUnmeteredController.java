/*
 * Gates work specs that need an unmetered network, using the shared network-state tracker. Such
 * specs stay constrained while the network is down or metered.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class NetworkUnmeteredController extends ConstraintController<NetworkState> {
    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean isConstrained(WorkSpec workSpec) {
        NetworkType type = workSpec.constraints.getRequiredNetworkType();
        // TEMPORARILY_UNMETERED counts only from API 30; on older releases a spec asking for it is
        // not tracked here.
        return type == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && type == NetworkType.TEMPORARILY_UNMETERED);
    }

    /**
     * Unlike the connected controller, no API-level branch and no validation test apply to this
     * check.
     */
    @Override
    public boolean isConstrainedBy(NetworkState value) {
        // False only when connected and not metered.
        return !value.isConnected() || value.isMetered();
    }
}
