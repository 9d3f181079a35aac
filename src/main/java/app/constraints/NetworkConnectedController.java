/*
 * Gates work specs whose required network type is exactly CONNECTED, using the shared
 * network-state tracker. Such specs stay constrained until the network state counts as connected,
 * and from API 26 the state must also be validated.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class NetworkConnectedController extends ConstraintController<NetworkState> {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean isConstrained(WorkSpec workSpec) {
        // Specs asking for any other network type, such as UNMETERED or METERED, are not tracked
        // by this controller.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    public boolean isConstrainedBy(NetworkState value) {
        // Starts as true, so on releases before API 26 a disconnected state falls through and is
        // reported as constrained.
        boolean constrained = true;
        // From API 26 the result is false only when it is connected and validated. Earlier releases
        // check only connected.
        if (Build.VERSION.SDK_INT >= 26) {
            return (value.isConnected() && value.isValidated()) ? false : true;
        } else {
            if (value.isConnected()) {
                constrained = false;
            }
            return constrained;
        }
    }
}
