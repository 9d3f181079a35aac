/*
 * Checks small library classes one at a time: a clickable span's accessibility action, the
 * layout-changing check and row comparator, list copying, a parcel round trip, chart value
 * formatters, the cipher's empty-input error and the data binding mapper's dependency. Each test
 * builds its object directly, with no screen.
 */
package com.priririo.maths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import accessibility.AccessibilityClickableSpan;
import accessibility.AccessibilityHost;
import collections.CollectionsKt;
import collections.ElementIterable;
import formatter.AdjustableDecimalFormatter;
import formatter.FixedDecimalFormatter;
import formatter.PercentFormatter;
import layout.IntArrayComparator;
import layout.LayoutUtils;
import parcel.ParcelVersionedParcel;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Test
    public void aClickableSpanPerformsItsActionWithItsId() {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        List<Integer> performed = new ArrayList<>();
        // The listener records the action first, then the span id from the arguments bundle.
        shadowOf(node).setOnPerformActionListener((action, arguments) -> {
            performed.add(action);
            performed.add(((Bundle) arguments).getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID"));
            return true;
        });
        // With 7 and 42 passed this way, the recorded list 42, 7 shows that 42 is performed as the
        // action and 7 travels as the span id.
        new AccessibilityClickableSpan(7, new AccessibilityHost(AccessibilityNodeInfoCompat.wrap(node)), 42).onClick(null);
        assertEquals(Arrays.asList(42, 7), performed);
    }

    @Test
    public void aLayoutIsChangingWhenAnyNestedGroupsTransitionIs() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        LinearLayout inner = new LinearLayout(root.getContext());
        root.addView(inner);
        // A group whose children have no layout transition is not changing.
        assertFalse(LayoutUtils.isLayoutChanging(root));
        inner.setLayoutTransition(new LayoutTransition() {
            @Override
            public boolean isChangingLayout() {
                return true;
            }
        });
        // A transition that reports a change on the nested group is enough to make the root count
        // as changing.
        assertTrue(LayoutUtils.isLayoutChanging(root));
        // A plain View that is not a group reports false.
        assertFalse(LayoutUtils.isLayoutChanging(new View(root.getContext())));

        int[][] rows = {{3, 0}, {1, 9}, {2, 5}};
        // After sorting, 9 comes first and 0 last, so the rows are ordered by their first element:
        // 1, 2, 3.
        Arrays.sort(rows, new IntArrayComparator(null));
        assertEquals(9, rows[0][1]);
        assertEquals(0, rows[2][1]);
    }

    @Test
    public void toListCopiesInOrderAndCompactsShortLists() {
        List<String> many = Arrays.asList("a", "b", "c");
        // ElementIterable has only iterator() to implement, so a method reference to a list's
        // iterator serves as one.
        ElementIterable<String> elements = many::iterator;
        assertEquals(many, CollectionsKt.toList(elements));
        ElementIterable<String> none = Collections.<String>emptyList()::iterator;
        // An empty copy is the shared Collections.emptyList() instance itself, not just an equal
        // list.
        assertSame(Collections.emptyList(), CollectionsKt.toList(none));
        ElementIterable<String> one = Collections.singletonList("x")::iterator;
        assertEquals(Collections.singletonList("x"), CollectionsKt.toList(one));
    }

    @Test
    public void parcelFieldsAreReadBackById() {
        Parcel parcel = Parcel.obtain();
        ParcelVersionedParcel out = new ParcelVersionedParcel(parcel);
        out.p(1);
        out.t(42);
        out.p(2);
        out.v("hi");
        out.p(3);
        out.q(true);
        out.p(4);
        out.r(null);
        out.a();

        // The parcel is rewound so the second wrapper reads from the start; without the rewind,
        // reading would begin after the written data.
        parcel.setDataPosition(0);
        ParcelVersionedParcel in = new ParcelVersionedParcel(parcel);
        assertTrue(in.i(1));
        assertEquals(42, in.j());
        assertTrue(in.i(3));
        assertTrue(in.f());
        assertTrue(in.i(4));
        assertEquals(null, in.g());
        assertFalse(in.i(5));
        parcel.recycle();
    }

    @Test
    public void resultValuesAreFormatted() {
        // Two decimals with grouping give 1,234.50.
        assertEquals("1,234.50", new FixedDecimalFormatter(2).formatValue(1234.5f));
        AdjustableDecimalFormatter adjustable = new AdjustableDecimalFormatter(3);
        assertEquals("2.500", adjustable.formatValue(2.5f));
        adjustable.setDecimals(0);
        // With decimals set to 0, 2.6 rounds to 3.
        assertEquals("3", adjustable.formatValue(2.6f));
        com.github.mikephil.charting.charts.PieChart chart = new com.github.mikephil.charting.charts.PieChart(RuntimeEnvironment.getApplication(), null);
        assertEquals("66.7", new PercentFormatter(chart).getFormattedValue(66.66f, null));
        chart.setUsePercentValues(true);
        // The " %" suffix appears only once the chart uses percent values.
        assertEquals("66.7 %", new PercentFormatter(chart).getFormattedValue(66.66f, null));
    }

    @Test
    public void decryptRefusesEmptyInput() {
        try {
            // Empty input is refused with an exception whose message is "Empty string".
            new AesCipher().decrypt("");
            fail();
        } catch (Exception e) {
            assertEquals("Empty string", e.getMessage());
        }
    }

    @Test
    public void theMapperDependsOnTheBaseAdaptersMapper() {
        assertTrue(new DataBinderMapperImpl().collectDependencies().get(0)
                instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
    }
}
