/*
 * Shows a four-page guide in a ViewPager, choosing among image sets made for 1080-wide screens
 * 1821, 1920 or 2160 pixels tall by comparing the screen's aspect ratio with theirs. Each page is
 * a WelcomeFragment given one drawable id under "id", and only the last page gets the "show" flag.
 * onCreate must build the fragment list before the adapter, which reads it.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.welcome;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.WelcomeAdapter;
import com.ixraria.zhuchengjiaoyu.ui.fragment.welcome.WelcomeFragment;
import com.ixraria.zhuchengjiaoyu.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WelcomeActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public List<Fragment> fragmentList;

    private void initFragment() {
        List<Integer> imageList = new ArrayList<>();

        int screenWidth = Util.getScreenWidth(this);
        int screenHeight = Util.getScreenHeight(this);
        // Width over height, so a 1080×2340 screen gives about 0.462, whose distances to the three
        // reference ratios are about 0.132, 0.101 and 0.038.
        float screenRate = (float) screenWidth / screenHeight;

        float[] abss = new float[3];
        abss[0] = Math.abs(screenRate - 1080f / 1821f);
        abss[1] = Math.abs(screenRate - 1080f / 1920f);
        abss[2] = Math.abs(screenRate - 1080f / 2160f);

        int i = Util.closerTo(abss);

        // An index outside 0 to 2 leaves imageList empty, so no fragments are created and the
        // pager has no pages.
        switch (i) {
            case 0:
                imageList.addAll(Arrays.asList(
                        R.drawable.img_guide_page_1_1821,
                        R.drawable.img_guide_page_2_1821,
                        R.drawable.img_guide_page_3_1821,
                        R.drawable.img_guide_page_4_1821
                ));
                break;
            case 1:
                imageList.addAll(Arrays.asList(
                        R.drawable.img_guide_page_1_1920,
                        R.drawable.img_guide_page_2_1920,
                        R.drawable.img_guide_page_3_1920,
                        R.drawable.img_guide_page_4_1920
                ));
                break;
            case 2:
                imageList.addAll(Arrays.asList(
                        R.drawable.img_guide_page_1_2160,
                        R.drawable.img_guide_page_2_2160,
                        R.drawable.img_guide_page_3_2160,
                        R.drawable.img_guide_page_4_2160
                ));
                break;
        }

        int count = imageList.size();
        // fragmentList is rebuilt from scratch on each call, sized to the number of chosen images.
        fragmentList = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", imageList.get(index));
            // Only the final index gets "show"; the other pages simply lack the key.
            if (index == count - 1) {
                bundle.putBoolean("show", true);
            }
            Fragment fragment = new WelcomeFragment();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
    }

    private void setAdapter() {
        WelcomeAdapter adapter = new WelcomeAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.startStickyImmersiveMode(getWindow());
        setContentView(R.layout.activity_welcome);
        viewPager = findViewById(R.id.viewPager);
        initFragment();
        setAdapter();
    }
}
