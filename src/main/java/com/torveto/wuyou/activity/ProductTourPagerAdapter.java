package com.torveto.wuyou.activity;

import com.torveto.wuyou.R;
import com.torveto.wuyou.fragment.WelcomeFragmentFactory;

/**
 * Supplies the tour pages; each position builds a fragment from one welcome layout.
 */
class ProductTourPagerAdapter extends android.support.v4.app.FragmentPagerAdapter
{

    final ProductTourActivity productTourActivity;

    public ProductTourPagerAdapter(ProductTourActivity producttouractivity, android.support.v4.app.FragmentManager manager)
    {
        super(manager);
        productTourActivity = producttouractivity;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int i)
    {
        Object obj = null;
        switch(i)
        {
        // Any position not handled below returns null.
        default:
            break;

        case 0: // '\0'
            WelcomeFragmentFactory welcomefragmentfactory = WelcomeFragmentFactory.newInstance(R.layout.welcome_fragment1);
            obj = welcomefragmentfactory;
            break;

        case 1: // '\001'
            WelcomeFragmentFactory welcomefragmentfactory1 = WelcomeFragmentFactory.newInstance(R.layout.welcome_fragment2);
            obj = welcomefragmentfactory1;
            break;

        case 2: // '\002'
            WelcomeFragmentFactory welcomefragmentfactory2 = WelcomeFragmentFactory.newInstance(R.layout.welcome_fragment3);
            obj = welcomefragmentfactory2;
            break;

        // Cases 3 and 4 are never requested while getCount returns 4, so only fragments 0–3 are
        // used.
        case 3: // '\003'
            WelcomeFragmentFactory welcomefragmentfactory3 = WelcomeFragmentFactory.newInstance(R.layout.welcome_fragment4);
            obj = welcomefragmentfactory3;
            break;

        case 4: // '\004'
            WelcomeFragmentFactory welcomefragmentfactory4 = WelcomeFragmentFactory.newInstance(R.layout.welcome_fragment5);
            obj = welcomefragmentfactory4;
            break;
        }
        return ((android.support.v4.app.Fragment) (obj));
    }

    public int getCount()
    {
        // Four pages, indexes 0–3; the page-change listener closes the tour when page 3 is
        // selected.
        return 4;
    }
}
