/*
 * Robolectric tests check which work ids a WorkConstraintsTracker reports met or unmet as the
 * network changes, and how the app's constraint controllers judge a network state. Each test
 * starts offline with a fresh tracker whose callback appends ids to the met and unmet lists, so
 * assertions read those lists after each change. Network changes go through the shared Trackers
 * instance's network-state tracker, and each is followed by idling the main looper so queued
 * deliveries run before the assertions. The shared instance is cleared before and after each test
 * so no tracker state leaks between tests.
 */
package constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.constraints.BatteryChargingController;
import app.constraints.NetworkMeteredController;
import app.constraints.NetworkNotRoamingController;
import app.constraints.NetworkUnmeteredController;
import app.constraints.TypedConstraintController;

@RunWith(RobolectricTestRunner.class)
public class WorkConstraintsTrackerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Runnable::run makes the background executor run each task on the calling thread, so tracker
     * work finishes inside the call that starts it.
     */
    private final WorkManagerTaskExecutor executor = new WorkManagerTaskExecutor(Runnable::run);
    /**
     * Ids in the order the callback reported them; tests clear a list to look only at later
     * reports.
     */
    private final List<String> met = new ArrayList<>();
    private final List<String> unmet = new ArrayList<>();
    private WorkConstraintsTracker tracker;

    @Before
    public void offline() {
        // Clears the shared instance so no tracker state from an earlier test carries over.
        Trackers.setInstance(null);
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // Every test starts on a disconnected Wi-Fi network, so a spec that needs a network is
        // unmet until a test calls network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        tracker = new WorkConstraintsTracker(context, executor, new WorkConstraintsCallback() {
            @Override
            public void onAllConstraintsMet(List<String> ids) {
                met.addAll(ids);
            }

            @Override
            public void onAllConstraintsNotMet(List<String> ids) {
                unmet.addAll(ids);
            }
        });
    }

    @After
    public void forgetTrackers() {
        Trackers.setInstance(null);
    }

    /**
     * The required network type is the only constraint set here; a test adds others on the
     * returned spec.
     */
    private static WorkSpec spec(String id, NetworkType network) {
        WorkSpec spec = new WorkSpec(id, "Worker");
        spec.constraints = new Constraints.Builder().setRequiredNetworkType(network).build();
        return spec;
    }

    private void network(boolean connected, boolean metered, boolean notRoaming) {
        // The arguments follow NetworkState's order: connected, validated, metered, not roaming,
        // with validated always true. For example, network(true, false, true) is an unmetered,
        // non-roaming connection.
        Trackers.getInstance(context, executor).getNetworkStateTracker().setState(new NetworkState(connected, true, metered, notRoaming));
        // Runs the tasks queued on the main looper so callbacks from the state change reach met
        // and unmet before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSpecNeedingANetworkIsMetOnceConnected() {
        tracker.replaceWorkSpecs(Collections.singletonList(spec("upload", NetworkType.CONNECTED)));
        assertFalse(tracker.areAllConstraintsMet("upload"));
        // Registering the spec while offline reports it unmet at once.
        assertEquals(Collections.singletonList("upload"), unmet);

        network(true, false, true);
        assertTrue(tracker.areAllConstraintsMet("upload"));
        assertEquals(Collections.singletonList("upload"), met);
    }

    @Test
    public void replacingSpecsTracksOnlyTheNewOnesAndResetForgetsThem() {
        tracker.replaceWorkSpecs(Collections.singletonList(spec("upload", NetworkType.CONNECTED)));
        network(true, true, true);
        assertEquals(Collections.singletonList("upload"), met);
        // Drops the earlier offline report for upload so only reports for the new specs are
        // checked.
        unmet.clear();
        tracker.replaceWorkSpecs(Arrays.asList(spec("sync", NetworkType.UNMETERED), spec("free", NetworkType.NOT_REQUIRED)));
        // After the replacement upload is no longer tracked, and an untracked id reads as met.
        assertTrue(tracker.areAllConstraintsMet("upload"));
        assertFalse(tracker.areAllConstraintsMet("sync"));
        assertTrue(tracker.areAllConstraintsMet("free"));
        // On the metered connection only sync is unmet; free needs no network, so it is never
        // reported unmet.
        assertEquals(Collections.singletonList("sync"), unmet);

        // After reset no callback fires and sync is no longer tracked, so it reads as met while
        // both lists stay empty.
        tracker.reset();
        met.clear();
        unmet.clear();
        network(true, false, true);
        assertTrue(tracker.areAllConstraintsMet("sync"));
        assertTrue(met.isEmpty() && unmet.isEmpty());
    }

    @Test
    public void eachControllerConstrainsOnItsOwnCondition() {
        // Both states are connected and validated: the first is metered and not roaming, the
        // second unmetered and roaming.
        NetworkState metered = new NetworkState(true, true, true, true);
        NetworkState roaming = new NetworkState(true, true, false, false);
        // isConstrainedBy returns true when the state fails the controller's condition. The
        // metered controller is held back by the unmetered state, the unmetered one by the metered
        // state, and the not-roaming one by the roaming state.
        assertFalse(new NetworkMeteredController(context, executor).isConstrainedBy(metered));
        assertTrue(new NetworkMeteredController(context, executor).isConstrainedBy(roaming));
        assertTrue(new NetworkUnmeteredController(context, executor).isConstrainedBy(metered));
        assertFalse(new NetworkUnmeteredController(context, executor).isConstrainedBy(roaming));
        assertTrue(new NetworkNotRoamingController(context, executor).isConstrainedBy(roaming));
        assertFalse(new NetworkNotRoamingController(context, executor).isConstrainedBy(metered));

        WorkSpec needs = spec("backup", NetworkType.NOT_REQUIRED);
        needs.constraints.setRequiresBatteryNotLow(true);
        needs.constraints.setRequiresStorageNotLow(true);
        BatteryChargingController battery = new BatteryChargingController(context, executor);
        assertTrue(battery.isConstrained(needs));
        // The battery controller takes a charging flag: not charging constrains and charging does
        // not.
        assertTrue(battery.isConstrainedBy(false));
        assertFalse(battery.isConstrainedBy(true));
        assertTrue(new TypedConstraintController(context, executor, 1).isConstrained(needs));
        assertFalse(new TypedConstraintController(context, executor, 0).isConstrained(needs));
    }
}
