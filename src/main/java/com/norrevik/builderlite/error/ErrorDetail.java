package com.norrevik.builderlite.error;

/**
 * Outcome of a billing request: the service's response code, 0 for success, and its message.
 */
public class ErrorDetail {
    private final int code;
    private final String error;

    public ErrorDetail(int code, String error) {
        this.code = code;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    /**
     * Only code 0 is a success; every other value, negatives included, is a failure.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        // For example, "message (3)".
        return error + " (" + code + ")";
    }
}
