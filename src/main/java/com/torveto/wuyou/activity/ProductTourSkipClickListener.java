/*
 * Skip button of the product tour; it calls closeTutorial at once, ending the tour from the pages
 * where the button is shown, 0 and 1.
 */
package com.torveto.wuyou.activity;

import android.view.View;

class ProductTourSkipClickListener
        implements android.view.View.OnClickListener
{

    final ProductTourActivity productTourActivity;

    ProductTourSkipClickListener(ProductTourActivity producttouractivity)
    {
        super();
        productTourActivity = producttouractivity;

    }

    public void onClick(View view)
    {
        productTourActivity.closeTutorial();
    }
}
