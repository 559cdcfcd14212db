/*
 * Checked exception carrying an ErrorDetail; every constructor ends in the detail-and-cause one,
 * which uses the detail's error text as the message.
 */
package com.norrevik.builderlite.error;

public class ChainedException extends Exception {
    ErrorDetail error;

    public ChainedException(ErrorDetail error) {
        this(error, null);
    }

    public ChainedException(int code, String error) {
        this(new ErrorDetail(code, error));
    }

    public ChainedException(ErrorDetail error, Exception e) {
        // error must be non-null, since getError() is called on it before the field is set.
        super(error.getError(), e);
        this.error = error;
    }

    public ChainedException(int code, String error, Exception e) {
        this(new ErrorDetail(code, error), e);
    }

    public ErrorDetail getError() {
        return error;
    }
}
