// Stand-in for Banner 1.4 (not served by any registry here): the plain page slide (pages are left as the pager
// places them).
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
    }
}
