// Stand-in for the CC VOD SDK (com.bokecc.sdk.mobile, not served; its cloud cannot be reached here): a failed
// play or download, with a code and a detail message.
package com.bokecc.sdk.mobile.exception;

public class HuodeException extends Exception {
    private final int errorCode;
    private final String detailMessage;

    public HuodeException(int errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
        this.detailMessage = detailMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
