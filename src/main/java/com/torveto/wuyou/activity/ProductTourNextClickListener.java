/*
 * Next button of the product tour: it moves the pager one page forward from the page currently
 * shown, with a smooth scroll.
 */
package com.torveto.wuyou.activity;

import android.view.View;

class ProductTourNextClickListener
        implements android.view.View.OnClickListener
{

    final ProductTourActivity productTourActivity;

    ProductTourNextClickListener(ProductTourActivity producttouractivity)
    {
        super();
        productTourActivity = producttouractivity;

    }

    public void onClick(View view)
    {
        productTourActivity. pager.setCurrentItem(1 + productTourActivity.pager.getCurrentItem(), true);
    }
}
