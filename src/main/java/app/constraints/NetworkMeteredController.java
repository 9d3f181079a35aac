package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import f1.k_2;

import o1.p_2;

public class NetworkMeteredController extends ConstraintController<k1.b_2> {
    /**
     * All of this class's log lines carry this tag.
     */
    public static final String TAG = k_2.e("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, r1.a_2 taskExecutor) {
        super((m1.e_2) m1.g_2.a(context, taskExecutor).c);
    }

    @Override
    public boolean isConstrained(p_2 workSpec) {
        return workSpec.j.a == NetworkType.METERED;
    }

    @Override
    public boolean isConditionMet(k1.b_2 value) {
        boolean constrained = true;
        // Before API 26 field c is ignored and a alone decides, with a log line on every such
        // check. From 26 on, the result is false only when both a and c are true.
        if (Build.VERSION.SDK_INT < 26) {
            k_2.c().a(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            if (value.a) {
                constrained = false;
            }
            return constrained;
        } else if (value.a && value.c) {
            return false;
        } else {
            return true;
        }
    }
}
