package com.norrevik.builderlite.error;

/**
 * Receives the catalog that a query of the billing service loaded.
 */
public interface EventsListView {
    /**
     * result is the outcome of the query that filled inventory.
     */
    void onInventoryLoaded(ErrorDetail result, Catalog inventory);
}
