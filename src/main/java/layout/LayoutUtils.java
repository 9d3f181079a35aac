/*
 * Holds one shared match-parent layout params object with zero margins, and a recursive check for
 * layout transitions that are running.
 */
package layout;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LayoutUtils {
    /**
     * Both sizes are -1, the MATCH_PARENT value; a single static instance is shared, so any change
     * to it is seen wherever it is used.
     */
    public static final ViewGroup.MarginLayoutParams matchParentMargins = new ViewGroup.MarginLayoutParams(-1, -1);
    public LinearLayoutManager layoutManager;


    public LayoutUtils(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Walks the view tree depth first and returns true as soon as a ViewGroup's transition is
     * changing layout; a view that is not a ViewGroup returns false.
     */
    public static boolean isLayoutChanging(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition transition = viewGroup.getLayoutTransition();
            if (transition != null && transition.isChangingLayout()) {
                return true;
            }
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (isLayoutChanging(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    static {
        matchParentMargins.setMargins(0, 0, 0, 0);
    }
}
