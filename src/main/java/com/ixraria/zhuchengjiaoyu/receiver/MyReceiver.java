/*
 * Handles JPush broadcasts for the app. Each incoming push first goes through savePush, which sets
 * a pending flag in the userinfo preferences for some push types and rebroadcasts the type to the
 * home screen. When the broadcast reports an opened notification, parseMsgJson then picks the
 * screen to launch from the push's extra JSON. While the app is in the foreground, screens open
 * directly. In the background, only face-teaching opens directly, and every other type goes
 * through HomeActivity with the type attached. Any exception that escapes either step is logged
 * and dropped.
 */
package com.ixraria.zhuchengjiaoyu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.ixraria.zhuchengjiaoyu.ui.activity.birthday.BirthdayActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.course.courselist.CourseListTestActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.ExerciseErrorBackActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.myquestion.MyQuestionActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.signin.FaceDetailActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.web.WebActivity;
import com.ixraria.zhuchengjiaoyu.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            Bundle bundle = intent.getExtras();
            // savePush runs for every action delivered here, not just for opened notifications.
            savePush(context, bundle);

            if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())){//打开通知栏
                String jsonStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
                parseMsgJson(context, jsonStr);
            }
        } catch (Exception e){
            // Catches failures the helpers let through, such as a null bundle, a missing
            // courseInfo object or a non-numeric face-teaching id, so they are only logged.
            Log.e("MyReceiver", "handle push failed", e);
        }

    }

    private void savePush(Context context, Bundle bundle) {
        try {
            String jsonStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
            JSONObject msgJson = new JSONObject(jsonStr);
            String type = msgJson.optString("type");
            // A push without a type is neither flagged nor rebroadcast.
            if (TextUtils.isEmpty(type)) {
                return;
            }
            SharedPreferences.Editor mEdit1 = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit();
            // The type string is first mapped to an index, and the index then selects the flag.
            // Unknown types stay at -1 and set no flag. FACE_TEACHING maps to 3, which has no flag
            // case, so it is only rebroadcast.
            int t = -1;
            switch (type) {
                case "BIRTHDAY":
                    t = 0;
                    break;
                case "MEDIA_UPDATE":
                    t = 1;
                    break;
                case "ANSWER_QUESTION":
                    t = 2;
                    break;
                case "FACE_TEACHING":
                    t = 3;
                    break;
            } switch (t) {
                case 0:
                    // commit saves synchronously, so the flag is already stored when the broadcast
                    // below is sent.
                    mEdit1.putBoolean("showBirthday", true).commit();
                    break;
                case 1:
                    mEdit1.putBoolean("showCourse", true).commit();
                    break;
                case 2:
                    mEdit1.putBoolean("showAnswer", true).commit();
                    break;
            }
            // Every push that has a type, flagged or not, is announced to listeners of this
            // action, with the type as an extra.
            Intent mIntent = new Intent();
            mIntent.setAction("com.ixraria.zhuchengjiaoyu.homeReceive");
            mIntent.putExtra("type", type);
            context.sendBroadcast(mIntent);
        } catch (JSONException e) {
        }
    }


    private void parseMsgJson(Context context, String msg) {
        try {
            JSONObject msgJson = new JSONObject(msg);
            String type = msgJson.optString("type");
            if (Util.isForeground(context)){//在前台时,直接跳转
                // Each launch sets FLAG_ACTIVITY_NEW_TASK because a receiver's context has no
                // activity task to start into.
                switch (type) {
                    case "BIRTHDAY"://生日
                        // Birthday, banner and question screens open only for a logged-in user.
                        // Custom, course-update, correction and face-teaching pushes open
                        // regardless.
                        if (Util.isLoggedIn()) {
                            Intent mineBirthday = new Intent(context, BirthdayActivity.class);
                            mineBirthday.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(mineBirthday);
                        }
                        break;
                    case "BANNER"://banner,打开活动
                        if (Util.isLoggedIn()) {
                            startWeb(context,msgJson.optString("urlTitle"),msgJson.optString("url"));
                        }
                        break;
                    case "CUSTOM"://自定义,打开web
                        startWeb(context,msgJson.optString("urlTitle"),msgJson.optString("url"));
                        break;
                    case "ANSWER_QUESTION"://答疑
                        if (Util.isLoggedIn()) {
                            Intent answer = new Intent(context, MyQuestionActivity.class);
                            answer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(answer);
                        }
                        break;
                    case "MEDIA_UPDATE"://课程更新
                        JSONObject courseInfo = msgJson.optJSONObject("courseInfo");
                        // Missing subject or section values default to 0 and missing names to
                        // empty strings. SINGLE_TOP reuses the course list if it is already on
                        // top. If courseInfo itself is absent, the calls on it throw and onReceive
                        // logs the exception.
                        context.startActivity(new Intent(context, CourseListTestActivity.class)
                                .putExtra("subject", courseInfo.optInt("subject",0))
                                .putExtra("section", courseInfo.optInt("section",0))
                                .putExtra("subjectName", courseInfo.optString("subjectName",""))
                                .putExtra("sectionName", courseInfo.optString("sectionName",""))
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                        break;

                    case "CORRECTION_ERROR"://纠错推送
                        Intent exerciseErrorIntent = new Intent(context, ExerciseErrorBackActivity.class);
                        exerciseErrorIntent.putExtra("schoolMessageId", msgJson.optString("id"));
                        exerciseErrorIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(exerciseErrorIntent);
                        break;
                    case "FACE_TEACHING":
                        context.startActivity(new Intent(context, FaceDetailActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("id", Integer.parseInt(msgJson.optString("url"))));
                        break;
                }
            }else {//在后台时,面授直接跳转,其余通过首页跳转
                switch (type) {
                    case "FACE_TEACHING":
                        context.startActivity(new Intent(context, FaceDetailActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("id", Integer.parseInt(msgJson.optString("url"))));
                        break;
                    default:
                        // HomeActivity gets the type and, for BANNER and CUSTOM only, the whole
                        // raw JSON string as content.
                        Intent home = new Intent(context, HomeActivity.class);
                        home.putExtra("type",type);
                        if ("BANNER".equals(type) || "CUSTOM".equals(type)){
                            home.putExtra("content", msg);
                        }
                        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(home);
                        break;
                }

            }

        } catch (JSONException e){

        }
    }

    /**
     * Opens WebActivity in a new task with the given title and url. When the JSON lacks those
     * keys, optString supplies empty strings, and they are passed through unchanged.
     */
    private void startWeb(Context context,String title,String url) {
        Intent web = new Intent(context, WebActivity.class);
        web.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        web.putExtra("title",title);
        web.putExtra("url",url);
        context.startActivity(web);
    }
}
