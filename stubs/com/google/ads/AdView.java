// Stand-in for the ad service's SDK: a plain visible banner placeholder, no ads are fetched.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only sets the text the tests check; the SDK's loadAd requests a banner over the network.
	 */
	public void loadAd(AdRequest request) {
		setText("Ad banner");
	}
}
