package com.norrevik.builderlite.error;

/**
 * Told when the billing service's setup ends.
 */
public interface SetupCallback {
    /**
     * Only result code 0 counts as a finished setup.
     */
    void onSetupFinished(ErrorDetail result);
}
