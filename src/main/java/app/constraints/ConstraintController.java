package app.constraints;

import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

import constraints.WorkConstraintsTracker;

public abstract class ConstraintController<T> implements androidx.work.impl.constraints.ConstraintListener<T> {
    public T value;
    public ConstraintListener listener;
    public final List<String> workSpecIds = new ArrayList();
    public ConstraintTracker<T> tracker;

    public ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    public abstract boolean isConstrained(WorkSpec workSpec);

    public abstract boolean isConstrainedBy(T t);

    /**
     * The id list is rebuilt from scratch on each call, so a spec that stops matching drops out.
     */
    public void updateConstraints(Iterable<WorkSpec> workSpecs) {
        this.workSpecIds.clear();
        for (WorkSpec spec : workSpecs) {
            if (isConstrained(spec)) {
                this.workSpecIds.add(spec.id);
            }
        }
        // With no matching spec the controller stops listening to its tracker; otherwise it joins
        // the tracker's listeners. The first listener starts the tracker; each new one is told the
        // current state, and a listener already present is not told again.
        if (this.workSpecIds.isEmpty()) {
            this.tracker.removeListener(this);
        } else {
            this.tracker.addListener(this);
        }
        // Runs even with an empty id list; notifyListener then does nothing.
        notifyListener(this.listener, this.value);
    }

    /**
     * A null value is handled like a true result of isConstrainedBy: every tracked id is reported
     * not met. Otherwise only ids whose constraints are all met are reported met.
     */
    public final void notifyListener(ConstraintListener listener, T t) {
        if (!this.workSpecIds.isEmpty() && listener != null) {
            if (t == null || isConstrainedBy(t)) {
                // The listener must be a WorkConstraintsTracker, or this cast throws ClassCastException.
                WorkConstraintsTracker workTracker = (WorkConstraintsTracker) listener;
                synchronized (workTracker.lock) {
                    WorkConstraintsCallback callback = workTracker.callback;
                    if (callback != null) {
                        callback.onAllConstraintsNotMet(this.workSpecIds);
                    }
                }
            } else {
                WorkConstraintsTracker workTracker = (WorkConstraintsTracker) listener;
                synchronized (workTracker.lock) {
                    // only the work specs whose other constraints are met as well are passed on
                    ArrayList<String> metIds = new ArrayList<>();
                    for (String id : this.workSpecIds) {
                        if (workTracker.areAllConstraintsMet(id)) {
                            Logger.get().debug(WorkConstraintsTracker.TAG, String.format("Constraints met for %s", id));
                            metIds.add(id);
                        }
                    }
                    WorkConstraintsCallback callback = workTracker.callback;
                    if (callback != null) {
                        callback.onAllConstraintsMet(metIds);
                    }
                }
            }
        }
    }

    @Override
    public void onConstraintChanged(T t) {
        // Caches the latest value so updateConstraints can report it again after the spec list
        // changes.
        this.value = t;
        notifyListener(this.listener, this.value);
    }

    public interface ConstraintListener
    {

    }
}
