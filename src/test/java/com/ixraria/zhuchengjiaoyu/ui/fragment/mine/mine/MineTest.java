package com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.ixraria.zhuchengjiaoyu.AppTest;

import org.junit.Before;

/** Base of the Mine screens' tests: AppTest, plus a list row tapped as a user taps it. */
public abstract class MineTest extends AppTest {

    /**
     * HttpAddress reads the base URL through SPUtils, which keeps the preferences of the first
     * test's application; the setting is written there too so that every test class reaches its server.
     */
    @Before
    public void pointSpUtilsAtServer() {
        SPUtils.getInstance("urlSetting").put("urlSetting", "http://127.0.0.1:" + server.port(), true);
    }

    protected static void clickRow(RecyclerView list, int adapterPosition) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(adapterPosition).itemView.performClick();
        settle();
    }
}
