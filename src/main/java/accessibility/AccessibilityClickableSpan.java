/*
 * Turns a click on a text span into an accessibility action performed on the host's node info,
 * with the span's id passed in a Bundle under a fixed key.
 */
package accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
  public final int spanId;
  public final AccessibilityHost host;
  public final int action;

  public AccessibilityClickableSpan(int spanId, AccessibilityHost host, int action) {
    this.spanId = spanId;
    this.host = host;
    this.action = action;
  }

  @Override
  public void onClick(View widget) {
    final Bundle args = new Bundle();
    args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
    host.nodeInfo.performAction(action, args);
  }
}
