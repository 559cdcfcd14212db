package com.norrevik.builderlite.error;

import java.util.HashMap;
import java.util.Map;

/**
 * What the billing service knows of the app's products, by SKU: their details and the user's
 * purchases.
 */
public class Catalog {
    public final Map<String, Product> products = new HashMap<String, Product>();
    public final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

    /**
     * Gives null for a SKU with no product.
     */
    public Product getProduct(String sku) {
        return products.get(sku);
    }
}
