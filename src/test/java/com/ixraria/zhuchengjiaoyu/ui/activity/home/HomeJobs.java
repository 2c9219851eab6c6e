package com.ixraria.zhuchengjiaoyu.ui.activity.home;


import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.home.HomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the home-tab tests share: Home opened as a user who has agreed, rows, dialogs and toasts read back. */
public abstract class HomeJobs extends com.ixraria.zhuchengjiaoyu.AppTest {

    /** HttpAddress reads the base URL through SPUtils, which keeps the preferences of an earlier test's app. */
    @org.junit.Before
    public void pointSpUtilsAtServer() {
    }

    /** Home as the launcher leaves it for a user who accepted the agreement; its home tab. */
    public static HomeFragment home() {
        SPUtils.getInstance().put("login_agree", true);
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        return (HomeFragment) a.homeFragment;
    }

    /** The row at this adapter position, laid out if the list has not been yet. */
    public static View row(RecyclerView rv, int position) {
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        }
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a home-tab shortcut (0 clock-in, 1 online test, 2 exam calendar, 3 brochure, 4 materials). */
    public static void tapShortcut(HomeFragment f, int position) {
        row(f.contentBinding.menuLayout.tabRecyclerView, position).performClick();
        settle();
    }

    /** The texts of every dialog still showing, oldest first. */
    public static String dialogText() {
        StringBuilder sb = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) collect(d.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    public static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast()) + (ShadowToast.getLatestToast() == null
                || ShadowToast.getLatestToast().getView() == null ? "" : texts(ShadowToast.getLatestToast().getView()));
    }

    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    /** Chooses entry pos of group in an intention or region drop-down, as a tap on it does. */
    public static void pick(android.widget.PopupWindow popup, int group, int pos) {
        View item = row(popup.getContentView().findViewById(com.ixraria.zhuchengjiaoyu.R.id.recyclerView), group);
        android.widget.GridView grid = item.findViewById(com.ixraria.zhuchengjiaoyu.R.id.gridview);
        grid.performItemClick(null, pos, pos);
        settle();
    }

}
