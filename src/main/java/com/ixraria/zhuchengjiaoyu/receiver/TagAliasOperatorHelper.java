package com.ixraria.zhuchengjiaoyu.receiver;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Sends the push tag requests of the app.
 */
public class TagAliasOperatorHelper {

    public static final int ACTION_ADD = 1;
    public static final int ACTION_CLEAN = 4;

    /**
     * Numbers the requests; callers raise it before each one.
     */
    public static int sequence = 1;

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        /**
         * The app sends tag requests only, so this stays false.
         */
        public boolean isAliasAction;
    }

    /**
     * ACTION_ADD adds the bean's tags to this device, ACTION_CLEAN removes all of its tags.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        switch (tagAliasBean.action) {
            case ACTION_ADD:
                JPushInterface.addTags(context.getApplicationContext(), sequence, tagAliasBean.tags);
                break;
            case ACTION_CLEAN:
                JPushInterface.cleanTags(context.getApplicationContext(), sequence);
                break;
        }
    }
}
