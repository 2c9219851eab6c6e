// Stand-in for the Qiniu upload SDK's Zone: the region an upload goes to.
package com.qiniu.android.common;

public abstract class Zone {
}
