package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import f1.k_2;

import o1.p_2;

public class NetworkNotRoamingController extends ConstraintController<k1.b_2> {
    public static final String TAG = k_2.e("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, r1.a_2 taskExecutor) {
        super((m1.e_2) m1.g_2.a(context, taskExecutor).c);
    }

    @Override
    public boolean isConstrained(p_2 workSpec) {
        return workSpec.j.a == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConditionMet(k1.b_2 value) {
        boolean constrained = true;
        // Before API 24 field d is ignored and a alone decides, with a log line on every such
        // check. From 24 on, the result is false only when both a and d are true.
        if (Build.VERSION.SDK_INT < 24) {
            k_2.c().a(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            if (value.a) {
                constrained = false;
            }
            return constrained;
        } else if (value.a && value.d) {
            return false;
        } else {
            return true;
        }
    }
}
