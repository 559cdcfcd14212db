/*
 * Handles a finished purchase by clearing the loading state, then on success refreshing the
 * activity's events, or on failure logging the error.
 */
package com.norrevik.builderlite;

import android.util.Log;

import com.norrevik.builderlite.error.ErrorDetail;
import com.norrevik.builderlite.error.Purchase;
import com.norrevik.builderlite.error.PurchaseListener;

class PurchaseFinishedListener implements PurchaseListener {
    final BillingBaseActivity activity;

    PurchaseFinishedListener(BillingBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(ErrorDetail result, Purchase purchase) {
        activity.setLoading(false);

        // Loading is cleared before this check, so the indicator stops even when the billing
        // service is gone.
        if (activity.billingService == null) return;

        if (result.isFailure()) {
            Log.e("ActionsBilling", "Error purchasing: " + result);
        } else {
            // Only a successful purchase triggers a refresh, and it passes null as the argument.
            activity.refreshEvents(null);
            Log.e("ActionsBilling", "Success purchasing: " + result);
        }
    }
}
