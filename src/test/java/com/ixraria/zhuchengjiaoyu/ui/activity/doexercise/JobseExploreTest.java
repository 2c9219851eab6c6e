package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class JobseExploreTest extends AppTest {
    static View byText(View v, String t) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && t.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = byText(((ViewGroup) v).getChildAt(i), t);
                if (r != null) return r;
            }
        }
        return null;
    }
    static void tapText(View root, String t) {
        View v = byText(root, t);
        if (v == null) throw new AssertionError("no text " + t);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }
    static String dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null) return "(no dialog)";
        StringBuilder sb = new StringBuilder();
        c(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }
    static void c(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) c(((ViewGroup) v).getChildAt(i), sb);
    }
    static Activity next(Activity from) {
        Intent n = shadowOf(from).getNextStartedActivity();
        System.out.println("NEXT " + n + " extras " + (n == null ? null : n.getExtras()));
        if (n == null) return null;
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(n.getComponent().getClassName());
            return open(n, c);
        } catch (Throwable e) { e.printStackTrace(System.out); return null; }
    }

    static HomeActivity tab() {
        login(PHONE, PASSWORD);
        return open(new Intent(context(), HomeActivity.class).putExtra("main_page", 2), HomeActivity.class);
    }
    static void dump(String tag) {
        System.out.println(tag + " DIALOG " + dialogTexts() + " TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void e2() {
        HomeActivity home = tab();
        tap(home, R.id.rel_exercise_day);
        Activity day = next(home);
        System.out.println("DAY\n" + texts(day));
        tapText(day.getWindow().getDecorView(), "核算与监督");
        System.out.println("DAY-ans\n" + texts(day));
        System.out.println("STORED " + server.stored("dayRecords"));
        tap(day, R.id.title_constraint_layout);
        dump("CAL");
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) day).getSupportFragmentManager().getFragments())
            for (androidx.fragment.app.Fragment g : f.getChildFragmentManager().getFragments()) System.out.println("CHILD " + g);
    }

    @Test
    public void e45() {
        HomeActivity home = tab();
        tap(home, R.id.rel_old);
        Activity old = next(home);
        System.out.println("OLD\n" + texts(old));
        tapText(old.getWindow().getDecorView(), "2024年初级会计实务真题");
        dump("OLD");
        Activity zt = next(old);
        System.out.println("ZT\n" + texts(zt));
        tap(zt, R.id.start_do_text);
        System.out.println("ZT-start\n" + texts(zt));
        tapText(zt.getWindow().getDecorView(), "资产");
        System.out.println("ZT-ans\n" + texts(zt) + server.stored("topicRecords"));
        dump("ZT");
        zt.onBackPressed();
        settle();
        dump("BACK");
        System.out.println("BANKREC " + server.stored("bankRecords"));
        Activity old2 = open(new Intent(context(), com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.oldsimulationexam.OldSimulationExamActivity.class).putExtra("id", 101).putExtra("type", 0), com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.oldsimulationexam.OldSimulationExamActivity.class);
        System.out.println("OLD2\n" + texts(old2));
        tapText(old2.getWindow().getDecorView(), "2024年初级会计实务真题");
        dump("OLD2");
    }

    @Test
    public void e678() {
        HomeActivity home = tab();
        tap(home, R.id.rel_practice);
        Activity choose = next(home);
        tapText(choose.getWindow().getDecorView(), "第一节 会计概念");
        Activity ex = next(choose);
        tapText(ex.getWindow().getDecorView(), "预测与决策");
        tap(ex, R.id.tv_collection);
        tap(ex, R.id.user_up_error_text);
        Activity err = next(ex);
        System.out.println("ERR\n" + texts(err));
        tap(err, R.id.submit_text);
        dump("ERR1");
        tap(err, R.id.ck_type_answer);
        tap(err, R.id.submit_text);
        dump("ERR2");
        type(err, R.id.user_input_edit, "答案应为A");
        tap(err, R.id.submit_text);
        dump("ERR3");
        System.out.println("CORR " + server.stored("corrections"));
        tap(home, R.id.tv_mistakes_questions);
        Activity ecf = next(home);
        System.out.println("ECF\n" + texts(ecf));
        tap(home, R.id.tv_favorite);
        Activity fav = next(home);
        System.out.println("FAV\n" + texts(fav));
        tap(home, R.id.tv_records);
        Activity rec = next(home);
        System.out.println("REC\n" + texts(rec));
    }
}
