/*
 * A horizontally scrolling strip of text tabs, one per page title of a ViewPager's adapter, with
 * an underline drawn in onDraw. setViewPager registers the strip as the pager's page-change
 * listener and builds the tabs. A tap sets the pager's current item, and the pager's callbacks
 * then update the shared currentTab and currentPositionOffset, scroll the strip to centre the tab
 * and redraw, so the underline glides between neighbouring tabs; onPageSelected recolours them.
 * Tabs are built only in setViewPager; afterwards the strip changes only through removeTab and
 * setTabSpaceEqual.
 */
package com.ixraria.zhuchengjiaoyu.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A strip of tabs, one per page title of its ViewPager. Tapping a tab shows its page; swiping the
 * pager moves the underline and the selection along, scrolling the strip to keep the tab in view.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int COLOR_SELECTED = Color.parseColor("#F58F46");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    /**
     * Holds one TextView per page in page order; onTabClick, updateTabSelection and onDraw all
     * treat a child's index as its page position.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float indicatorHeight;
    private final int tabPadding;
    private ViewPager viewPager;
    private boolean tabSpaceEqual;
    /**
     * Tab the underline starts from; during a swipe it is the left page of the pair.
     */
    private int currentTab;
    /**
     * Fraction from 0 to 1 of the swipe toward the next page, read by onDraw.
     */
    private float currentPositionOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the strip's width when the tabs are narrower, which the
        // weights of equal spacing need to share out.
        setFillViewport(true);
        // A container skips onDraw by default; clearing this flag lets the underline be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = 2 * density;
        tabPadding = (int) (16 * density);
        indicatorPaint.setColor(COLOR_SELECTED);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Removing first keeps a second call with the same pager from registering the listener
        // twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // The adapter must already be on the pager; with none the strip has no tabs.
        notifyDataSetChanged();
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        // Re-applies the params to the existing tabs so the switch works without rebuilding them.
        this.tabSpaceEqual = tabSpaceEqual;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }

    /**
     * Removes the tab view only, not the pager's page. currentTab keeps pointing at the same tab:
     * with current 3, removing tab 1 gives 2. The clamp handles removing the selected last tab (5
     * tabs, current 4, remove 4 gives 3); with no tabs left it gives 0 and onDraw finds nothing.
     */
    public void removeTab(int position) {
        tabsContainer.removeViewAt(position);
        if (position < currentTab) {
            currentTab--;
        }
        currentTab = Math.max(0, Math.min(currentTab, tabsContainer.getChildCount() - 1));
        updateTabSelection(currentTab);
        invalidate();
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // The loop never runs without an adapter, so the adapter is not read when null.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(this::onTabClick);
            tabsContainer.addView(tab, tabLayoutParams());
        }
        currentTab = viewPager.getCurrentItem();
        updateTabSelection(currentTab);
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        // Equal spacing gives each tab width 0 and weight 1, splitting the width evenly; otherwise
        // each tab is its text plus padding.
        return tabSpaceEqual
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private void onTabClick(View tab) {
        // Gives -1 for a view no longer in the container, which is then ignored.
        int position = tabsContainer.indexOfChild(tab);
        if (position >= 0 && viewPager != null) {
            // The underline and colours follow from the pager's page-change callbacks rather than
            // from the click itself.
            viewPager.setCurrentItem(position);
        }
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager reports the left page of the pair and the fraction of the way to the next one.
        currentTab = position;
        currentPositionOffset = positionOffset;
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab shifted by the swipe: tab left 400, width 200, offset 0.5 and strip
            // width 1000 give 400 + 100 - 400 = 100.
            int offset = (int) (positionOffset * tab.getWidth());
            smoothScrollTo(tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Colours change only when a page is selected, not during the swipe.
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        // Interpolates each edge toward the next tab: current spanning 0 to 200, next 200 to 500,
        // offset 0.5 give 100 to 350.
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentPositionOffset > 0) {
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        // Draws only the middle half: a span of 250 gives an inset of 62.5, drawn in the bottom
        // indicatorHeight pixels.
        float inset = (right - left) / 4;
        canvas.drawRect(left + inset, getHeight() - indicatorHeight, right - inset, getHeight(), indicatorPaint);
    }
}
