package app.constraints;

import android.content.Context;

import o1.p_2;

public class BatteryChargingController extends ConstraintController<Boolean> {
    public BatteryChargingController(Context context, r1.a_2 taskExecutor) {
        super((m1.b_2) m1.g_2.a(context, taskExecutor).b);
    }

    @Override
    public boolean isConstrained(p_2 workSpec) {
        return workSpec.j.d;
    }

    @Override
    public boolean isConditionMet(Boolean value) {
        // Inverts the tracked value; notifyListener tests for null first, so unboxing never sees
        // null from there.
        return !value;
    }
}
