// Stand-in for the Qiniu upload SDK's AutoZone (the served SDK looks its upload host up at Qiniu's own
// https address, which cannot be had here). The upload host is the setting "qiniu.upload.url" instead.
package com.qiniu.android.common;

public class AutoZone extends Zone {
    public static final AutoZone autoZone = new AutoZone();
}
