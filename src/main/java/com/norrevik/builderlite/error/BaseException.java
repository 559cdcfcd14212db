/*
 * Checked exception offering only no-message and message constructors.
 */
package com.norrevik.builderlite.error;

public class BaseException extends Exception {
    public BaseException() {
        super();
    }

    public BaseException(String message) {
        super(message);
    }

}
