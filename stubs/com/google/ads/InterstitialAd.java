// Stand-in for the ad service's SDK: a plain visible full-screen placeholder, no ads are fetched.
package com.google.ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

public class InterstitialAd implements Ad {
	private final Activity activity;
	private AdListener listener;

	/**
	 * The ad unit id is ignored here, unlike the SDK, where it selects the ad.
	 */
	public InterstitialAd(Activity activity, String adUnitId) {
		this.activity = activity;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Reports success at once, on the caller's thread, and needs a listener already set; the SDK
	 * reports only after fetching an ad.
	 */
	public void loadAd(AdRequest request) {
		listener.onReceiveAd(this);
	}

	/**
	 * Each call opens a new full-screen dialog holding placeholder text, rather than an ad fetched
	 * by the SDK.
	 */
	public void show() {
		TextView text = new TextView(activity);
		text.setText("Interstitial ad");
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(text);
		dialog.show();
	}
}
