package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise.ChapterExerciseActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.choosechapter.ChooseChapterActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers for the exercise jobs: the exercise tab, taps by text, pages, dialogs and toasts. */
public abstract class ExerciseJobs extends AppTest {

    /** A tap on the view tapped last in the previous test would count as a double tap. */
    @org.junit.Before
    public void forgetLastTap() {
        com.ixraria.zhuchengjiaoyu.util.NoDoubleClick.viewId = 0;
    }

    /** Home's exercise tab (main_page 2), signed in as the seed user with bought subjects. */
    public static HomeActivity exerciseTab() {
        login(PHONE, PASSWORD);
        return open(new Intent(context(), HomeActivity.class).putExtra("main_page", 2), HomeActivity.class);
    }

    /** 章节练习 from Home's exercise tab, its first section (第一节 会计概念) opened. */
    public static ChapterExerciseActivity firstSection(HomeActivity home) {
        tap(home, R.id.rel_practice);
        ChooseChapterActivity choose = next(home);
        tapText(choose, "第一节 会计概念");
        return next(choose);
    }

    /** Opens the activity started last but for Home (the queue of started activities is the app's), whatever its class. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent n = null;
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (!HomeActivity.class.getName().equals(i.getComponent().getClassName())) n = i;   // signing in opens Home
        }
        if (n == null) throw new AssertionError("nothing started");
        try {
            return open(n, (Class<T>) Class.forName(n.getComponent().getClassName()));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays out what changed (frames need the clock to move), then runs what is due. */
    public static void frame() {
        advance(50);
        settle();
    }

    public static View byText(View v, String t) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && t.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = byText(((ViewGroup) v).getChildAt(i), t);
            if (r != null) return r;
        }
        return null;
    }

    /** Taps the view showing the text, or its nearest clickable parent. */
    public static void tapText(View root, String t) {
        frame();
        View v = byText(root, t);
        if (v == null) throw new AssertionError("no text " + t + " in\n" + texts(root));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    public static void tapText(Activity a, String t) {
        tapText(a.getWindow().getDecorView(), t);
    }

    public static void tap(View root, int id) {
        View v = root.findViewById(id);
        if (v == null) throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        v.performClick();
        settle();
    }

    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** The view of the page the activity's ViewPager shows (its adapters are FragmentPagerAdapters). */
    public static View page(FragmentActivity a) {
        frame();
        ViewPager pager = a.findViewById(R.id.viewPager);
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + pager.getCurrentItem()).getView();
    }

    /** The texts of the dialog shown last (a Dialog or a DialogFragment's). */
    public static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    public static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    public static View dialogFragment(FragmentActivity a, Class<? extends DialogFragment> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The latest toast's text (ToastUtils' toasts carry their own view). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : t.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(t.getView()).trim();
    }

    public static void pressBack(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
    }
}
