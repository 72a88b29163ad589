/*
 * Parallax effect for the product tour pages. Each page within one width of the centre is pinned
 * in place, and its children move and fade instead. Heading, content, title and view slide at full
 * page speed and fade, the welcome view only fades, and the lettered layers slide at half,
 * two-thirds or five-sixths of the page width. Views a page lacks are skipped, so one transformer
 * serves every tour layout.
 */
package com.torveto.wuyou.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;
import com.torveto.wuyou.R;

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
    public void transformPage(View view, float position)
    {
        // The page width in pixels; every offset below scales with it, so the effect is the same
        // fraction of the page on any screen.
        int width = view.getWidth();
        // findViewById returns null when this page's layout lacks the id, which is why each view
        // below is null-checked before use.
        View welcomeFragment = view.findViewById(R.id.welcome_fragment);
        View heading = view.findViewById(R.id.heading);
        View content = view.findViewById(R.id.content);
        View viewChild = view.findViewById(R.id.view);
        View title = view.findViewById(R.id.title);
        View a000 = view.findViewById(R.id.a000);
        View a001 = view.findViewById(R.id.a001);
        View a002 = view.findViewById(R.id.a002);
        View a003 = view.findViewById(R.id.a003);
        View a004 = view.findViewById(R.id.a004);
        View a005 = view.findViewById(R.id.a005);
        View a006 = view.findViewById(R.id.a006);
        View a008 = view.findViewById(R.id.a008);
        View a011 = view.findViewById(R.id.a011);
        View a007 = view.findViewById(R.id.a007);
        View a014 = view.findViewById(R.id.a014);
        // For -1<position<1 the page is offset by -width*position, cancelling the pager's own
        // scroll so the page stays put while its children move.
        if(0.0F <= position && position < 1.0F)
            ViewHelper.setTranslationX(view, width * -position);
        // Left-hand pages are pinned the same way: position -0.25 with width 1080 gives +270px,
        // undoing the pager's 270px shift to the left.
        if(-1F < position && position < 0.0F)
            ViewHelper.setTranslationX(view, width * -position);
        // Child effects apply only while the page is partly visible; pages at rest (position=0) or
        // off screen are left alone.
        if(!(position <= -1F) && !(position >= 1.0F) && position != 0.0F)
        {
            // Alpha falls linearly with distance from the centre: position 0.25 or -0.25 gives
            // 0.75, and it nears 0 as the page nears a full width away.
            if(welcomeFragment != null)
                ViewHelper.setAlpha(welcomeFragment, 1.0F - Math.abs(position));
            if(heading != null)
            {
                // Because the page itself is pinned, a full-speed translation makes the heading
                // move as if the page scrolled normally: position 0.5 with width 1080 gives 540px.
                ViewHelper.setTranslationX(heading, width * position);
                ViewHelper.setAlpha(heading, 1.0F - Math.abs(position));
            }
            if(viewChild != null)
            {
                ViewHelper.setTranslationX(viewChild, width * position);
                ViewHelper.setAlpha(viewChild, 1.0F - Math.abs(position));
            }
            if(content != null)
            {
                ViewHelper.setTranslationX(content, width * position);
                ViewHelper.setAlpha(content, 1.0F - Math.abs(position));
            }
            if(title != null)
            {
                ViewHelper.setTranslationX(title, width * position);
                ViewHelper.setAlpha(title, 1.0F - Math.abs(position));
            }
            // a000 and a001 move at full speed but keep their alpha.
            if(a000 != null)
                ViewHelper.setTranslationX(a000, width * position);
            if(a001 != null)
                ViewHelper.setTranslationX(a001, width * position);
            // These layers move at half speed; width 1080 and position=0.5 gives 270px. width/2 is
            // integer division.
            if(a003 != null)
                ViewHelper.setTranslationX(a003, (float)((double)(width / 2) * (double)position));
            // With an odd width such as 1081, width/2 gives 540 before the multiply, so position
            // 0.5 yields 270px.
            if(a004 != null)
                ViewHelper.setTranslationX(a004, (float)((double)(width / 2) * (double)position));
            if(a005 != null)
                ViewHelper.setTranslationX(a005, (float)((double)(width / 2) * (double)position));
            if(a006 != null)
                ViewHelper.setTranslationX(a006, (float)((double)(width / 2) * (double)position));
            // width/1.5 moves faster: 1080 and position=0.5 gives 360px.
            if(a008 != null)
                ViewHelper.setTranslationX(a008, (float)((double)width / 1.5 * (double)position));
            // a011 and a014 share the half-speed rate of a003 to a006.
            if(a011 != null)
                ViewHelper.setTranslationX(a011, (float)((double)(width / 2) * (double)position));
            // width/1.2 is the fastest layer: 1080 and position=0.5 gives 450px.
            if(a007 != null)
                ViewHelper.setTranslationX(a007, (float)((double)width / 1.2 * (double)position));
            if(a002 != null)
                ViewHelper.setTranslationX(a002, (float)((double)width / 1.2 * (double)position));
            if(a014 != null)
                ViewHelper.setTranslationX(a014, (float)((double)(width / 2) * (double)position));
        }
    }
}
