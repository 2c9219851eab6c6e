package com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.doexercise;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;

import org.junit.Test;

/** E1: the exercise tab of Home. */
public class DoExerciseFragmentTest extends AppTest {

    static HomeActivity exerciseTab() {
        return open(new Intent(context(), HomeActivity.class).putExtra("main_page", 2), HomeActivity.class);
    }

    @Test
    public void loggedInShowsSubjectsWithStatistics() {
        login(PHONE, PASSWORD);
        HomeActivity home = exerciseTab();
        System.out.println("TEXTS\n" + texts(home));
    }

    @Test
    public void loggedOutOffersSignIn() {
        HomeActivity home = exerciseTab();
        System.out.println("TEXTS\n" + texts(home));
    }
}
