/*
 * Sets up a signed-in user whose "userinfo" preferences carry the showBirthday flag, opens Home,
 * and follows it to the birthday greeting. The test then checks the greeting's date and song
 * length, starts playback, and closes the greeting. Closing must write the flag back as false.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.birthday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine.MineTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The stored birthday flag makes Home open the greeting; it plays its song, and closing it clears the flag. */
public class BirthdayActivityTest extends MineTest {

    @Test
    public void storedFlagOpensGreetingWhichPlays() {
        // Every media source reports a 30000 ms duration with no preparation delay, which is why
        // the greeting shows 00:30.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        // SPUtils.getInstance() works only after Utils holds the application, so init comes before
        // the next line.
        Utils.init((Application) context());
        // The third argument commits the write synchronously, so the agreement is stored before
        // anything reads it.
        SPUtils.getInstance().put("login_agree", true, true);
        login(PHONE, PASSWORD);
        SharedPreferences userinfo = context().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        // commit() rather than apply() makes the flag stored before Home opens and reads it.
        userinfo.edit().putBoolean("showBirthday", true).commit();
        HomeActivity home = open(HomeActivity.class);
        BirthdayActivity b = follow(home, BirthdayActivity.class);
        assertTrue(texts(b), texts(b).contains("1990-01-01") && texts(b).contains("00:30"));
        tap(b, R.id.play_pause_img);
        assertTrue(b.mediaPlayer.isPlaying());
        tap(b, R.id.cacle_img);
        assertTrue(b.isFinishing());
        // The default is true, so the assertion passes only if the key now holds false, not if it
        // was merely removed.
        assertFalse(userinfo.getBoolean("showBirthday", true));
    }
}
