/*
 * convert splits the amount into whole yuan and two digits of cents, spells the yuan through
 * integer and then adds the 角 and 分 digits; moneyFormat only normalises the number and spells
 * nothing.
 */
package com.ixraria.zhuchengjiaoyu.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Writes an amount of money in Chinese capital numerals for receipts, e.g. "1203.5" gives
 * "壹仟贰佰零叁元伍角".
 */
public class MoneyToChineseUtil {
    private static final String DIGITS = "零壹贰叁肆伍陆柒捌玖";
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] SECTIONS = {"", "万", "亿", "万亿"};

    /** The amount rounded to two decimals, e.g. "12.345" gives "12.35". */
    public static String moneyFormat(String money) {
        return new BigDecimal(money.trim()).abs().setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String convert(String money) {
        BigDecimal amount = new BigDecimal(money);
        long yuan = amount.longValue();
        // Digits past the second decimal are cut off, not rounded: "2.019" gives 1 cent.
        int cents = amount.subtract(new BigDecimal(yuan)).movePointRight(2).intValue();
        StringBuilder sb = new StringBuilder();
        if (yuan > 0) {
            sb.append(integer(yuan)).append('元');
        }
        if (cents == 0) {
            return sb.length() == 0 ? "零元整" : sb.append('整').toString();
        }
        // A 零 separates the yuan from a lone 分 digit, e.g. "1.05" gives "壹元零伍分".
        if (yuan > 0 && cents / 10 == 0) {
            sb.append('零');
        }
        if (cents / 10 > 0) {
            sb.append(DIGITS.charAt(cents / 10)).append('角');
        }
        if (cents % 10 > 0) {
            sb.append(DIGITS.charAt(cents % 10)).append('分');
        }
        return sb.toString();
    }

    private static String integer(long n) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        // Each pass takes four digits from the low end and puts that section's text in front;
        // SECTIONS has four entries, so yuan of up to 16 digits are spelled.
        for (int section = 0; n > 0; section++, n /= 10000) {
            int part = (int) (n % 10000);
            StringBuilder s = new StringBuilder();
            for (int i = 0, p = part; i < 4 && p > 0; i++, p /= 10) {
                int d = p % 10;
                if (d == 0) {
                    // Inside a section, a zero adds one 零 only after a nonzero lower digit is
                    // written, so trailing zeros vanish and runs of zeros collapse: 1200 gives
                    // 壹仟贰佰, 1005 gives 壹仟零伍.
                    if (s.length() > 0 && s.charAt(0) != '零') {
                        s.insert(0, '零');
                    }
                } else {
                    s.insert(0, UNITS[i]).insert(0, DIGITS.charAt(d));
                }
            }
            if (part > 0) {
                s.append(SECTIONS[section]);
                if (zero) {
                    s.append('零');
                }
                sb.insert(0, s);
            }
            // zero marks a gap below the next section: a section under 1000, or an empty section
            // above written digits, makes the next nonzero section end in 零, so 10005 gives 壹万零伍.
            zero = part > 0 && part < 1000 || part == 0 && sb.length() > 0;
        }
        return sb.toString();
    }
}
