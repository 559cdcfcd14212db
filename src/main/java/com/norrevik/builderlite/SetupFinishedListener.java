/*
 * Handles billing setup completion. On success it marks the activity ready and builds one SKU per
 * loaded event. If the billing service still exists, it starts an inventory query whose result
 * goes to the activity's inventory listener. On failure it marks the activity not ready.
 */
package com.norrevik.builderlite;

import android.util.Log;

import com.norrevik.builderlite.error.ErrorDetail;
import com.norrevik.builderlite.error.SetupCallback;
import com.norrevik.builderlite.model.Event;

import java.util.ArrayList;
import java.util.List;

class SetupFinishedListener implements SetupCallback {
    final BillingBaseActivity activity;

    SetupFinishedListener(BillingBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(ErrorDetail result) {
        activity.setLoading(false);

        if (result.isSuccess()) {
            Log.d("ActionsBilling", "Good setting up In-app Billing: " + result);
            activity.ready = true;

            // query the inventory for the SKUs of all events
            List<String> skus = new ArrayList<String>();

            // Each SKU is "event_" followed by the event id, for example an event with id 7 gives
            // "event_7".
            for (Event e : activity.events) {
                skus.add("event_" + e.getId());
            }

            if (activity.billingService != null) {
                // Loading is switched back on here, right after being cleared above, and the
                // inventory listener clears it when the query returns.
                activity.setLoading(true);
                activity.billingService.queryInventory(true, skus, activity.inventoryListener);
            }
        } else {
            Log.e("ActionsBilling", "Problem setting up In-app Billing: " + result);
            activity.ready = false;
        }
    }
}
