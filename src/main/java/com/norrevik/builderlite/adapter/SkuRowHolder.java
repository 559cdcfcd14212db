/*
 * Holds the four views of one sku_row for SkuAdapter.getView to reuse.
 */
package com.norrevik.builderlite.adapter;

import android.widget.Button;
import android.widget.TextView;

class SkuRowHolder{
	TextView title;
	TextView description;
	TextView price;
	Button actionButton;
}
