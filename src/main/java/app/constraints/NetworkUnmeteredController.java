package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import o1.p_2;

public class NetworkUnmeteredController extends ConstraintController<k1.b_2> {
    public NetworkUnmeteredController(Context context, r1.a_2 taskExecutor) {
        super((m1.e_2) m1.g_2.a(context, taskExecutor).c);
    }

    @Override
    public boolean isConstrained(p_2 workSpec) {
        NetworkType type = workSpec.j.a;
        // TEMPORARILY_UNMETERED counts only from API 30; on older releases such specs are not
        // tracked here.
        return type == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && type == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    public boolean isConditionMet(k1.b_2 value) {
        // False only when a is true and c is false.
        return !value.a || value.c;
    }
}
