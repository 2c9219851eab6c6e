/*
 * Wraps SPUtils preference files in small typed classes; each class binds one named file in its
 * constructor and has getters and setters for fixed keys. Each subclass assigns the spUtils field
 * inherited from Prototype, which adds clear and contains for that file alone. Getters fall back
 * to 0, false, an empty string or 0L when a key is absent. The user ID is the one value passed
 * through AESUtils, encrypted on write and decrypted on read.
 */
package com.ixraria.zhuchengjiaoyu.util;

import android.text.TextUtils;

import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.util.net.AESUtils;

import com.blankj.utilcode.util.SPUtils;

import static android.content.Context.MODE_PRIVATE;

/**
 * 对SharePreferences的二次封装，继承此类的类需要满足 public static XXX newInstance()方法
 */

public class SharedPreferencesUtils {

    /**第一次进入欢迎界面*/
    public static class Welcome extends Prototype {

        /**
         * Serves both as the preference file name and as the key of the boolean flag inside that
         * file.
         */
        public static final String WELCOME = "welcome";
        public static final String VERSION = "version";

        /**
         * newInstance builds a fresh wrapper on each call; wrappers for the same file name read
         * and write the same stored data.
         */
        public Welcome() {
            super.spUtils = SPUtils.getInstance(WELCOME,
                    MODE_PRIVATE);
        }

        public static Welcome newInstance() {
            return new Welcome();
        }

        public void setVersion(int version) {
            super.spUtils.put(VERSION, version);
        }

        public void setWelcome(boolean welcome) {
            super.spUtils.put(WELCOME, welcome);
        }

        public int getVersion() {
            // Returns 0 until setVersion has stored a value in this file.
            return super.spUtils.getInt(VERSION, 0);
        }

        public boolean getWelcome() {
            return super.spUtils.getBoolean(WELCOME, false);
        }
    }

    /**存储用户信息*/
    public static class UserInfo extends Prototype {
        public static final String ID = "id";
        public static final String TOKEN = "token";
        public static final String PHONE = "phone";
        public static final String NICKNAME = "nickname";
        public static final String HEAD_PORTRAIT = "head_portrait";
        public static final String BIRTHDAY = "birthday";
        public static final String SEX = "sex";
        public static final String RANDOM_KEY = "randomKey";
        public static final String BUY_CLASS = "buyClass";

        public UserInfo() {
            // User fields live in the preference file named userinfo, apart from the files of the
            // other wrappers.
            super.spUtils = SPUtils.getInstance("userinfo",MODE_PRIVATE);
        }

        public static UserInfo newInstance() {
            return new UserInfo();
        }

        public void setId(int id) {
            // The ID is stored as the AESUtils.encrypt output of its decimal text; for example, 42
            // is stored as encrypt("42"). getId undoes both steps.
            super.spUtils.put(ID, AESUtils.encrypt(MyApp.getApplication(),String.valueOf(id)));
        }

        /**
         * Stored as given, unlike the ID.
         */
        public void setToken(String token) {
            super.spUtils.put(TOKEN, token);
        }

        public void setPhone(String Phone) {
            super.spUtils.put(PHONE, Phone);
        }

        public void setNickname(String nickname) {
            super.spUtils.put(NICKNAME, nickname);
        }

        public void setHeadPortrait(String headPortrait) {
            super.spUtils.put(HEAD_PORTRAIT, headPortrait);
        }

        public void setBirthday(String birthday) {
            super.spUtils.put(BIRTHDAY, birthday);
        }

        /**
         * Stored as a plain int code; getSex reads 0 when nothing is set.
         */
        public void setSex(int sex) {
            super.spUtils.put(SEX, sex);
        }

        public void setRandomKey(String randomKey) {
            super.spUtils.put(RANDOM_KEY, randomKey);
        }

        public void setBuyClass(int buyClass) {
            super.spUtils.put(BUY_CLASS, buyClass);
        }

        public int getId() {
            // An absent or empty entry gives 0 without decrypting; otherwise the text is decrypted
            // and parsed, so decrypted text that is not a decimal integer throws
            // NumberFormatException.
            return TextUtils.isEmpty(super.spUtils.getString(ID,"")) ? 0 : Integer.parseInt(AESUtils.decrypt(MyApp.getApplication(),super.spUtils.getString(ID,"")));
        }

        public String getToken() {
            return super.spUtils.getString(TOKEN, "");
        }

        public String getPhone() {
            return super.spUtils.getString(PHONE, "");
        }

        public String getNickname() {
            return super.spUtils.getString(NICKNAME,"");
        }

        public String getHeadPortrait() {
            return super.spUtils.getString(HEAD_PORTRAIT, "");
        }

