// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live, not served; its cloud cannot be reached here): why a
// live call failed.
package com.bokecc.sdk.mobile.live.Exception;

public enum ErrorCode {
    /** A login without a room id or account id. */
    INVALID_PARAMETER(1);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
