package com.norrevik.builderlite.error;

/**
 * Told when a purchase flow ends; purchase is null unless it succeeded.
 */
public interface PurchaseListener {
    /**
     * Check result before using purchase.
     */
    void onPurchaseFinished(ErrorDetail result, Purchase purchase);
}
