package com.ixraria.zhuchengjiaoyu.receiver;

import java.util.regex.Pattern;

/**
 * Push helpers.
 */
public class ExampleUtil {

    private static final Pattern TAG_OR_ALIAS = Pattern.compile("^[\\u4E00-\\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    /**
     * A push tag or alias holds only letters, digits, Chinese characters and _!@#$&*+=.|
     */
    public static boolean isValidTagAndAlias(String s) {
        return TAG_OR_ALIAS.matcher(s).matches();
    }
}
