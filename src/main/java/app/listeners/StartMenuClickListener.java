/*
 * Opens the side menu from the start screen. After the tile animation and click sound it inflates
 * a menu layout and hands the view to the activity's showMenu to fill in. It then shows the view
 * in a PopupWindow pinned to the left edge. Any exception while building or showing the popup is
 * caught and printed, so the click cannot crash the screen.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.priririo.maths.activity.StartActivity;

@SuppressWarnings("deprecation")
public class StartMenuClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartMenuClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearTileAnimations();
        activity.menuImage.startAnimation(activity.clickAnimation);
        activity.playSound("click.mp3");
        try {
            LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent the layout's root params are ignored, so the PopupWindow size set
            // below decides the size.
            @SuppressLint("InflateParams") View popupView = layoutInflater.inflate(2131427397, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.MATCH_PARENT;
            final PopupWindow popupWindow = new PopupWindow(popupView, width, height);
            activity.showMenu(popupView);
            popupWindow.setAnimationStyle(2131624308);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // Focusable and outside-touchable with a background set lets a tap outside or the back
            // key dismiss the popup.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAtLocation(popupView, Gravity.LEFT, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
