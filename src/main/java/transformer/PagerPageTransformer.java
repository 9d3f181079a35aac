package transformer;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Fades and shrinks pages as they scroll away from the centre, while enabled.
 */
public class PagerPageTransformer implements ViewPager2.PageTransformer {
    public boolean enabled;

    @Override
    public void transformPage(View page, float position) {
        if (!enabled) {
            return;
        }
        float away = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - away / 2);
        page.setScaleX(1f - away / 10);
        page.setScaleY(1f - away / 10);
    }
}
