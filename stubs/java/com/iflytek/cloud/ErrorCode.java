/*
 * Stand-in for the iFlytek speech SDK's ErrorCode constants.
 */
package com.iflytek.cloud;

public final class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int MSP_ERROR_NO_DATA = 10118;

    private ErrorCode() {
    }
}
