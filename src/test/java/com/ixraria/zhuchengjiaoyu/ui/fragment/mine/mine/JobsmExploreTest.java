package com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;

import org.junit.Test;

public class JobsmExploreTest extends AppTest {
    @Test
    public void explore() throws Exception {
        login(PHONE, PASSWORD);
        org.robolectric.shadows.ShadowLog.stream = System.out;
        String[] names = {"myorder.MyOrderActivity", "discount.DiscountCouponActivity", "mystudy.MyStudyActivity", "myorder.MyOrderActivity",
            "mydatabase.MyDataBaseActivity", "mydatabase.SearchDataBaseActivity2", "myteacher.MyTeacherActivity",
            "systemmsg.SystemMsgActivity", "ExerciseErrorBackActivity", "feedback.FeedbackActivity", "feedback.FeedBacksActivity",
            "ContractSignActivity", "contactus.ContactUsActivity", "signin.FacesActivity", "signin.SignInActivity",
            "signinrecord.SignInRecordActivity"};
        for (String n : names) {
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName("com.ixraria.zhuchengjiaoyu.ui.activity.mine." + n);
                Activity a = open(c);
                settle(); settle(); settle();
                System.out.println("=== " + n + "\n" + texts(a));
            } catch (Throwable t) {
                System.out.println("=== " + n + " FAILED");
                t.printStackTrace(System.out);
            }
        }
        try {
            Activity a = open(com.ixraria.zhuchengjiaoyu.ui.activity.birthday.BirthdayActivity.class);
            System.out.println("=== birthday\n" + texts(a));
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}
