package com.ixraria.zhuchengjiaoyu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.MainActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.welcome.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the host's part and no more. With the stand-in server running, Robolectric
 * creates MyApp and launches the launcher MainActivity; the splash runs its 4 s and is followed to the next
 * screen (Welcome on a first run, whose last page leads Home). Each screen's visible texts are printed and a
 * PNG of it is written to target/start (or -Dstart.out). Not part of the test run: its name matches no test.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    private final File out = new File(System.getProperty("start.out", "target/start"));
    private int n;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        MainActivity splash = open(MainActivity.class);
        show(splash);
        advance(4100);
        Intent next = shadowOf(splash).peekNextStartedActivity();
        Activity a = next != null && next.getComponent().getClassName().equals(WelcomeActivity.class.getName())
                ? follow(splash, WelcomeActivity.class) : null;
        if (a != null) {
            show(a);
            ViewPager pager = a.findViewById(R.id.viewPager);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            settle();
            show(a);
            View last = ((WelcomeActivity) a).fragmentList.get(pager.getCurrentItem()).getView().findViewById(R.id.view2);
            last.performClick();
            settle();
        } else {
            a = splash;
        }
        Intent home = shadowOf(a).getNextStartedActivity();
        show(open(home, Class.forName(home.getComponent().getClassName()).asSubclass(Activity.class)));
    }

    private void show(Activity a) throws Exception {
        View v = a.getWindow().getDecorView();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        Bitmap b = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        File f = new File(out, (++n) + "-" + a.getClass().getSimpleName() + ".png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("== " + a.getClass().getSimpleName() + " (" + f + ")\n" + texts(a));
    }
}
