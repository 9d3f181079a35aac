package app.constraints;

import android.content.Context;

import o1.p_2;

/**
 * Each variant reads a different field of the work spec's j. Variant 1 takes tracker d from the
 * m1.g_2 result; every other variant takes tracker a.
 */
public class NotLowConstraintController extends ConstraintController<Boolean> {
    public final int variant;

    public NotLowConstraintController(Context context, r1.a_2 taskExecutor, int variant) {
        super((m1.d_2) ((variant != 1) ? (m1.a_2) m1.g_2.a(context, taskExecutor).a : (m1.f_2) m1.g_2.a(context, taskExecutor).d));
        this.variant = variant;
    }

    @Override
    public boolean isConstrained(p_2 workSpec) {
        // Variant 0 checks field b of the spec's j; every other value, including 1, checks field
        // e.
        switch (variant) {
            case 0:
                return workSpec.j.b;
            default:
                return workSpec.j.e;
        }
    }

    @Override
    public boolean isConditionMet(Boolean value) {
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
