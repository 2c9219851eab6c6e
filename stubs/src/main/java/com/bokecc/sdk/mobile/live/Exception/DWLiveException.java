// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live, not served; its cloud cannot be reached here): a
// failed live call, with its ErrorCode.
package com.bokecc.sdk.mobile.live.Exception;

public class DWLiveException extends Exception {
    private final ErrorCode errorCode;

    public DWLiveException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
