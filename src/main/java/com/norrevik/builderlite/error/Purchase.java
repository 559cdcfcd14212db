package com.norrevik.builderlite.error;

/**
 * A product the user owns; the catalog keys it by SKU.
 */
public class Purchase {
}
