/*
 * Stand-in for the GDT ad SDK (no reachable registry serves it): its error, a code and a message.
 */
package com.qq.e.comm.util;

public class AdError {

    /** The code the stand-ins give when there is no ad for an empty id. */
    public static final int NO_AD = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
