/*
 * Keeps the activity's position and its one-based counter text in step with the page ViewPager2
 * selects, including pages reached by swiping; scroll progress is ignored.
 */
package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.priririo.maths.activity.PagerActivity;

public class PagerPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final PagerActivity activity;

    public PagerPageChangeListener(PagerActivity activity) { this.activity = activity; }

    @Override
    public void onPageScrolled(int i, float v, int i1) { }

    @Override
    public void onPageSelected(int i) { activity.position = i; activity.counterText.setText(activity.position + 1 + "/" + activity.items.size()); }
}
