/*
 * Static pass-throughs that read and write the maximum horizontal and vertical scroll offsets of
 * an AccessibilityRecord, each forwarding straight to the record's own getter or setter.
 */
package accessibility;

import android.view.accessibility.AccessibilityRecord;

public class ScrollRecordCompat {

  public static int getMaxScrollX(AccessibilityRecord record) {
    return record.getMaxScrollX();
  }

  public static int getMaxScrollY(AccessibilityRecord record) {
    return record.getMaxScrollY();
  }

  public static void setMaxScrollX(AccessibilityRecord record,
      int maxScrollX) {
    record.setMaxScrollX(maxScrollX);
  }

  public static void setMaxScrollY(AccessibilityRecord record,
      int maxScrollY) {
    record.setMaxScrollY(maxScrollY);
  }
}
