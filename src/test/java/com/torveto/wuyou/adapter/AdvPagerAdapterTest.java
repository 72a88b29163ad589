package com.torveto.wuyou.adapter;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdvPagerAdapterTest {

    @Test
    public void pagesRepeatTheAdsEndlesslyInBothDirections() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        ArrayList<ImageView> ads = new ArrayList<ImageView>();
        for (int i = 0; i < 3; i++) {
            ads.add(new ImageView(activity));
        }
        pager.setAdapter(new AdvPagerAdapter(ads));
        // WelcomeActivity starts at four times the ad count, i.e. on the first ad.
        pager.setCurrentItem(12);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pager.getAdapter().getCount() > 1000);

        // Back past the first ad shows the last ads, forward past the last shows the first again.
        for (int page = 11; page >= 9; page--) {
            // Passing false jumps without a scroll animation, so one idle settles the page.
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertShown(pager, ads, page);
        }
        for (int page = 10; page <= 16; page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertShown(pager, ads, page);
        }
    }

    /** The page and both neighbours show their ads, each one inside the pager. */
    private void assertShown(ViewPager pager, ArrayList<ImageView> ads, int page) {
        // Page p shows ads.get(p % 3). With 3 ads, the page and its two neighbours use each
        // ImageView exactly once.
        for (int p = page - 1; p <= page + 1; p++) {
            assertSame("page " + p, pager, ads.get(p % ads.size()).getParent());
        }
    }
}
