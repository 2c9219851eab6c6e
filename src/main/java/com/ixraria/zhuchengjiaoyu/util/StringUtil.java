/*
 * Static helpers that format counts, decimals and durations, URL-encode and decode text, turn id
 * strings into names from BottomDialogDataBean lists, score answers and split image-title markup.
 * Most methods are stateless and can be called in any order. The exception is stringForTime, which
 * writes into the shared mFormatBuilder through mFormatter; the static initializer creates both
 * when the class loads.
 */
package com.ixraria.zhuchengjiaoyu.util;

import com.ixraria.zhuchengjiaoyu.bean.BottomDialogDataBean;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.ImageTitleBean;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.blankj.utilcode.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * Shared output buffer for mFormatter; stringForTime empties it before every use.
     */
    public static StringBuilder mFormatBuilder;
    public static Formatter mFormatter;

    /**
     * The dollar signs are escaped so the literal start and end markers match. Splitting on either
     * marker leaves text and image segments alternating.
     */
    public static String IMAGES_TITLE_REGEX = "<\\$%imageStart\\$%>|<\\$%imageEnd\\$%>";//正则表达式规则分隔风格

    public static String IMAGES_TITLE_START = "<$%imageStart$%>";//头部

    public static String IMAGES_TITLE_END = "<$%imageEnd$%>";//尾部
    public static final String ENCODE = "UTF-8";

    public StringUtil() {
    }

    /**
     * 转换成万
     * @param count
     * @return
     */
    public static String int2String(int count) {
        String check;
        // Counts below 10000 are returned as plain digits, so 9999 gives "9999" and 15000 gives
        // "1.5万".
        if (count < 10000) {
            check = count + "";
        } else {
            DecimalFormat df = new DecimalFormat("#.0");
            System.out.println();
            // Dividing by 10000.0 keeps the fraction, which the "#.0" pattern then cuts to one
            // digit. For example, 10000 gives "1.0万".
            double result = (double) (count / 10000.0);
            check = df.format(result) + "万";
        }
        return check;
    }

    /**
     * 保留两位小数
     * @param d
     * @return
     */
    public static double formatDouble1(double d) {
        // Math.round returns a long, and it is cast to double before dividing, so the decimals
        // survive. For example, 3.14159 becomes 314 and then 3.14.
        return (double) Math.round(d * 100) / 100;
    }

    public static double formatDouble2(double d) {
        // The shortest decimal form of the value is rounded away from zero, so 0.1 stays 0.1 and
        // 1.231 becomes 1.24.
        BigDecimal bg = BigDecimal.valueOf(d);
        return bg.setScale(2, BigDecimal.ROUND_UP).doubleValue();
    }

    /**
     * 最多保留两位小数，向上取整
     * @param d
     * @return
     */
    public static String formatDouble3(double d) {
        // The default locale decides the separators, and grouping stays on. In English locales,
        // 1.231 gives "1.24", 2.0 gives "2" and 1234.5 gives "1,234.5".
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        nf.setRoundingMode(RoundingMode.UP);
        return nf.format(d);
    }

    public static String formatDouble4(double pNumber) {
        DecimalFormat myformat = new DecimalFormat();
        // "#.00" always prints two fraction digits and no zero before the point, so 0.5 gives
        // ".50" and 3 gives "3.00".
        myformat.applyPattern("#.00");
        return myformat.format(pNumber);
    }

    /**
     * 默认的保留两位小数
     * @param d
     * @return
     */
    public static String doubleFormat(double d) {
        // Up to two fraction digits are kept and trailing zeros are dropped, so 3.10 gives "3.1"
        // and 2.0 gives "2". The pattern sets no grouping.
        DecimalFormat decimalFormat = new DecimalFormat("###################.##");
        String temp = decimalFormat.format(d);
        return temp;
    }

    /**
     * Each element is compared with equals, so a null element throws a NullPointerException. A
     * null targetValue just never matches.
     */
    public static boolean arrConTains(String[] arr, String targetValue) {
        String[] values = arr;
        int length = arr.length;
        for (int i = 0; i < length; ++i) {
            String s = values[i];
            if (s.equals(targetValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 计算时长
     * @param position
     * @return
     */
    public static String stringForTime(long position) {
        // The position is in milliseconds. For example, 3725000 becomes 3725 seconds and then
        // "1:02:05", while 65000 gives "01:05" because hours are left out when zero.
        long totalSeconds = position / 1000L;
        long seconds = totalSeconds % 60L;
        long minutes = totalSeconds / 60L % 60L;
        long hours = totalSeconds / 3600L;
        // Formatter appends to mFormatBuilder, so without this reset the earlier output would
        // prefix the result.
        mFormatBuilder.setLength(0);
        return hours > 0L ? mFormatter.format("%d:%02d:%02d", new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}).toString() : mFormatter.format("%02d:%02d", new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}).toString();
    }

    /**
     * 将列表中的名称用逗号拼接
     * @param list
     * @return
     */
    public static String getChooseListString(List<BottomDialogDataBean> list) {
        // Names are joined in list order; an empty list gives "".
        return Stream.of(list).map(BottomDialogDataBean::getName).collect(Collectors.joining(","));
    }

    /**
     * Returns the name of the first bean whose id equals index, or "" when none matches.
     */
    public static String getChooseString(int index, List<BottomDialogDataBean> list) {
        Iterator it = list.iterator();
        String name = "";
        while (it.hasNext()) {
            BottomDialogDataBean bottomDialogDataBean = (BottomDialogDataBean) it.next();
            if (bottomDialogDataBean.getId() == index) {
                name = bottomDialogDataBean.getName();
                break;
            }
        }
        return name;
    }

    public static String getChooseString(String index, List<BottomDialogDataBean> list) {
        StringBuilder sb = new StringBuilder();
        try {
            Iterator it = list.iterator();
            // Names come out in list order, not in the order of the ids. Names are separated by
            // commas. If any id fails to parse, the raw index string is
            // appended to what was already built.
            while (it.hasNext()) {
                BottomDialogDataBean bottomDialogDataBean = (BottomDialogDataBean) it.next();
                String[] ids = index.split(",");
                for (String str : ids) {
                    // An id that appears twice in index adds the same name twice. For example, ids
                    // "3,1" over beans 1, 2, 3 give "name1,name3".
                    if (bottomDialogDataBean.getId() == Integer.parseInt(str)) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(bottomDialogDataBean.getName());
                    }
                }
            }
        } catch (Exception e) {
            sb.append(index);
            LogUtils.d("error:转换异常");
        }

        return sb.toString();
    }

    /**
     * 拼接字符串
     * @param strings
     * @return
     */
    public static String getString(List<String> strings) {
        // The strings are joined with no separator, and an empty list gives "".
        Iterator it = strings.iterator();
        String timeTarget = "";
        while (it.hasNext()) {
            String time = (String) it.next();
            timeTarget += time;
        }
        return timeTarget;
    }

    public static String getURLDecoderString(String str) {
        String result = "";
        if (str == null) {
            return "";
        }
        try {
            // A null input gives "", and '+' decodes to a space. A malformed %-escape throws
            // IllegalArgumentException, which this catch does not handle.
            result = java.net.URLDecoder.decode(str, ENCODE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getURLEncoderString(String str) {
        String result = "";
        if (str == null) {
            return "";
        }
        try {
            // A null input gives "". Spaces become '+' and other unsafe characters become UTF-8
            // %-escapes.
            result = java.net.URLEncoder.encode(str, ENCODE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 秒转时间
     * @param second 秒
     * @return
     */
    public static String changeSecond(int second) {
        // Pads hours, minutes and seconds to two digits each. For example, 3725 gives "01:02:05"
        // and 59 gives "00:00:59". Hours above 99 print in full.
        int hour = 0;
        int minute = 0;
        if (second >= 3600) { //至少一个小时
            hour = second / 3600;
            second = second % 3600;
            if (second != 0) { //还有分钟
                if (second >= 60) {
                    minute = second / 60;
                    second = second % 60;
                } else if (0 < second && second < 60) { //不到一分钟
                    minute = 0;
                }
            }
        } else if (second < 60) { //小于一分钟
            minute = second / 60;
            second = second % 60;
        } else { //至少一分钟，小于一个小时
            minute = second / 60;
            second = second % 60;
        }
        String minStr = "";
        String hourStr = "";
        String secondStr = "";
        String timeTarget = "";
        if (hour < 10) {
            hourStr = "0" + hour;
        } else {
            hourStr = hour + "";
        }
        if (minute < 10) {
            minStr = "0" + minute;
        } else {
            minStr = minute + "";
        }
        if (second < 10) {
            secondStr = "0" + second;
        } else {
            secondStr = second + "";
        }
        timeTarget = hourStr + ":" + minStr + ":" + secondStr;

        return timeTarget;
    }

    public static int getTopicType(int topicType, String question) {
        if (1 == topicType) {
            // Types 1 and 2 become 11 and 22 when the question contains the end marker. Any other
            // type is returned unchanged, and question is only read for types 1 and 2.
            if (question.contains(IMAGES_TITLE_END))
                return 11;
        } else {
            if (2 == topicType) {
                if (question.contains(IMAGES_TITLE_END))
                    return 22;
            }
        }
        return topicType;
    }

    public static double getScore2(int topicType, String answer, String standardAnswer, List<String> answerList) {
        double score = 0;
        // Whitespace is stripped from answer only, and a null answer becomes "". standardAnswer is
        // compared as given.
        answer = replaceBlank(answer);
        if (1 == topicType || topicType == 11) {
            score = answer.equals(standardAnswer) ? 1 : 0;
        } else if (2 == topicType || topicType == 22) {
            // Each keyword found adds 0.5, and the check before adding caps the score at 1.5.
            // Three or four keywords all present give 1.5, any missing keyword gives 0, and an
            // empty keyword list also gives 0.
            for (String keyWord : answerList) {
                if (answer.contains(keyWord)) {
                    if (score < 1.5) {
                        score += 0.5;
                    }
                } else {
                    score = 0;
                    break;
                }
            }
        }
        return score;
    }

    public static String replaceBlank(String src) {
        String dest = "";
        if (src != null) {
            // Every whitespace character is removed, including spaces inside words, so "a b\n"
            // becomes "ab".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(src);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public static String getVideoFileName(CourseVideoBean bean) {
        // The name is built by plain concatenation, so a null title or teacher appears as "null".
        return bean.getVideoTitle() + ".zc" + bean.getVideoTeacher() + "zhucheng3600.zc";
    }

    public static ArrayList<ImageTitleBean> imageTitleBeans(String source) {
        // For example, "abc<$%imageStart$%>url<$%imageEnd$%>def" splits into "abc", "url", "def".
        // Each bean then holds either a title (even index) or an image (odd index). Trailing empty
        // segments are dropped by split.
        String[] split = source.split(IMAGES_TITLE_REGEX);
        ArrayList<ImageTitleBean> beans = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            ImageTitleBean imageTitleBean = new ImageTitleBean();
            if (i % 2 == 0) {
                imageTitleBean.setTitle(split[i]);
            } else {
                imageTitleBean.setImg(split[i]);
            }
            beans.add(imageTitleBean);
        }
        return beans;
    }

    /**
     * 判断字符串中是否包含汉字
     *
     * @param sourceString 要检查的字符串
     * @return 如果有汉字返回true
     */
    public static boolean isContainChinese(String sourceString) {
        // This is the basic CJK ideograph range from U+4E00 to U+9FA5. One matching character is
        // enough for find, and a null input throws.
        String regex = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(sourceString);
        boolean retValue = false;
        if (m.find()) {
            retValue = true;
        }
        return retValue;
    }

    static {
        // Runs when the class loads, before any call to stringForTime can use these fields.
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
    }

    public static String getCourseOrderType(int index) {
        // Codes 1 to 12 map to fixed labels, and any other value falls through to "未知".
        switch (index) {
            case 1:
                return "正常开课";
            case 2:
                return "续开课程";
            case 3:
                return "班次升级";
            case 4:
                return "补交尾款";
            case 5:
                return "补交尾款并开课";
            case 6:
                return "学历";
            case 7:
                return "定金";
            case 8:
                return "退费";
            case 9:
                return "培训类付款不开课";
            case 10:
                return "其他服务";
            case 11:
                return "作废";
            case 12:
                return "内部开课";
        }
        return "未知";
    }
}
