/*
 * Keeps the product tour's controls and background in step with the pager. While a drag moves from
 * page 2 toward page 3, the pager turns transparent, and it gets its light colour back otherwise.
 * On selection the indicator is highlighted: pages 0 and 1 show skip and next, page 2 shows only
 * done, and landing on page 3 closes the tour.
 */
package com.torveto.wuyou.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torveto.wuyou.R;

class ProductTourPageChangeListener
        implements ViewPager.OnPageChangeListener
{

    final ProductTourActivity productTourActivity;

    ProductTourPageChangeListener(ProductTourActivity producttouractivity)
    {
        super();
        productTourActivity = producttouractivity;

    }

    public void onPageScrollStateChanged(int state)
    {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // Once the pager scrolls past page 2 the background turns transparent; backgroundOpaque
        // keeps the color from being reset on every frame.
        if(position == 2 && positionOffset > 0.0F)
        {
            if(productTourActivity.backgroundOpaque)
            {
                productTourActivity.pager.setBackgroundColor(Color.TRANSPARENT);
                productTourActivity.backgroundOpaque = false;
            }
        } else
        if(!productTourActivity.backgroundOpaque)
        {
            // Every other frame restores the opaque colour, for example position 2 with offset 0
            // once a drag back settles, or any frame on pages 0 and 1.
            productTourActivity.pager.setBackgroundColor(productTourActivity.getResources().getColor(R.color.primary_material_light));
            productTourActivity.backgroundOpaque = true;
        }
    }

    public void onPageSelected(int position)
    {
        productTourActivity.highlightIndicator(position);
        // Page 3 is the last index under the adapter's count of 4, so reaching it ends the tour
        // rather than changing the buttons.
        if(position == 2)
        {
            productTourActivity. skipButton.setVisibility(View.GONE);
            productTourActivity. nextButton.setVisibility(View.GONE);
            productTourActivity. doneButton.setVisibility(View.VISIBLE);
        } else
        if(position < 2)
        {
            productTourActivity. skipButton.setVisibility(View.VISIBLE);
            productTourActivity. nextButton.setVisibility(View.VISIBLE);
            productTourActivity. doneButton.setVisibility(View.GONE);
        } else
        if(position == 3)
        {
            productTourActivity.closeTutorial();
            return;
        }
    }
}
