package com.ixraria.zhuchengjiaoyu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/** Steps of the course jobs' tests that AppTest has not: tapping a shown text, the last toast. */
public final class Screens {
    private Screens() {
    }

    /** Taps the row or button that shows the text (the clickable view holding it, or the text itself). */
    public static void tapText(View root, String text) {
        TextView tv = find(root, text);
        if (tv == null) throw new AssertionError("no text " + text);
        View v = tv;
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        (v.isClickable() ? v : tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The text of the last toast, also of the app's own toasts that show a custom view. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() != null) {
            TextView tv = t.getView().findViewById(R.id.text_view);
            if (tv != null) return tv.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
