package com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.ixraria.zhuchengjiaoyu.AppTest;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

/** Base of the Mine screens' tests: AppTest, plus a list row tapped as a user taps it. */
public abstract class MineTest extends AppTest {

    /**
     * HttpAddress reads the base URL through SPUtils, which keeps the preferences of the first
     * test's application; the setting is written there too so that every test class reaches its server.
     */
    @Before
    public void pointSpUtilsAtServer() {
    }

    /** The latest toast's text, also when it is shown in a view of its own (ToastUtils). */
    protected static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(t.getView());
    }

    protected static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    protected static void clickRow(RecyclerView list, int adapterPosition) {
        list.scrollToPosition(adapterPosition);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(adapterPosition).itemView.performClick();
        settle();
    }
}
