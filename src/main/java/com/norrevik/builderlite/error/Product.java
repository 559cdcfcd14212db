package com.norrevik.builderlite.error;

/**
 * Details of a product on sale, as the billing service gives them.
 */
public class Product {
    private final String price;

    public Product(String price) {
        this.price = price;
    }

    /**
     * A display string as it was stored, not a number.
     */
    public String getPrice() {
        return price;
    }
}
