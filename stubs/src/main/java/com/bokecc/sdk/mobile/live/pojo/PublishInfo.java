// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live, not served; its cloud cannot be reached here): the
// publish state DWLiveLoginListener.onLogin carries. The app reads none of its members; the stand-in's room is
// not publishing anything.
package com.bokecc.sdk.mobile.live.pojo;

public class PublishInfo {
}
