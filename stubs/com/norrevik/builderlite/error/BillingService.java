// Stand-in for the in-app billing service (the store, not rebuilt): every purchase stays unpaid; only a
// test's own call to recordPurchase makes the user own a product.
package com.norrevik.builderlite.error;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingService {

	/** Owned SKUs and their prices. */
	private static final Map<String, String> owned = new HashMap<String, String>();

	public static void recordPurchase(final String sku, final String price) {
		owned.put(sku, price);
	}

	public static void clearPurchases() {
		owned.clear();
	}

	public BillingService(final Context context, final String publicKey) {
	}

	public void startSetup(final SetupCallback callback) {
		callback.onSetupFinished(new ErrorDetail(0, "Setup successful"));
	}

	/**
	 * The catalog holds the owned products; the store's details of the others are not known here.
	 */
	public void queryInventory(final boolean details, final List<String> skus, final EventsListView listener) {
		final Catalog catalog = new Catalog();
		for (final Map.Entry<String, String> entry : owned.entrySet()) {
			catalog.products.put(entry.getKey(), new Product(entry.getValue()));
			catalog.purchases.put(entry.getKey(), new Purchase());
		}
		listener.onInventoryLoaded(new ErrorDetail(0, "Inventory refresh successful"), catalog);
	}

	public void queryEvents(final boolean details, final List<String> skus, final EventsListView listener) {
		queryInventory(details, skus, listener);
	}

	public void launchPurchase(final Activity activity, final String sku, final int requestCode,
			final PurchaseListener listener, final String payload) {
		Toast.makeText(activity, "Purchase not completed: " + sku, Toast.LENGTH_LONG).show();
		listener.onPurchaseFinished(new ErrorDetail(1, "User did not pay for " + sku), null);
	}

	public void dispose() {
	}
}
