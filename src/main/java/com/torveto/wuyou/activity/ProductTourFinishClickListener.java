/*
 * Finish button of the product tour; it calls closeTutorial, the same exit used by the skip button
 * and by swiping onto page 3.
 */
package com.torveto.wuyou.activity;

import android.view.View;

class ProductTourFinishClickListener
        implements android.view.View.OnClickListener
{

    final ProductTourActivity productTourActivity;

    ProductTourFinishClickListener(ProductTourActivity producttouractivity)
    {
        super();
        productTourActivity = producttouractivity;

    }

    public void onClick(View view)
    {
        productTourActivity.closeTutorial();
    }
}
