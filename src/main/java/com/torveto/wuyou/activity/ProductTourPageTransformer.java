package com.torveto.wuyou.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;
import com.torveto.wuyou.R;

/**
 * Parallax for the tour: each page is held in place while its child views slide at different rates
 * and fade.
 */
public class ProductTourPageTransformer
        implements ViewPager.PageTransformer
{

    final ProductTourActivity productTourActivity;

    public ProductTourPageTransformer(ProductTourActivity producttouractivity)
    {
        super();
        productTourActivity = producttouractivity;

    }

    @Override
    public void transformPage(View view, float f)
    {
        int i = view.getWidth();
        View view1 = view.findViewById(R.id.welcome_fragment);
        View view2 = view.findViewById(R.id.heading);
        View view3 = view.findViewById(R.id.content);
        View view4 = view.findViewById(R.id.view);
        View view5 = view.findViewById(R.id.title);
        View view6 = view.findViewById(R.id.a000);
        View view7 = view.findViewById(R.id.a001);
        View view8 = view.findViewById(R.id.a002);
        View view9 = view.findViewById(R.id.a003);
        View view10 = view.findViewById(R.id.a004);
        View view11 = view.findViewById(R.id.a005);
        View view12 = view.findViewById(R.id.a006);
        View view13 = view.findViewById(R.id.a008);
        View view14 = view.findViewById(R.id.a011);
        View view15 = view.findViewById(R.id.a007);
        View view16 = view.findViewById(R.id.a014);
        // For -1<f<1 the page is offset by -width*f, cancelling the pager's own scroll so the page
        // stays put while its children move.
        if(0.0F <= f && f < 1.0F)
            ViewHelper.setTranslationX(view, (float)i * -f);
        if(-1F < f && f < 0.0F)
            ViewHelper.setTranslationX(view, (float)i * -f);
        // Child effects apply only while the page is partly visible; pages at rest (f=0) or off
        // screen are left alone.
        if(!(f <= -1F) && !(f >= 1.0F) && f != 0.0F)
        {
            if(view1 != null)
                ViewHelper.setAlpha(view1, 1.0F - Math.abs(f));
            if(view2 != null)
            {
                ViewHelper.setTranslationX(view2, (float)i * f);
                ViewHelper.setAlpha(view2, 1.0F - Math.abs(f));
            }
            if(view4 != null)
            {
                ViewHelper.setTranslationX(view4, (float)i * f);
                ViewHelper.setAlpha(view4, 1.0F - Math.abs(f));
            }
            if(view3 != null)
            {
                ViewHelper.setTranslationX(view3, (float)i * f);
                ViewHelper.setAlpha(view3, 1.0F - Math.abs(f));
            }
            if(view5 != null)
            {
                ViewHelper.setTranslationX(view5, (float)i * f);
                ViewHelper.setAlpha(view5, 1.0F - Math.abs(f));
            }
            if(view6 != null)
                ViewHelper.setTranslationX(view6, (float)i * f);
            if(view7 != null)
                ViewHelper.setTranslationX(view7, (float)i * f);
            // These layers move at half speed; width 1080 and f=0.5 gives 270px. i/2 is integer
            // division.
            if(view9 != null)
                ViewHelper.setTranslationX(view9, (float)((double)(i / 2) * (double)f));
            if(view10 != null)
                ViewHelper.setTranslationX(view10, (float)((double)(i / 2) * (double)f));
            if(view11 != null)
                ViewHelper.setTranslationX(view11, (float)((double)(i / 2) * (double)f));
            if(view12 != null)
                ViewHelper.setTranslationX(view12, (float)((double)(i / 2) * (double)f));
            // width/1.5 moves faster: 1080 and f=0.5 gives 360px.
            if(view13 != null)
                ViewHelper.setTranslationX(view13, (float)((double)i / 1.5 * (double)f));
            if(view14 != null)
                ViewHelper.setTranslationX(view14, (float)((double)(i / 2) * (double)f));
            // width/1.2 is the fastest layer: 1080 and f=0.5 gives 450px.
            if(view15 != null)
                ViewHelper.setTranslationX(view15, (float)((double)i / 1.2 * (double)f));
            if(view8 != null)
                ViewHelper.setTranslationX(view8, (float)((double)i / 1.2 * (double)f));
            if(view16 != null)
                ViewHelper.setTranslationX(view16, (float)((double)(i / 2) * (double)f));
        }
    }
}
