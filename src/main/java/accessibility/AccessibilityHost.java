package accessibility;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * The node whose actions the clickable spans of its text perform.
 */
public class AccessibilityHost {
    public final AccessibilityNodeInfoCompat nodeInfo;

    public AccessibilityHost(AccessibilityNodeInfoCompat nodeInfo) {
        this.nodeInfo = nodeInfo;
    }
}
