package com.torveto.wuyou.activity;

import android.support.v4.view.ViewPager;

import com.torveto.wuyou.R;

/**
 * Keeps the tour buttons and pager background in step with the current page.
 */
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
                productTourActivity.pager.setBackgroundColor(0);
                productTourActivity.backgroundOpaque = false;
            }
        } else
        if(!productTourActivity.backgroundOpaque)
        {
            productTourActivity.pager.setBackgroundColor(productTourActivity.getResources().getColor(R.color.primary_material_light));
            productTourActivity.backgroundOpaque = true;
        }
    }

    public void onPageSelected(int position)
    {
        // Pages 0–1 show Skip and Next, page 2 shows only Done, and reaching page 3 closes the
        // tour.
        productTourActivity.highlightIndicator(position);
        if(position == 2)
        {
            // The values 8 and 0 are View.GONE and View.VISIBLE.
            productTourActivity. skipButton.setVisibility(8);
            productTourActivity. nextButton.setVisibility(8);
            productTourActivity. doneButton.setVisibility(0);
        } else
        if(position < 2)
        {
            productTourActivity. skipButton.setVisibility(0);
            productTourActivity. nextButton.setVisibility(0);
            productTourActivity. doneButton.setVisibility(8);
        } else
        if(position == 3)
        {
            productTourActivity.closeTutorial();
            return;
        }
    }
}
