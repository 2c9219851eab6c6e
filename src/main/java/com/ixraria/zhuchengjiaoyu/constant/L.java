/*
 * Console logger that prints each message inside a box: a top border, the current thread name, the
 * caller's class, method, file and line, the message, then a bottom border. The static d, i, w and
 * e methods drop blank messages and any level above the shared logLevel, and json pretty-prints an
 * object or array inside the same box. getMethodNames builds a String.format template with one %s
 * slot, and LoggerPrinter supplies the borders, the JSON indent and the stack search that finds
 * the caller. Output goes to System.out.
 */
package com.ixraria.zhuchengjiaoyu.constant;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class L {

    public static final L INSTANCE = new L();

    public static String TAG = "SAF_L";

    /**
     * Messages whose level value is above this one are dropped: DEBUG (3) lets everything through,
     * and ERROR (0) keeps only e.
     */
    public static LogLevel logLevel = LogLevel.DEBUG;

    public final LogLevel getLogLevel() {
        return logLevel;
    }

    /**
     * Writes the static field, so the new level applies to every caller, not just this instance.
     */
    public final void setLogLevel(LogLevel logLevel) {
        L.logLevel = logLevel;
    }

    public static final void d(String msg) {
        // DEBUG is 3, so d prints only while logLevel is DEBUG.
        if (LogLevel.DEBUG.getValue() > logLevel.getValue()) return;
        if (StringsKt.isBlank(msg)) return;
        String format = INSTANCE.getMethodNames();
        Object[] args = new Object[]{msg};

        // The message is passed as an argument rather than as part of the format, so a % inside it
        // is printed as is.
        System.out.println(String.format(format, Arrays.copyOf(args, args.length)));
    }

    public static final void i(String msg) {
        // INFO is 2, so i prints at INFO or DEBUG.
        if (LogLevel.INFO.getValue() > logLevel.getValue()) return;
        if (StringsKt.isBlank(msg)) return;
        String format = INSTANCE.getMethodNames();
        Object[] args = new Object[]{msg};

        System.out.println(String.format(format, Arrays.copyOf(args, args.length)));
    }

    public static final void w(String msg) {
        // WARN is 1, so w is silenced only at ERROR.
        if (LogLevel.WARN.getValue() > logLevel.getValue()) return;
        if (StringsKt.isBlank(msg)) return;
        String format = INSTANCE.getMethodNames();
        Object[] args = new Object[]{msg};

        System.out.println(String.format(format, Arrays.copyOf(args, args.length)));
    }

    public static final void e(String msg) {
        // ERROR is 0, the lowest value, so e passes the level check at every level.
        if (LogLevel.ERROR.getValue() > logLevel.getValue()) return;
        if (StringsKt.isBlank(msg)) return;
        String format = INSTANCE.getMethodNames();
        Object[] args = new Object[]{msg};

        System.out.println(String.format(format, Arrays.copyOf(args, args.length)));
    }

    /**
     * Tests only for length zero, so a whitespace-only msg gives false here while isNotBlank
     * treats it as blank; receiver is not read.
     */
    public final boolean isBlank(String receiver, String msg) {
        return msg.length() == 0;
    }

    public final boolean isNotBlank(String receiver, String msg) {
        return !StringsKt.isBlank(msg);
    }

    /**
     * Sets TAG to the simple class name; for example, com.x.MainActivity gives MainActivity.
     */
    public static final void init(Class<?> clazz) {
        String simpleName = clazz.getSimpleName();
        TAG = simpleName;
    }

    public static final void init(String tag) {
        TAG = tag;
    }

    public static final void json(String json) {
        if (StringsKt.isBlank(json)) {
            // Blank input goes through d, so this notice shows only at DEBUG level.
            d("Empty/Null json content");
        } else {
            try {
                // 去掉首尾的空白和控制字符
                int end = json.length() - 1;
                int start = 0;
                boolean startFound = false;
                // Start moves forward first; once a non-space char is found, end moves back. For "
                // {}\n", start stops at 2 and end at 3, leaving "{}".
                while (start <= end) {
                    boolean isWhitespace = json.charAt(startFound ? end : start) <= ' ';
                    if (!startFound) {
                        if (isWhitespace) {
                            ++start;
                        } else {
                            startFound = true;
                        }
                        continue;
                    }
                    if (!isWhitespace) {
                        break;
                    }
                    --end;
                }
                String message = json.subSequence(start, end + 1).toString();
                // The first non-space char picks the parser: { for JSONObject, [ for JSONArray,
                // and anything else logs Invalid Json through e.
                if (StringsKt.startsWith(message, "{", false)) {
                    // A parse failure throws JSONException, which is caught below and reported as
                    // Invalid Json.
                    json = (new JSONObject(message)).toString(LoggerPrinter.INSTANCE.getJSON_INDENT());
                    // Prefixes each following line with the border char so the body stays inside
                    // the box; the first line gets it from the template's "║ %s".
                    json = new Regex("\n").replace(json, "\n\u2551 ");
                    String format = INSTANCE.getMethodNames();
                    Object[] args = new Object[]{json};

                    //将json打印成String
                    json = String.format(format, Arrays.copyOf(args, args.length));
                    // Printed directly, so valid JSON appears at any logLevel; only the blank and
                    // invalid paths go through the level-checked d and e.
                    System.out.println(json);
                    return;
                }

                if (StringsKt.startsWith(message, "[", false)) {
                    message = (new JSONArray(message)).toString(LoggerPrinter.INSTANCE.getJSON_INDENT());
                    message = new Regex("\n").replace(message, "\n\u2551 ");
                    // json is reused here to hold the template, not the input.
                    json = INSTANCE.getMethodNames();
                    Object[] args = new Object[]{message};
                    message = String.format(json, Arrays.copyOf(args, args.length));
                    System.out.println(message);
                    return;
                }
                e("Invalid Json");
            } catch (JSONException ex) {
                e("Invalid Json");
            }

        }
    }

    /**
     * Builds the box template from the current stack: thread name, then class.method (file:line)
     * of the chosen frame, then a line holding the single %s that the log methods fill.
     */
    private final String getMethodNames() {
        StringBuilder builder = new StringBuilder();
        Thread thread = Thread.currentThread();
        StackTraceElement[] sElements = thread.getStackTrace();
        // The +1 undoes the i - 1 in getStackOffset, so the index lands on the first frame whose
        // class is neither L nor LoggerPrinter; if none is found, -1 + 1 gives frame 0.
        int stackOffset = LoggerPrinter.INSTANCE.getStackOffset(sElements) + 1;
        StringBuilder sb = builder.append(LoggerPrinter.INSTANCE.getTOP_BORDER()).append("\r\n");
        thread = Thread.currentThread();
        sb = sb.append("\u2551 Thread: ").append(thread.getName()).append("\r\n");

        sb = sb.append(LoggerPrinter.INSTANCE.getMIDDLE_BORDER()).append("\r\n").append("\u2551 ");
        StackTraceElement element = sElements[stackOffset];
        sb = sb.append(element.getClassName()).append(".");
        sb = sb.append(sElements[stackOffset].getMethodName()).append("  ");
        sb = sb.append("(").append(sElements[stackOffset].getFileName()).append(":");
        sb = sb.append(sElements[stackOffset].getLineNumber()).append(")\r\n");

        sb = sb.append(LoggerPrinter.INSTANCE.getMIDDLE_BORDER()).append("\r\n").append("\u2551 %s\r\n");

        return sb.append(LoggerPrinter.INSTANCE.getBOTTOM_BORDER()).append("\r\n").toString();
    }

    /**
     * Higher values are more verbose; the log methods compare these ints against logLevel's.
     */
    public enum LogLevel {
        ERROR {
            @Override
            public int getValue() {
                return 0;
            }
        },
        WARN {
            @Override
            public int getValue() {
                return 1;
            }
        },
        INFO {
            @Override
            public int getValue() {
                return 2;
            }
        },
        DEBUG {
            @Override
            public int getValue() {
                return 3;
            }
        };

        public abstract int getValue();
    }

    /**
     * Box characters, dividers and the JSON indent. The static block runs after the field
     * initializers above it, so the three borders are built once from the corner and divider
     * fields; changing those non-final fields later leaves the borders unchanged.
     */
    public static final class LoggerPrinter {
        public static final LoggerPrinter INSTANCE = new LoggerPrinter();
        /**
         * Frames below this index are never inspected by getStackOffset.
         */
        public static int MIN_STACK_OFFSET = 3;
        public static char TOP_LEFT_CORNER = '\u2554';
        public static char BOTTOM_LEFT_CORNER = '\u255a';
        public static char MIDDLE_CORNER = '\u255f';
        public static final char HORIZONTAL_DOUBLE_LINE = '\u2551';
        public static String DOUBLE_DIVIDER = "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550";
        public static String SINGLE_DIVIDER = "\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500";
        public static final String TOP_BORDER;
        public static final String BOTTOM_BORDER;
        public static final String MIDDLE_BORDER;
        public static int JSON_INDENT = 2;

        public final String getTOP_BORDER() {
            return TOP_BORDER;
        }

        public final String getBOTTOM_BORDER() {
            return BOTTOM_BORDER;
        }

        public final String getMIDDLE_BORDER() {
            return MIDDLE_BORDER;
        }

        public final int getJSON_INDENT() {
            return JSON_INDENT;
        }

        // 堆栈
        public final int getStackOffset(StackTraceElement[] trace) {
            // Returns one less than the index of the first frame, from MIN_STACK_OFFSET on, that
            // belongs to neither LoggerPrinter nor L. For example, with L.d at index 3 and the
            // caller at 4, it returns 3.
            for(int i = MIN_STACK_OFFSET; i < trace.length; ++i) {
                StackTraceElement e = trace[i];
                String name = e.getClassName();
                if (!LoggerPrinter.class.getName().equals(name) && !L.class.getName().equals(name)) {
                    return i - 1;
                }
            }

            // Reached when every inspected frame belongs to the logger, or when the trace is no
            // longer than MIN_STACK_OFFSET.
            return -1;
        }

        static {
            // Each border is a corner char followed by its divider repeated twice.
            TOP_BORDER = String.valueOf(TOP_LEFT_CORNER) + DOUBLE_DIVIDER + DOUBLE_DIVIDER;
            BOTTOM_BORDER = String.valueOf(BOTTOM_LEFT_CORNER) + DOUBLE_DIVIDER + DOUBLE_DIVIDER;
            MIDDLE_BORDER = String.valueOf(MIDDLE_CORNER) + SINGLE_DIVIDER + SINGLE_DIVIDER;
        }
    }
}
