package app.constraints;

import f1.k_2;

import java.util.ArrayList;
import java.util.List;

import o1.p_2;

public abstract class ConstraintController<T> implements k1.a_2<T> {
    public T value;
    public ConstraintListener listener;
    public final List<String> workSpecIds = new ArrayList();
    public m1.d_2<T> tracker;

    public ConstraintController(m1.d_2<T> tracker) {
        this.tracker = tracker;
    }

    public abstract boolean isConstrained(p_2 workSpec);

    public abstract boolean isConditionMet(T t);

    /**
     * The id list is rebuilt from scratch on each call, so a spec that stops matching drops out.
     */
    public void updateConstraints(Iterable<p_2> workSpecs) {
        this.workSpecIds.clear();
        for (p_2 spec : workSpecs) {
            if (isConstrained(spec)) {
                this.workSpecIds.add(spec.a);
            }
        }
        // With no matching spec the controller is handed to tracker.b; otherwise it joins the
        // tracker's set d.
        if (this.workSpecIds.isEmpty()) {
            this.tracker.b(this);
        } else {
            m1.d_2<T> constraintsTracker = this.tracker;
            // Holding lock c keeps the set change and the state read together. Only the first
            // member added (size becomes 1) reads the initial state with a() and calls d(). Later
            // members just get the cached e. If add returns false the controller was already
            // present, and no callback repeats.
            synchronized (constraintsTracker.c) {
                if (constraintsTracker.d.add(this)) {
                    if (constraintsTracker.d.size() == 1) {
                        constraintsTracker.e = constraintsTracker.a();
                        k_2.c().a(m1.d_2.f, String.format("%s: initial state = %s", new Object[]{constraintsTracker.getClass().getSimpleName(), constraintsTracker.e}));
                        constraintsTracker.d();
                    }
                    a(constraintsTracker.e);
                }
            }
        }
        // Runs even with an empty id list; notifyListener then does nothing.
        notifyListener(this.listener, this.value);
    }

    /**
     * A null value is handled like a true result of isConditionMet: every tracked id goes to
     * callback d. Otherwise only ids that workTracker.a accepts go to callback e.
     */
    public final void notifyListener(ConstraintListener listener, T t) {
        if (!this.workSpecIds.isEmpty() && listener != null) {
            if (t == null || isConditionMet(t)) {
                // The listener must be a k1.d_2, or this cast throws ClassCastException.
                k1.d_2 workTracker = (k1.d_2) listener;
                synchronized (workTracker.c) {
                    k1.c_2 callback = workTracker.a;
                    if (callback != null) {
                        callback.d(this.workSpecIds);
                    }
                }
            } else {
                k1.d_2 workTracker = (k1.d_2) listener;
                synchronized (workTracker.c) {
                    // only the work specs whose other constraints are met as well are passed on
                    ArrayList<String> metIds = new ArrayList<>();
                    for (String id : this.workSpecIds) {
                        if (workTracker.a(id)) {
                            k_2.c().a(k1.d_2.d, String.format("Constraints met for %s", id));
                            metIds.add(id);
                        }
                    }
                    k1.c_2 callback = workTracker.a;
                    if (callback != null) {
                        callback.e(metIds);
                    }
                }
            }
        }
    }

    @Override
    public void a(T t) {
        // Caches the latest value so updateConstraints can report it again after the spec list
        // changes.
        this.value = t;
        notifyListener(this.listener, this.value);
    }

    public interface ConstraintListener
    {

    }
}
