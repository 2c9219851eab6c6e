// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live, not served; its cloud cannot be reached here): the
// SettingInfo a DWLiveListener callback carries. The app reads none of its members, and the stand-in never sends one.
package com.bokecc.sdk.mobile.live.pojo;

public class SettingInfo {
}
