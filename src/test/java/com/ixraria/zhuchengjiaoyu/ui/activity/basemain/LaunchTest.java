package com.ixraria.zhuchengjiaoyu.ui.activity.basemain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.web.WebActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.welcome.WelcomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.welcome.WelcomeFragment;
import com.ixraria.zhuchengjiaoyu.util.Util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.server.BackendServer;

/** The splash fetches and stores the ad, then opens Welcome, Home or the ad page; the last guide page opens Home. */
public class LaunchTest extends AppTest {

    /** Makes the server's ad (its picture is one the server keeps) one for today (0) or a later day. */
    public static JsonObject serveAd(int todayOrNext) throws Exception {
        Field f = BackendServer.class.getDeclaredField("singles");
        f.setAccessible(true);
        JsonObject ad = ((JsonObject) f.get(server)).getAsJsonObject("ad");
        ad.addProperty("todayOrNext", todayOrNext);
        return ad;
    }

    /** The simple names of the activities the given one started, in order. */
    static List<String> started(Activity a) {
        List<Intent> all = new ArrayList<>();
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) all.add(0, i);
        List<String> names = new ArrayList<>();
        for (Intent i : all) names.add(i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        return names;
    }

    @Test
    public void firstRunStoresAdThenWelcomeWhoseLastPageOpensHome() throws Exception {
        MainActivity splash = open(MainActivity.class);
        android.view.View screen = splash.findViewById(android.R.id.content);   // the start image fills the screen
        assertTrue(screen.getHeight() > 0);
        assertEquals(screen.getWidth() + "x" + screen.getHeight(), splash.imageView.getWidth() + "x" + splash.imageView.getHeight());
        SharedPreferences ad = context().getSharedPreferences("ad", Context.MODE_PRIVATE);
        assertTrue(ad.getString("imageUrl", "").endsWith("/files/placeholder.png"));
        assertEquals("about:blank", ad.getString("url", ""));
        advance(4100);
        assertTrue(splash.isFinishing());
        assertEquals(List.of("WelcomeActivity"), started(splash));
        WelcomeActivity welcome = open(WelcomeActivity.class);

        assertEquals(4, welcome.fragmentList.size());
        welcome.viewPager.setCurrentItem(3);
        settle();
        WelcomeFragment last = (WelcomeFragment) welcome.fragmentList.get(3);
        last.view2.performClick();
        SharedPreferences flag = context().getSharedPreferences("welcome", Context.MODE_PRIVATE);
        assertTrue(flag.getBoolean("welcome", false));
        assertEquals(Util.getVersionCode(context()), flag.getInt("version", 0));
        assertEquals(List.of("HomeActivity"), started(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void welcomeSeenForThisVersionGoesHomeElseWelcomeAgain() throws Exception {
        SharedPreferences flag = context().getSharedPreferences("welcome", Context.MODE_PRIVATE);
        flag.edit().putBoolean("welcome", true).putInt("version", Util.getVersionCode(context())).commit();
        MainActivity splash = open(MainActivity.class);
        advance(4100);
        assertEquals(List.of("HomeActivity"), started(splash));

        flag.edit().putInt("version", Util.getVersionCode(context()) - 1).commit();
        splash = open(MainActivity.class);
        advance(4100);
        assertEquals(List.of("WelcomeActivity"), started(splash));
    }

    /** Today's ad opens the ad page; a tap on it opens its web page; back from there goes on to Welcome. */
    @Test
    public void adForTodayOpensTheAdPageWhoseTapOpensItsWebPage() throws Exception {
        serveAd(0);
        MainActivity splash = open(MainActivity.class);
        assertEquals(List.of("AdvertActivity"), started(splash));
        assertTrue(splash.isFinishing());

        AdvertActivity advert = open(AdvertActivity.class);
        advance(1000);
        assertEquals("跳过(2)秒", advert.down_count_text.getText().toString());
        tap(advert, R.id.largeImg);
        Intent next = shadowOf(advert).getNextStartedActivity();
        assertEquals("about:blank", next.getStringExtra("url"));
        assertTrue(advert.isFinishing());

        WebActivity web = open(next, WebActivity.class);
        assertTrue(texts(web).contains("开学季"));
        assertEquals("about:blank", shadowOf(web.webView).getLastLoadedUrl());
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(List.of("WelcomeActivity"), started(web));
        assertTrue(web.isFinishing());
    }

    /** Today's ad that comes after the splash's countdown has gone on to Welcome is stored, not opened. */
    @Test
    public void adAfterTheCountdownIsNotOpened() throws Exception {
        serveAd(0);
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        advance(4100);
        settle();
        assertEquals(List.of("WelcomeActivity"), started(splash));
        assertTrue(context().getSharedPreferences("ad", Context.MODE_PRIVATE).getString("imageUrl", "").endsWith("/files/placeholder.png"));
    }

    /** The ad's countdown runs once, so at its end the next screen is started once, and the ad is left. */
    @Test
    public void adCountdownStartsTheNextScreenOnce() {
        AdvertActivity advert = open(AdvertActivity.class);
        advance(5000);
        assertEquals(List.of("WelcomeActivity"), started(advert));
        assertTrue(advert.isFinishing());
    }

    /** An ad without a picture leaves the splash to its countdown, which opens Welcome once. */
    @Test
    public void adWithoutPictureLeavesTheSplashToItsCountdown() throws Exception {
        JsonObject ad = serveAd(1);
        ad.addProperty("imageUrl", "");
        MainActivity splash = open(MainActivity.class);
        advance(4100);
        ad.addProperty("imageUrl", "placeholder.png");
        assertEquals(List.of("WelcomeActivity"), started(splash));
    }
}
