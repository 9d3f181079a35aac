package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import o1.p_2;

public class NetworkConnectedController extends ConstraintController<k1.b_2> {
    public NetworkConnectedController(Context context, r1.a_2 taskExecutor) {
        super((m1.e_2) m1.g_2.a(context, taskExecutor).c);
    }

    @Override
    public boolean isConstrained(p_2 workSpec) {
        // Only specs whose network type is exactly CONNECTED are tracked.
        return workSpec.j.a == NetworkType.CONNECTED;
    }

    @Override
    public boolean isConditionMet(k1.b_2 value) {
        boolean constrained = true;
        // From API 26 the result is false only when both a and b are true. Earlier releases check
        // only a.
        if (Build.VERSION.SDK_INT >= 26) {
            return (value.a && value.b) ? false : true;
        } else {
            if (value.a) {
                constrained = false;
            }
            return constrained;
        }
    }
}
