// Stand-in for MagicIndicator's ViewPagerHelper: forwards a ViewPager's page events to a MagicIndicator.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {
    public static void bind(final MagicIndicator indicator, ViewPager pager) {
        if (indicator == null || pager == null) return;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int p, float offset, int px) { indicator.onPageScrolled(p, offset, px); }
            @Override public void onPageSelected(int p) { indicator.onPageSelected(p); }
            @Override public void onPageScrollStateChanged(int s) { indicator.onPageScrollStateChanged(s); }
        });
        // Selects the pager's current page at once, which the library's bind does not do.
        indicator.onPageSelected(pager.getCurrentItem());
    }
}