        public String getBirthday() {
            return super.spUtils.getString(BIRTHDAY, "");
        }

        public int getSex() {
            return super.spUtils.getInt(SEX, 0);
        }

        public String getRandomKey() {
            return super.spUtils.getString(RANDOM_KEY, "");
        }

        public int getBuyClass() {
            return super.spUtils.getInt(BUY_CLASS,0);
        }
    }

    /**所有SharePreferences实现类的父类*/
    public static abstract class Prototype {

        /**
         * Null until a subclass constructor assigns it, so every subclass must set it before
         * clear, contains or any accessor is used.
         */
        public SPUtils spUtils;

        public void clear() {
            // Removes every key in this wrapper's own file; files of other wrappers are untouched.
            spUtils.clear();
        }

        public boolean contains(String key) {
            return spUtils.contains(key);
        }
    }

    /**
     * 广告信息存储
     */
    public static class AD extends Prototype {
        public static final String TIME = "time";
        public static final String IMAGE_URL = "imageUrl";
        public static final String TITLE = "title";
        public static final String URL = "url";

        public AD() {
            super.spUtils = SPUtils.getInstance("ad",
                    MODE_PRIVATE);
        }

        public static AD newInstance() {
            return new AD();
        }

        public void setTime(long time) {
            // Stored as a long; getTime returns 0L when nothing is set.
            super.spUtils.put(TIME, time);
        }

        public void setImageUrl(String imageUrl) {
            super.spUtils.put(IMAGE_URL, imageUrl);
        }

        public void setTitle(String title) {
            super.spUtils.put(TITLE, title);
        }

        public void setURL(String url) {
            super.spUtils.put(URL, url);
        }

        public long getTime() {
            return super.spUtils.getLong(TIME, 0L);
        }

        public String getImageUrl() {
            return super.spUtils.getString(IMAGE_URL, "");
        }

        public String getTITLE() {
            return super.spUtils.getString(TITLE, "");
        }

        public String getURL() {
            return super.spUtils.getString(URL, "");
        }
    }
    /**直播间状态存储*/
    public static class Live extends Prototype {
        public static final String INTENTION = "intention";

        public Live() {
            super.spUtils = SPUtils.getInstance("live",
                    MODE_PRIVATE);
        }

        public static Live newInstance() {
            return new Live();
        }

        public void setIntention(int intention) {
            super.spUtils.put(INTENTION, intention);
        }

        public int getIntention() {
            // Returns 0 until setIntention stores a value.
            return super.spUtils.getInt(INTENTION, 0);
        }
    }
    /**签协议*/
    public static class protocol extends Prototype {

        /**
         * The same string names both the preference file and its only key.
         */
        public static final String protocol = "protocol";

        public protocol() {
            super.spUtils = SPUtils.getInstance(protocol,MODE_PRIVATE);
        }

        public static protocol newInstance() {
            return new protocol();
        }

        public void setIntention(Boolean protocols) {
            // Unboxing means a null argument throws NullPointerException before anything is
            // stored.
            super.spUtils.put(protocol, protocols.booleanValue());
        }

        public Boolean getIntention() {
            return super.spUtils.getBoolean(protocol, false);
        }
    }
    public static class Authority extends Prototype {


        /**
         * Names both the preference file and its only key, which keeps it apart from
         * OpenAuthority, whose file and key are openAuthority.
         */
        public static final String Authority = "Authority";

        public Authority() {
            super.spUtils = SPUtils.getInstance(Authority,MODE_PRIVATE);
        }

        public static Authority newInstance() {
            return new Authority();
        }

        public void setAuthority(Boolean authority) {
            super.spUtils.put(Authority, authority.booleanValue());
        }

        public Boolean getAuthority() {
            // Reads false until setAuthority(true) has been stored.
            return super.spUtils.getBoolean(Authority, false);
        }
    }

    /**打开权限界面*/
    public static class OpenAuthority extends Prototype {


        /**
         * The constant is named Authority but holds openAuthority, so this class shares no data
         * with the Authority class.
         */
        public static final String Authority = "openAuthority";

        public OpenAuthority() {
            super.spUtils = SPUtils.getInstance(Authority,MODE_PRIVATE);
        }

        public static OpenAuthority newInstance() {
            return new OpenAuthority();
        }

        public void setOpenAuthority(Boolean openAuthority) {
            // A null Boolean throws NullPointerException on unboxing.
            super.spUtils.put(Authority, openAuthority.booleanValue());
        }

        public Boolean getOpenAuthority() {
            // Returns a boxed Boolean that defaults to false when the key is absent.
            return super.spUtils.getBoolean(Authority, false);
        }
    }

}
