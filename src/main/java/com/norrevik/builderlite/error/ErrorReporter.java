package com.norrevik.builderlite.error;

import android.app.Activity;
import android.util.Log;

import org.acra.ACRA;

/**
 * Hands exceptions to ACRA as silent reports.
 */
public class ErrorReporter {

    /**
     * Never throws: while ACRA is not started the exception is only logged.
     */
    public static void report(Activity activity, Throwable throwable) {
        try {
            // Getting the reporter throws IllegalStateException while ACRA is not started.
            ACRA.getErrorReporter().handleSilentException(throwable);
        } catch (IllegalStateException e) {
            // The reported throwable is logged instead of e, so its stack trace is kept.
            Log.w("ErrorReporter", "ACRA is not started", throwable);
        }
    }
}
