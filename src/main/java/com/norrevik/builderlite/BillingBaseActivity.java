/*
 * Runs in-app billing for its subclasses. initBilling builds the BillingService and its listeners
 * and starts setup. The ready flag then decides two things: whether refreshEvents queries
 * inventory or restarts setup, and whether a purchase launches or shows the setup error. Events
 * are sold under the SKU "event_" plus their id, while buyItem passes its SKU unchanged. Each
 * query or purchase first calls setLoading(true), which shows the spinner and disables the refresh
 * buttons, and onDestroy disposes the service.
 */
package com.norrevik.builderlite;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.norrevik.builderlite.error.BillingService;
import com.norrevik.builderlite.error.EventsListView;
import com.norrevik.builderlite.error.PurchaseListener;
import com.norrevik.builderlite.model.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingBaseActivity extends SherlockFragmentActivity {
	protected Activity hostActivity;

	protected boolean ready = false;
	protected BillingService billingService = null;
	protected PurchaseListener purchaseListener;
	protected EventsListView inventoryListener;
	
	/**
	 * Starts empty, so a refresh before any events are loaded queries with an empty SKU list.
	 */
	protected List<Event> events = Collections.emptyList();

	protected boolean itemDexOwned = false;
	protected boolean abilityDexOwned = false;
	protected boolean moveDexOwned = false;

	public void refreshEvents(View view) {
		if (ready) {
			List<String> eventIds = new ArrayList<String>();
			for (Event e : events) {
				// An event with id 42 is queried as "event_42", the same form buyEvent launches.
				eventIds.add("event_" + e.getId());
			}
			setLoading(true);
			billingService.queryEvents(true, eventIds, inventoryListener);
		} else {
			// When not ready, setup is started instead, and this call makes no query.
			initBilling();
		}
	}

	public void buyEvent(String eventId) {
		try {
			if (ready && billingService != null) {
				setLoading(true);
				billingService.launchPurchase(this, "event_" + eventId, 10001, purchaseListener, "");
			} else {
				Toast.makeText(this, getString(R.string.error_setup), Toast.LENGTH_LONG).show();
			}
		} catch (Exception ex) {
			Toast.makeText(this, "Wait till finishing loading inventory !", Toast.LENGTH_LONG).show();
		}
	}

	public void buyItem(String sku) {
		try {
			if (ready && billingService != null) {
				setLoading(true);
				billingService.launchPurchase(this, sku, 10001, purchaseListener, "");
			} else {
				Toast.makeText(this, getString(R.string.error_setup), Toast.LENGTH_LONG).show();
			}
		} catch (Exception ex) {
			Toast.makeText(this, "Wait till finishing loading inventory !", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Each call builds a new service and new listeners and replaces the fields; the purchase
	 * listener is only assigned after startSetup returns.
	 */
	protected void initBilling() {
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		billingService = new BillingService(this, base64EncodedPublicKey);
		inventoryListener = new InventoryQueryListener(this);
		setLoading(true);
		billingService.startSetup(new SetupFinishedListener(this));
		purchaseListener = new PurchaseFinishedListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (billingService != null) {
			billingService.dispose();
		}
		// Nulled even when already null, so later buyEvent or buyItem calls fail their null check
		// and show the setup error.
		billingService = null;
	}

	protected void setLoading(boolean isLoading) {
		setSupportProgressBarIndeterminateVisibility(isLoading);
		// Either refresh button may be absent from the current layout, hence the null checks.
		Button refreshButton = (Button) findViewById(R.id.networkEvents);
		if (refreshButton != null) {
			refreshButton.setEnabled(!isLoading);
		}
		Button refreshButton2 = (Button) findViewById(R.id.networkEvents2);
		if (refreshButton2 != null) {
			refreshButton2.setEnabled(!isLoading);
		}
	}

}
