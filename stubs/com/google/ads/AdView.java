// Stand-in for Google AdMob (ads, not rebuilt): a plain banner that shows where the ad goes.
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
	}

	/**
	 * Ignores the request and shows fixed text; AdMob fetches an ad.
	 */
	public void loadAd(final AdRequest request) {
		setText("Ad");
	}
}
