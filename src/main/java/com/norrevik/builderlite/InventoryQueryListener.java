/*
 * Handles the result of an inventory query. It always clears the activity's loading state first,
 * then stops if the billing service is gone or the query failed. Otherwise it stores the catalog
 * on the application, pushes it into the SKU list's adapter, and marks the activity as owning each
 * of three named purchases it finds.
 */
package com.norrevik.builderlite;

import android.util.Log;
import android.widget.ListView;

import com.norrevik.builderlite.adapter.SkuAdapter;
import com.norrevik.builderlite.error.Catalog;
import com.norrevik.builderlite.error.ErrorDetail;
import com.norrevik.builderlite.error.EventsListView;

class InventoryQueryListener implements EventsListView {
    final BillingBaseActivity activity;

    InventoryQueryListener(BillingBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInventoryLoaded(ErrorDetail result, Catalog inventory) {

        activity.setLoading(false);

        // Checked before the result so nothing is stored or shown once the activity has no billing
        // service.
        if (activity.billingService == null) return;

        if (result.isFailure()) {
            Log.e("ActionsBilling", "inventory = " + inventory + "result = " + result);
            return;
        }

        ((MonsterApplication) activity.getApplication().getApplicationContext()).setCatalog(inventory);

        // update the list
        ListView skusList = (ListView) activity.findViewById(R.id.listSkus);
        if (skusList != null) {
            // The cast assumes the list was given a SkuAdapter; any other adapter type would throw
            // here.
            SkuAdapter adapter = (SkuAdapter) skusList.getAdapter();
            adapter.setCatalog(inventory);
            adapter.notifyDataSetChanged();
        }

        // This null check comes after the catalog was already stored and handed to the adapter, so
        // a null inventory still reaches both.
        if (inventory == null) {
            return;
        }

        Log.d("ActionsBilling", inventory.products.size() + " size");

        // The flags are only ever set to true here, so a flag set by an earlier query stays set.
        if (inventory.purchases.containsKey("ability_dex")) {
            activity.abilityDexOwned = true;
        }
        if (inventory.purchases.containsKey("move_dex")) {
            activity.moveDexOwned = true;
        }
        if (inventory.purchases.containsKey("item_dex")) {
            activity.itemDexOwned = true;
        }

    }

}
