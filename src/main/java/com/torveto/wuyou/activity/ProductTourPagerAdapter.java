/*
 * Supplies the product tour's fragments. getItem builds a welcome fragment from one of the
 * welcome_fragment layouts chosen by position. getCount limits the pager to four pages, indices 0
 * to 3.
 */
package com.torveto.wuyou.activity;

import com.torveto.wuyou.R;
import com.torveto.wuyou.fragment.WelcomeFragmentFactory;

class ProductTourPagerAdapter extends android.support.v4.app.FragmentPagerAdapter
{

    final ProductTourActivity productTourActivity;

    public ProductTourPagerAdapter(ProductTourActivity producttouractivity, android.support.v4.app.FragmentManager manager)
    {
        super(manager);
        productTourActivity = producttouractivity;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position)
    {
        android.support.v4.app.Fragment fragment = null;
        switch(position)
        {
        default:
            break;

        case 0:
            // FragmentPagerAdapter calls getItem only when it holds no fragment for that position
            // yet, so each layout's fragment is normally built once.
            fragment = WelcomeFragmentFactory.newInstance(R.layout.welcome_fragment1);
            break;

        case 1:
            fragment = WelcomeFragmentFactory.newInstance(R.layout.welcome_fragment2);
            break;

        case 2:
            fragment = WelcomeFragmentFactory.newInstance(R.layout.welcome_fragment3);
            break;

        case 3:
            fragment = WelcomeFragmentFactory.newInstance(R.layout.welcome_fragment4);
            break;

        case 4:
            fragment = WelcomeFragmentFactory.newInstance(R.layout.welcome_fragment5);
            break;
        }
        return fragment;
    }

    /**
     * Four pages make index 3 the last one, and ProductTourPageChangeListener closes the tour when
     * that page is selected.
     */
    public int getCount()
    {
        return 4;
    }
}
